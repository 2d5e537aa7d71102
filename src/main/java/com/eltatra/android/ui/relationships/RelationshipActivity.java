/*
 * Shows a rebook screen with one pager page for each relationship type the user has booked as, or
 * only the requester page if there are none. onCreate binds the views, works out displayedTypes,
 * and then sets up the toolbar, pager and tabs in that order. The activity and its Adapter share
 * the same displayedTypes list, so the list order is the page order. A page view is logged on
 * every resume and on every page selection, named after the type of the current page. On resume
 * the activity may also show an onboarding primer.
 */
package com.eltatra.android.ui.relationships;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.google.common.collect.Lists;
import com.eltatra.android.R;
import com.eltatra.android.RoverActivity;
import com.eltatra.android.RoverActivityComponent;
import com.eltatra.android.RoverApplication;
import com.eltatra.android.api.ServiceTypeSlug;
import com.eltatra.android.tracking.AnalyticEvent;
import com.eltatra.android.ui.nav.DrawerActivity;
import com.eltatra.android.ui.onboarding.OnBoardingPrimer;
import com.eltatra.api.models.AssignmentConfig;
import com.eltatra.api.models.ServiceExperience;
import com.eltatra.api.rebook.RelationshipType;

import java.util.List;

public class RelationshipActivity extends DrawerActivity {
    /**
     * The relationship types in pager order. After onCreate the list is never empty, and the
     * Adapter holds this same list instance.
     */
    private List<RelationshipType> displayedTypes;
    private Adapter adapter;

    @Bind(R.id.rel_content_frame)
    ViewGroup contentFrame;

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.tab_layout)
    TabLayout tabLayout;

    @Bind(R.id.pager)
    ViewPager pager;

    @Override
    protected void updateAnalyticsValues() {
        screenName = "notRequired";
    }

    private void sendAnalyticEvent() {
        // The AS_PROVIDER page logs "rebook-a-client" and any other type logs "rebook-a-provider".
        // The pager's current item is used as an index into displayedTypes.
        String eventName = displayedTypes.get(pager.getCurrentItem()) == RelationshipType.AS_PROVIDER ?
                "rebook-a-client" : "rebook-a-provider";
        AnalyticEvent.sendPageView(eventName, "contact");
    }

    @Override
    protected RoverActivityComponent createActivityComponentAndInject(RoverActivity activity, Bundle savedInstanceState) {
        // Adds this activity's module to the application component. inject must run before any
        // injected field is used.
        RelationshipActivityComponent component = RoverApplication.component(this)
                .plus(new RelationshipActivityModule(this, savedInstanceState));
        component.inject(this);
        return component;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_relationship);
        ButterKnife.bind(this);
        ServiceExperience serviceExperience = getRoverData().getServiceExperience();
        // Asks which of the two relationship types the user has BOOKED experience in. A null or
        // empty result is handled below.
        displayedTypes = serviceExperience.hasExperience(ServiceExperience.Action.BOOKED, RelationshipType.AS_PROVIDER, RelationshipType.AS_REQUESTER);
        // A user with no bookings still gets the requester page. This means sendAnalyticEvent
        // always finds an entry, and the single-page padding path applies.
        if (displayedTypes == null || displayedTypes.size() == 0){
            displayedTypes = Lists.newArrayList(RelationshipType.AS_REQUESTER);
        }
        // The pager needs its adapter before setupTabs calls setupWithViewPager, which reads page
        // titles from that adapter.
        setupToolbar();
        setupViewPager();
        setupTabs();
    }

    private void setupTabs() {
        // Tabs appear only when both types are present. For example, a user who booked as both
        // provider and requester sees two tabs.
        if (displayedTypes.size() > 1){
            tabLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < displayedTypes.size(); i++){
                tabLayout.addTab(tabLayout.newTab());
            }
            // Links tab taps and pager swipes to each other, and labels the tabs with the
            // adapter's getPageTitle.
            tabLayout.setupWithViewPager(pager);
        } else {
            tabLayout.setVisibility(View.GONE);
            // Without tabs, the content only needs to clear the action bar height
            int spacing = 0;
            TypedValue tv = new TypedValue();
            // If the theme defines actionBarSize, its complex dimension is converted to pixels for
            // this display. If not, the top padding stays 0.
            if (getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)){
                spacing = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
            }
            // Only the top padding is replaced; left, right and bottom keep their current values.
            contentFrame.setPadding(contentFrame.getPaddingLeft(), spacing, contentFrame.getPaddingRight(), contentFrame.getPaddingBottom());
        }
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        bindToDrawer(toolbar);
        drawer.selectNavRow("rebook");
        setDrawerLeftLocked(false);
        getSupportActionBar().setTitle(R.string.rebook);
    }

    private void setupViewPager() {
        adapter = new Adapter(getSupportFragmentManager(), displayedTypes);

        pager.setAdapter(adapter);
        // Only onPageSelected does anything. It logs one page view each time a different page
        // becomes selected.
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                sendAnalyticEvent();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected void onResume(){
        super.onResume();
        // Logs the current page on every resume, separately from page changes.
        sendAnalyticEvent();

        // Builds a primer from the dog-walking assignment promotion with a deep link into search.
        // shouldShow is checked on every resume.
        AssignmentConfig.Promotion promotion = config.getAssignmentConfig(ServiceTypeSlug.ASSIGNMENT_DOG_WALKING.getSlug()).getUserPromotion();
        Intent intent = deepLinkCreator.createViewDeeplinkIntent("rover://search");
        OnBoardingPrimer.Primer primer = OnBoardingPrimer.createAssignmentPrimer(this, config, promotion, intent);
        if (primer.shouldShow()){
            primer.show();
        }
    }

    /**
     * Creates one RelationshipFragment per position from the shared list. FragmentPagerAdapter
     * calls getItem only when the fragment manager has no fragment for that position yet.
     */
    private class Adapter extends FragmentPagerAdapter {
        private final List<RelationshipType> displayedTypes;

        public Adapter(FragmentManager fm, List<RelationshipType> displayedTypes) {
            super(fm);
            this.displayedTypes = displayedTypes;
        }

        @Override public int getCount() {
            return displayedTypes.size();
        }

        @Override public Fragment getItem(int position) {
            return RelationshipFragment.newInstance(displayedTypes.get(position));
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // AS_PROVIDER pages use the my_clients title, and every other type uses my_sitters.
            int titleId = this.displayedTypes.get(position) == RelationshipType.AS_PROVIDER ? R.string.my_clients : R.string.my_sitters;
            return getString(titleId);
        }
    }
}
