/*
 * Shows a visit's summary, an icon, label and text, beside its start and stop date and time.
 * Setters fill the texts; whenever the width changes, resize measures the children and picks
 * either a horizontal row padded by a spacer or a vertical stack without icon or spacer. Bound
 * child views stay null until ButterKnife binds them, in onFinishInflate for inflated views or in
 * the code-only constructor.
 */
package com.eltatra.android.ui.servicedelivery;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindDimen;
import butterknife.ButterKnife;

import com.eltatra.android.R;
import com.eltatra.android.RoverApplication;
import com.eltatra.android.ui.FontRover;
import com.eltatra.android.ui.Icons;
import com.eltatra.android.ui.widgets.IconView;
import com.eltatra.android.utils.RoverTextUtils;
import com.eltatra.android.utils.date.DisplayFormat;
import com.eltatra.android.utils.date.UIDates;
import com.eltatra.api.dates.LongDate;
import com.eltatra.api.models.DistanceObject;

import org.joda.time.DateTime;

public class StartStopView extends LinearLayout {

	/**
	 * Pixel sizes set at binding: the least gap the horizontal layout must leave, and the spacer
	 * height that doubles as the time block's top margin in vertical mode.
	 */
	@BindDimen(R.dimen.start_stop_min_spacing)
	int start_stop_min_spacing;
	@BindDimen(R.dimen.start_stop_vertical_spacing)
	int start_stop_vertical_spacing;

	@Bind(R.id.icon)
	IconView icon;
	@Bind(R.id.summary_label)
	TextView summaryLabel;
	@Bind(R.id.summary)
	TextView summaryText;
	@Bind(R.id.startDate)
	TextView startDateText;
	@Bind(R.id.start_time)
	TextView startTimeText;
	@Bind(R.id.stop_date)
	TextView stopDateText;
	@Bind(R.id.stop_time)
	TextView stopTimeText;

	@Bind(R.id.summary_part)
	LinearLayout summaryView;
	@Bind(R.id.time_part)
	LinearLayout timeView;
	@Bind(R.id.spacer)
	View spacer;

	UIDates uiDates;

	public StartStopView(Context context) {
		super(context, null);
		init(null);
		// onFinishInflate does not run for a view created in code, so bind here.
		if (!isInEditMode()) {
			ButterKnife.bind(this);
		}
	}

	public StartStopView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(attrs);
	}


	private void resize() {
		// Zero measure specs are UNSPECIFIED, so each child reports the width it wants rather than
		// one limited by this view.
		measureChildren(0, 0);

		int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
		int iw = getMeasuredWidthAndMargins(icon);
		int mw = start_stop_min_spacing;
		int cw = getMeasuredWidthAndMargins(summaryView) + getMeasuredWidthAndMargins(timeView);

		LayoutParams slp = (LayoutParams)summaryView.getLayoutParams();
		LayoutParams tlp = (LayoutParams)timeView.getLayoutParams();

		// allow for space - mw is the threshold we must meet
		if (mw + cw < width) {
			// horizontal
			setOrientation(HORIZONTAL);

			// Example: content width 400, icon 40, minimum 16, summary 150 plus time 180 gives 346
			// < 400, so horizontal; sw is 70, which covers 56, so the icon shows and the spacer
			// gets 30. At 350 the spacer gets 20 and the icon hides; at 346 or less the layout
			// turns vertical.
			int sw = width - cw;

			// if we have room for mw and icon, let's do it
			if (sw >= iw + mw) {
				sw = sw - iw;
				icon.setVisibility(View.VISIBLE);
			} else {
				icon.setVisibility(View.GONE);
			}

			// The spacer is sized to take up the leftover width.
			spacer.setVisibility(View.VISIBLE);
			spacer.setLayoutParams(new LayoutParams(sw, start_stop_vertical_spacing));
			spacer.invalidate();

			LayoutParams summaryLp = (LayoutParams) summaryLabel.getLayoutParams();
			summaryLp.gravity = Gravity.NO_GRAVITY;
			summaryLabel.setLayoutParams(summaryLp);

			slp.gravity = Gravity.LEFT|Gravity.CENTER_VERTICAL;
			tlp.gravity = Gravity.CENTER_VERTICAL;
			// Clears the top margin the vertical branch may have set, since the same params object
			// is reused across switches.
			tlp.setMargins(0, 0, 0, 0);
		} else {
			// vertical
			setOrientation(VERTICAL);

			icon.setVisibility(View.GONE);
			spacer.setVisibility(View.GONE);

			LayoutParams summaryLp = (LayoutParams) summaryLabel.getLayoutParams();
			summaryLp.gravity = Gravity.CENTER_HORIZONTAL;
			summaryLabel.setLayoutParams(summaryLp);

			slp.gravity = Gravity.CENTER;
			tlp.gravity = Gravity.CENTER;
			tlp.setMargins(0, start_stop_vertical_spacing, 0, 0);
		}
		// Reassigning the edited params makes the children pick up the new gravity and margins.
		summaryView.setLayoutParams(slp);
		timeView.setLayoutParams(tlp);
		// Posted because resize runs from onSizeChanged inside a layout pass; the redraw and
		// relayout are issued after that pass ends.
		post(new Runnable() {
			@Override
			public void run() {
				invalidate();
				requestLayout();
			}
		});
	}

	int getMeasuredWidthAndMargins(View childView) {
		LayoutParams lp = (LayoutParams)childView.getLayoutParams();
		// The cast holds for direct children of this LinearLayout, whose params are LinearLayout
		// params.
		return lp.leftMargin + lp.rightMargin + childView.getMeasuredWidth();
	}


	void init(AttributeSet attrs) {
		uiDates = RoverApplication.component(getContext()).uiDates();

		// The layout is inflated into this view itself, so its views become this LinearLayout's
		// children.
		LinearLayout.inflate(getContext(), R.layout.start_stop_view, this);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		if (!isInEditMode()) {
			ButterKnife.bind(this);
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);

		// Only width changes trigger resize; edit mode skips it because the views are not bound
		// there.
		if (oldw != w) {
			// width has changed
			if (!isInEditMode())
				resize();
		}
	}

	public void setIcon(String s) {
		icon.setIcon(FontRover.Icon.find(s));
	}

	public void setSummary( int walks, int pee_poos ) {
		summaryLabel.setText(R.string.report_card_summary);
		summaryText.setText(RoverTextUtils.getVisitSummaryString(getContext(), walks, pee_poos));
	}

	public void setTimes(DateTime start, DateTime stop) {
		startDateText.setText(uiDates.formatDateShort(start));
		startTimeText.setText(uiDates.formatTime(start));
		stopDateText.setText(uiDates.formatDateShort(stop));
		stopTimeText.setText(uiDates.formatTime(stop));

		// New texts may change the children's widths, so a fresh layout pass is requested.
		requestLayout();
		invalidate();
	}


	public void setTotal( DistanceObject d, LongDate start, LongDate stop ) {
		icon.setIcon(Icons.WALKING);
		summaryLabel.setText(R.string.report_card_distance);
		// Without a distance, a dashed placeholder replaces the walk summary.
		if (d != null)
			summaryText.setText(RoverTextUtils.getWalkSummaryString(getContext(), d, start, stop));
		else
			summaryText.setText(R.string.dashed_distance);
	}


	public void setTimes(LongDate start, LongDate stop ) {
		startDateText.setText(uiDates.format(start, DisplayFormat.DateShort));
		startTimeText.setText(uiDates.format(start, DisplayFormat.Time));
		stopDateText.setText(uiDates.format(stop, DisplayFormat.DateShort));
		stopTimeText.setText(uiDates.format(stop, DisplayFormat.Time));

		requestLayout();
		invalidate();
	}
}
