/*
 * Binds ServiceTypeSpinner's view fields from a source view by id. name and description are
 * required lookups that fail when the view is missing, while icon is optional and may stay null.
 * unbind clears the same three references, so a field added to the spinner has to be handled in
 * both methods.
 */
package com.eltatra.android.ui.forms.widgets;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.eltatra.android.R;
import com.eltatra.android.ui.widgets.IconView;

public class ServiceTypeSpinner$$ViewBinder<T extends ServiceTypeSpinner> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.name = (TextView) finder.castView((View) finder.findRequiredView(source, com.eltatra.android.R.id.name, "field 'name'"), com.eltatra.android.R.id.name,
            "field 'name'");
        target.description = (TextView) finder.castView((View) finder.findRequiredView(source, com.eltatra.android.R.id.description, "field 'description'"), com.eltatra.android.R.id.description,
            "field 'description'");
        target.icon = (IconView) finder.castView((View) finder.findOptionalView(source, R.id.icon, null), R.id.icon,
            "field 'icon'");

    }

    @Override
    public void unbind(T target) {
        target.name = null;
        target.description = null;
        target.icon = null;
    }
}
