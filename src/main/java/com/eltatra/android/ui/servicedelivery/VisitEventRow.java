/*
 * Shows one row of a visit's event list: an icon and a count text for a visit event type, or a
 * no-events row in the secondary text color when the type is null. Binding happens in init right
 * after the layout is inflated, so both constructors leave the row ready for setup.
 */
package com.eltatra.android.ui.servicedelivery;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.eltatra.android.R;
import com.eltatra.android.ui.Icons;
import com.eltatra.android.ui.widgets.IconView;
import com.eltatra.api.models.servicedelivery.VisitEvent;

public class VisitEventRow extends LinearLayout{

	@Bind(R.id.event_icon)
	IconView icon;

	@Bind(R.id.event_text)
	TextView textView;


	public VisitEventRow(Context context) {
		super(context, null);
		init(null);
	}

	public VisitEventRow(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(attrs);
	}

	void init(AttributeSet attrs) {
		LinearLayout.inflate(getContext(), R.layout.visit_event_row, this);

		if (!isInEditMode()) {
			ButterKnife.bind(this);
		}
	}


	void setup( VisitEvent.Type t, int c ) {
		if (t == null) {
			int color = getResources().getColor(R.color.text_secondary);
			textView.setText(R.string.report_card_no_events);
			textView.setTextColor(color);
			icon.setIcon(Icons.ACTIVITY_NO_EVENT);
			icon.setTextColor(color);
			return;
		}

		// Pee is the default plural format; each later case swaps in its own.
		int fmt = R.plurals.visit_event_pee_count_fmt;
		switch (t) {
		case PEE:
			icon.setIcon(Icons.ACTIVITY_PEE);
			break;
		case POOP:
			icon.setIcon(Icons.ACTIVITY_POOP);
			fmt = R.plurals.visit_event_poo_count_fmt;
			break;
		case MEAL:
			icon.setIcon(Icons.ACTIVITY_FOOD);
			fmt = R.plurals.visit_event_meal_count_fmt;
			break;
		case WATER:
			icon.setIcon(Icons.ACTIVITY_WATER);
			fmt = R.plurals.visit_event_water_count_fmt;
			break;
		}

		// The count both picks the plural form and fills the format, so setup(POOP, 3) uses the
		// poo plural for 3 with 3 as its argument.
		textView.setText(textView.getResources().getQuantityString(fmt, c, c));
	}

}
