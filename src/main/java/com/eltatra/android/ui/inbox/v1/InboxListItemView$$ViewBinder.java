/*
 * ButterKnife view binder for InboxListItemView. bind looks up each child view by resource id in
 * source and assigns it to the matching package-visible field on the target, and unbind clears
 * those same fields. bind must run before any code reads the fields, and every id listed here is
 * required.
 */
package com.eltatra.android.ui.inbox.v1;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.eltatra.android.R;
import com.eltatra.android.ui.views.AvatarStack;

public class InboxListItemView$$ViewBinder<T extends InboxListItemView> implements ButterKnife.ViewBinder<T> {

    @Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView raises an error naming the field when the id is absent from the
        // inflated layout. castView then casts to the field's declared type, so a layout view of
        // the wrong type fails here rather than at first use.
        target.avatarStack = finder.castView((View) finder.findRequiredView(source, R.id.avatar_stack, "field 'avatarStack'"), R.id.avatar_stack, "field 'avatarStack'");
        target.recent_message = finder.castView((View) finder.findRequiredView(source, R.id.recent_message, "field 'recent_message'"), R.id.recent_message, "field 'recent_message'");
        target.title = finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
        target.dates_and_price = finder.castView((View) finder.findRequiredView(source, R.id.dates_and_price, "field 'dates_and_price'"), R.id.dates_and_price, "field 'dates_and_price'");
        target.date = finder.castView((View) finder.findRequiredView(source, R.id.date, "field 'date'"), R.id.date, "field 'date'");
        // No castView step here because the field is declared as plain View, so any view type with
        // this id is accepted.
        target.unread_notification = (View) finder.findRequiredView(source, R.id.unread_notification, "field 'unread_notification'");
        target.status = finder.castView((View) finder.findRequiredView(source, R.id.status, "field 'status'"), R.id.status, "field 'status'");
        target.extra = finder.castView((View) finder.findRequiredView(source, R.id.extra, "field 'extra'"), R.id.extra, "field 'extra'");
        target.extraSubhead = finder.castView((View) finder.findRequiredView(source, R.id.extra_subhead, "field 'extraSubhead'"), R.id.extra_subhead, "field 'extraSubhead'");
        target.extraBody = finder.castView((View) finder.findRequiredView(source, R.id.extra_body, "field 'extraBody'"), R.id.extra_body, "field 'extraBody'");
        target.recurringIcon = finder.castView((View) finder.findRequiredView(source, R.id.recurring_icon, "field 'recurringIcon'"), R.id.recurring_icon, "field 'recurringIcon'");
    }

    /**
     * Sets every bound field back to null so the target stops holding its child views. The field
     * list must stay in step with bind, or a stale reference survives unbinding.
     */
    @Override
	public void unbind(T target) {
        target.avatarStack = null;
        target.recent_message = null;
        target.title = null;
        target.dates_and_price = null;
        target.date = null;
        target.unread_notification = null;
        target.status = null;
        target.extra = null;
        target.extraSubhead = null;
        target.extraBody = null;
        target.recurringIcon = null;
    }

}
