/*
 * Binds the header row by reusing the add-on binding and then adding the header's own icon and
 * description as required views. unbind mirrors this: it clears the parent's fields first and then
 * these two.
 */
package com.eltatra.android.ui.profile.builders;

import android.view.View;

import butterknife.ButterKnife;

import com.eltatra.android.R;

public class ServiceCardBuilder$HeaderHolder$$ViewBinder<T extends ServiceCardBuilder.HeaderHolder> extends ServiceCardBuilder$AddOnHolder$$ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The parent binding has to run first so name, price and per exist. Its optional icon
        // lands in AddOnHolder's ImageView field, which the TextView icon of HeaderHolder hides.
        super.bind(finder, target, source);
        // Binds HeaderHolder's own TextView icon.
        target.icon = finder.castView((View) finder.findRequiredView(source, R.id.icon, "field 'icon'"), R.id.icon, "field 'icon'");
        target.description = finder.castView((View) finder.findRequiredView(source, 2131362277, "field 'description'"), 2131362277, "field 'description'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.icon = null;
        target.description = null;
    }
}
