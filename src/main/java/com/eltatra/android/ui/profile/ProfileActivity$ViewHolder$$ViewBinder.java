/*
 * Attaches the profile view holder's fields to views looked up by id in a source, and later
 * detaches them. bind resolves each id through the finder and casts the found view to the field's
 * type. The header fields (toolbar, header image, shade, icon, name) are looked up as required
 * views. Every other field is optional and stays null when the layout lacks it, which is why the
 * holder's code null-checks those fields. unbind nulls every field so the holder keeps no view
 * references after the views are released.
 */
package com.eltatra.android.ui.profile;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.eltatra.android.R;

public class ProfileActivity$ViewHolder$$ViewBinder<T extends ProfileActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs once per bind call, in field order. A required lookup fails for a missing view, and the
     * quoted field name is what that failure reports. castView converts the found view to the
     * field's declared type.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.toolbar = finder.castView((View) finder.findRequiredView(source, 2131363597, "field 'toolbar'"), 2131363597, "field 'toolbar'");
        target.profileImage = finder.castView((View) finder.findRequiredView(source, R.id.profile_image, "field 'profileImage'"), R.id.profile_image, "field 'profileImage'");
        target.imageShade = (View) finder.findRequiredView(source, R.id.image_shade, "field 'imageShade'");
        // spacer is only a plain View, so it needs no cast. A layout without it leaves the field
        // null.
        target.spacer = (View) finder.findOptionalView(source, R.id.spacer, null);
        target.profileIcon = finder.castView((View) finder.findRequiredView(source, R.id.profile_icon, "field 'profileIcon'"), R.id.profile_icon, "field 'profileIcon'");
        target.name = finder.castView((View) finder.findRequiredView(source, 2131362811, "field 'name'"), 2131362811, "field 'name'");
        // Optional lookups pass null as the description. The cast still receives the field name
        // for its own failure message.
        target.location = finder.castView((View) finder.findOptionalView(source, 2131362661, null), 2131362661, "field 'location'");
        target.stars = finder.castView((View) finder.findOptionalView(source, 2131363396, null), 2131363396, "field 'stars'");
        target.reviewCount = finder.castView((View) finder.findOptionalView(source, R.id.review_count, null), R.id.review_count, "field 'reviewCount'");
        target.reviewSlug = finder.castView((View) finder.findOptionalView(source, R.id.review_slug, null), R.id.review_slug, "field 'reviewSlug'");
        target.pager = finder.castView((View) finder.findOptionalView(source, 2131362881, null), 2131362881, "field 'pager'");
        target.tabs = finder.castView((View) finder.findOptionalView(source, R.id.tabs, null), R.id.tabs, "field 'tabs'");
        target.collapsingToolbarLayout = finder.castView((View) finder.findOptionalView(source, R.id.collapse_toolbar, null), R.id.collapse_toolbar, "field 'collapsingToolbarLayout'");
        target.infoView = finder.castView((View) finder.findOptionalView(source, R.id.info_view, null), R.id.info_view, "field 'infoView'");
    }

    /**
     * Nulls all fourteen fields, so a later bind starts clean and the holder no longer references
     * views from a discarded layout.
     */
    @Override public void unbind(T target) {
        target.toolbar = null;
        target.profileImage = null;
        target.imageShade = null;
        target.spacer = null;
        target.profileIcon = null;
        target.name = null;
        target.location = null;
        target.stars = null;
        target.reviewCount = null;
        target.reviewSlug = null;
        target.pager = null;
        target.tabs = null;
        target.collapsingToolbarLayout = null;
        target.infoView = null;
    }
}
