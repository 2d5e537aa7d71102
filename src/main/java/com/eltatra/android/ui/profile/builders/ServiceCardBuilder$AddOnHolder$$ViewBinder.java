/*
 * Binds the views of one add-on row into an AddOnHolder and clears them again. bind looks up each
 * view by id in source and casts it into the matching field, and unbind sets the same five fields
 * back to null. name, price and per are looked up as required views, while icon and infoIcon use
 * optional lookups.
 */
package com.eltatra.android.ui.profile.builders;

import android.view.View;

import butterknife.ButterKnife;

import com.eltatra.android.R;

public class ServiceCardBuilder$AddOnHolder$$ViewBinder<T extends ServiceCardBuilder.AddOnHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.name = finder.castView((View) finder.findRequiredView(source, 2131362811, "field 'name'"), 2131362811, "field 'name'");
        target.price = finder.castView((View) finder.findRequiredView(source, 2131363066, "field 'price'"), 2131363066, "field 'price'");
        target.per = finder.castView((View) finder.findRequiredView(source, R.id.per, "field 'per'"), R.id.per, "field 'per'");
        // This is an optional lookup with no description, so a row layout without this view binds
        // anyway and leaves icon null. The holder checks for that null before touching it.
        target.icon = finder.castView((View) finder.findOptionalView(source, R.id.img_icon, null), R.id.img_icon, "field 'icon'");
        target.infoIcon = finder.castView((View) finder.findOptionalView(source, 2131362600, null), 2131362600, "field 'infoIcon'");
    }

    @Override
    public void unbind(T target) {
        target.name = null;
        target.price = null;
        target.per = null;
        target.icon = null;
        target.infoIcon = null;
    }
}
