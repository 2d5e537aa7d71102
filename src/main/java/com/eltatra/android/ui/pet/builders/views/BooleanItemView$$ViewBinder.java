/*
 * Looks up the four views of a BooleanItemView inside the given source and stores them in the
 * view's package-private fields; unbind clears them again.
 */
package com.eltatra.android.ui.pet.builders.views;

import android.view.View;
import android.widget.TextView;

import com.eltatra.android.R;

public class BooleanItemView$$ViewBinder<T extends BooleanItemView> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails, naming the quoted field, if the id is absent, so any layout
        // holding a BooleanItemView needs all four ids; castView then casts to the field's
        // TextView type.
        view = finder.findRequiredView(source, 16908308, "field 'name'");
        target.name = finder.castView(view, 16908308, "field 'name'");
        view = finder.findRequiredView(source, R.id.boolean_unknown, "field 'unknown'");
        target.unknown = finder.castView(view, R.id.boolean_unknown, "field 'unknown'");
        view = finder.findRequiredView(source, R.id.boolean_yes, "field 'yes'");
        target.yes = finder.castView(view, R.id.boolean_yes, "field 'yes'");
        view = finder.findRequiredView(source, R.id.boolean_no, "field 'no'");
        target.no = finder.castView(view, R.id.boolean_no, "field 'no'");
    }

    /**
     * After this, name, unknown, yes and no are null until bind runs again.
     */
    @Override public void unbind(T target) {
        target.name = null;
        target.unknown = null;
        target.yes = null;
        target.no = null;
    }
}
