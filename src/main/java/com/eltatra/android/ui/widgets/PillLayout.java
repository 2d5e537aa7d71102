/*
 * Shows pills for a list of items in wrapping rows, followed by a trailing add button. Every
 * change to the items goes through rebuildUI, which discards and recreates each child from the
 * list. onMeasure simulates the wrapping to compute the height, and onLayout places children with
 * the same row rule. Clicks on pills and on the add button come to this view's onClick, which
 * forwards them to the OnPillClickedListener.
 */
package com.eltatra.android.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.eltatra.android.R;
import com.eltatra.api.models.ObjectWithDescription;

import java.util.ArrayList;
import java.util.List;

public class PillLayout<T extends ObjectWithDescription> extends LinearLayout implements View.OnClickListener {
    public interface OnPillClickedListener<T> {
        void onPillClicked(T pill, PillLayout layout);
        void onAddPillClicked();
    }

    /**
     * Held as a raw type, so pills reach the listener typed as ObjectWithDescription.
     */
    private OnPillClickedListener listener;
    private ArrayList<T> items = new ArrayList<>();
    private ArrayList<View> pillViews = new ArrayList<>();
    private int pillDiameter;
    private float betweenSpacing;
    private float verticalSpacing;
    private String addLabel;
    private View plusView;

    public PillLayout(Context context) {
        super(context);
        init(context, null);
    }

    public PillLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PillLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public void addItem(T item) {
        items.add(item);
        rebuildUI();
    }

    /**
     * Each pill carries its item as its tag, which onClick uses to find the item; height is fixed
     * to the diameter and width follows the text.
     */
    protected View createPillView(T item) {
        PillView view = new PillView(getContext(), null);
        view.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, pillDiameter));
        view.setText(item.getDescription());
        view.setTag(item);

        return view;
    }

    /**
     * Returns the live items list, not a copy; changes made through it appear on the next rebuild.
     */
    public List<T> getSelected() {
        return items;
    }

    protected void init(Context context, AttributeSet attributeSet) {
        // Dimensions are converted to pixels; the diameter is truncated to an int while the
        // spacings keep their fraction until used.
        pillDiameter = (int) getResources().getDimension(R.dimen.thirty_two_dp);
        betweenSpacing = getResources().getDimension(R.dimen.eight_dp);
        verticalSpacing = getResources().getDimension(R.dimen.eight_dp);
    }

    @Override
    public void onClick(View v) {
        if (listener == null) return;

        // Pills are matched by tag; the add view carries no such tag, so it is matched by
        // identity.
        if (v.getTag() instanceof ObjectWithDescription) {
            ObjectWithDescription pill = (ObjectWithDescription) v.getTag();
            listener.onPillClicked(pill, this);
        } else if (v == plusView) {
            listener.onAddPillClicked();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int count = getChildCount();
        int paddingLeft = this.getPaddingLeft();
        // paddingRight holds the right content edge in pixels, not the padding itself.
        int paddingRight = this.getMeasuredWidth() - getPaddingRight();
        int currentTop = this.getPaddingTop();
        int currentLeft = paddingLeft;

        for (int ii = 0; ii < count; ii++) {
            View child = this.getChildAt(ii);

            if (child.getVisibility() == GONE) {
                continue;
            }

            int childWidth = child.getMeasuredWidth();

            // A child that would cross the right edge starts a new row at the left padding, one
            // diameter plus vertical spacing lower; GONE children take no space.
            if (currentLeft + childWidth > paddingRight) {
                currentLeft = paddingLeft;
                currentTop = (int) (currentTop + (pillDiameter + verticalSpacing)); // vertical spacing between 2 rows
            }

            child.layout(currentLeft, currentTop, currentLeft + childWidth, currentTop + pillDiameter);

            currentLeft = (int) (currentLeft + (betweenSpacing + childWidth)); // horizontal spacing between two views
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = MeasureSpec.getSize(widthMeasureSpec) - this.getPaddingLeft() - this.getPaddingRight(); //Total desired width for all content
        // Height starts at one row plus its spacing, so a layout with only the add button measures
        // as one row.
        int desiredHeight = (int) (pillDiameter + verticalSpacing);

        int runningWidth = 0;
        for (int ii = 0; ii < this.getChildCount(); ii++) {
            View child = this.getChildAt(ii);
            // Children with a negative width parameter (WRAP_CONTENT or MATCH_PARENT) are measured
            // unconstrained; any fixed width is measured as exactly the diameter, which keeps the
            // add circle square.
            int widthMode = child.getLayoutParams().width < 0 ? MeasureSpec.UNSPECIFIED : MeasureSpec.EXACTLY;
            int widthSize = child.getLayoutParams().width < 0 ? 0 : pillDiameter;

            int widthMeasure = MeasureSpec.makeMeasureSpec(widthSize, widthMode);
            int heightMeasure = MeasureSpec.makeMeasureSpec(pillDiameter, MeasureSpec.EXACTLY);
            child.measure(widthMeasure, heightMeasure);

            int childWidth = child.getMeasuredWidth();
            // Mirrors onLayout's wrap rule. With a 32 px diameter, 8 px spacing and 300 px width,
            // pills of 120 and 120 then the 32 add circle give running widths 128, 256 and 296,
            // all fitting, so height stays 40; a fourth 32 px child would exceed 300 and add a
            // row, giving 80.
            if (runningWidth + childWidth > width) { //If doesn't fit we need a new line
                runningWidth = (int) (childWidth + betweenSpacing);
                desiredHeight = (int) (desiredHeight + (pillDiameter + verticalSpacing));
            } else {
                runningWidth = (int) (runningWidth + childWidth + betweenSpacing); //Account for spacing
            }
        }

        width = MeasureSpec.getSize(widthMeasureSpec); //Reset this back to what the system gave us.
        setMeasuredDimension(width, desiredHeight);
    }

    private void rebuildUI() {
        // Children are rebuilt from items each time, so any state set on old pill views is lost.
        removeAllViews();
        pillViews.clear();

        for (T item : items) {
            View view = createPillView(item);
            // New views take the layout's disabled state, since setEnabled only reaches the
            // children present when it ran.
            if (!isEnabled()) view.setEnabled(false);
            view.setOnClickListener(this);
            pillViews.add(view);
            addView(view);
        }

        // The small circular add button is used when there are items or no label; only an empty
        // list with a label shows the wider labelled button.
        if (items.size() > 0 || addLabel == null) {
            plusView = LinearLayout.inflate(getContext(), R.layout.pill_add_view, null);
            plusView.setLayoutParams(new LayoutParams(pillDiameter, pillDiameter));
        } else {
            plusView = LinearLayout.inflate(getContext(), R.layout.pill_add_large_view, null);
            plusView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, pillDiameter));
            plusView.setPadding(0, 0, 0, 0);
            ((TextView) plusView).setText(addLabel);
        }

        plusView.setOnClickListener(this);
        plusView.setEnabled(isEnabled());
        addView(plusView);

        this.invalidate();
        this.forceLayout();
    }

    public void removeItem(T item) {
        // Rebuilds only when equals matched an item; removing an absent item changes nothing.
        if (items.remove(item)) {
            rebuildUI();
        }
    }

    /**
     * The label takes effect on the next rebuild, not immediately.
     */
    public void setAddLabel(String label) {
        addLabel = label;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        for (int ii = 0; ii < this.getChildCount(); ii++) {
            this.getChildAt(ii).setEnabled(enabled);
        }
    }

    public void setItems(List<T> items) {
        // Copying first keeps this working when the argument is this same list, as returned by
        // getSelected, which clear would otherwise empty before addAll.
        ArrayList<T> copy = new ArrayList<>(items);
        this.items.clear();
        this.items.addAll(copy);
        rebuildUI();
    }

    public void setListener(OnPillClickedListener listener) {
        this.listener = listener;
    }
}
