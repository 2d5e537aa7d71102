/*
 * A detail line whose main text view is an ExpandableParagraphTextView. It loads its own layout,
 * routes both setText overloads into setParagraphs, passes the enabled state on to the text view,
 * and forwards toggle to it.
 */
package com.eltatra.android.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.eltatra.android.R;
import com.eltatra.android.ui.views.ExpandableParagraphTextView;

public class ExpandableParagraphLineView extends DetailLineView {

    public ExpandableParagraphLineView(Context context) {
        super(context);
    }

    @Override
    protected void inflateInnards() {
        // This layout must still provide the four required ids, and its detail_text must be an
        // ExpandableParagraphTextView, or the casts below throw.
        inflate(getContext(), R.layout.detail_line_view_expandable_para, this);
    }

    public ExpandableParagraphLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableParagraphLineView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Passes the enabled state on to the text view, which the base class does not do.
        textView.setEnabled(enabled);
    }

    /**
     * Relies on the detail_text view being an ExpandableParagraphTextView; the cast throws
     * otherwise.
     */
    public void setParagraphs(String... paragraphs) {
        ((ExpandableParagraphTextView) textView).setParagraphs(paragraphs);
    }

    @Override
    public void setText(int textRes) {
        // The resource becomes a single paragraph; unlike the base setText, this path does not
        // change visibility.
        setParagraphs(getContext().getString(textRes));
    }

    @Override
    public void setText(String text) {
        setParagraphs(text);
    }

    public void toggle() {
        ((ExpandableParagraphTextView) textView).toggle();
    }
}
