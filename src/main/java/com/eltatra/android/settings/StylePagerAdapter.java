/*
 * Feeds a ViewPager from a list of StyleGuidePage entries. A page's view is built only when the
 * pager asks for its position and is removed when the pager discards it. The list is held by
 * reference, and getCount reads its current size.
 */
package com.eltatra.android.settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * ViewPager adapter over StyleGuidePages: each page inflates its layout, runs its setup action
 * (if any) and is titled with the page title.
 */
public class StylePagerAdapter extends PagerAdapter {
    private final Context context;
    private final List<StyleGuidePage> pages;

    public StylePagerAdapter(Context context, List<StyleGuidePage> pages) {
        this.context = context;
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        StyleGuidePage page = pages.get(position);
        // The layout is inflated without attaching it, so the container's layout params apply
        // while setupAction works on the tree before it is added. The cast requires every page
        // layout to have a ViewGroup root.
        ViewGroup root = (ViewGroup) LayoutInflater.from(context).inflate(page.layout, container, false);
        if (page.setupAction != null) {
            page.setupAction.setupPage(root);
        }
        container.addView(root);
        // The returned root serves as the page's key. That is why isViewFromObject compares by
        // identity and destroyItem casts the key back to a View.
        return root;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pages.get(position).title;
    }
}
