/*
 * Fills each relationship row holder's fields with the views of its item layout and releases them
 * again on unbind. The row holder's constructor calls ButterKnife.bind on itself, which runs bind
 * here before the holder sets its other fields. That lets the holder fill the avatar stack,
 * labels, title lines, booking text, service list and banner.
 */
package com.eltatra.android.ui.relationships;

import butterknife.ButterKnife;

import com.eltatra.android.R;

/**
 * Assigns the row's views from its item layout. Each lookup is required, so a missing view fails
 * at bind time.
 */
public class RelationshipFragment$RelationshipViewHolder$$ViewBinder<T extends RelationshipFragment.RelationshipViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // castView converts each found view to the field's declared type, and the id and the
        // description string let a failed lookup or cast name the field.
        target.avatarStack = finder.castView(finder.findRequiredView(source, R.id.avatar_stack, "field 'avatarStack'"), R.id.avatar_stack, "field 'avatarStack'");
        target.labels = finder.castView(finder.findRequiredView(source, R.id.labels, "field 'labels'"), R.id.labels, "field 'labels'");
        target.title = finder.castView(finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
        target.subtitle = finder.castView(finder.findRequiredView(source, R.id.subtitle, "field 'subtitle'"), R.id.subtitle, "field 'subtitle'");
        target.mostRecentBooking = finder.castView(finder.findRequiredView(source, R.id.most_recent_booking, "field 'mostRecentBooking'"), R.id.most_recent_booking, "field 'mostRecentBooking'");
        target.servicesList = finder.castView(finder.findRequiredView(source, R.id.services_list, "field 'servicesList'"), R.id.services_list, "field 'servicesList'");
        target.rebookingBanner = finder.castView(finder.findRequiredView(source, R.id.rebooking_banner, "field 'rebookingBanner'"), R.id.rebooking_banner, "field 'rebookingBanner'");
    }

    @Override
    public void unbind(T target) {
        // Unlike the fragment's binder, there is no parent binder to call, so only these seven
        // fields are cleared.
        target.avatarStack = null;
        target.labels = null;
        target.title = null;
        target.subtitle = null;
        target.mostRecentBooking = null;
        target.servicesList = null;
        target.rebookingBanner = null;
    }
}
