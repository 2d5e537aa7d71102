/*
 * Hosts the offering picker for a service type. onCreate reads the time frame, service type and
 * selectedToday flag from the intent, adds AssignmentOfferingFragment once, and builds an
 * AssignmentUIController for the help menu. The back key and the toolbar up arrow share one path,
 * which either keeps the back stack or navigates up depending on keep_backstack.
 */
package com.eltatra.android.ui.assignment.owner;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.eltatra.android.R;
import com.eltatra.android.RoverActivity;
import com.eltatra.android.config.Config;
import com.eltatra.api.models.AssignmentConfig;
import com.eltatra.api.models.Inquiry;

public class AssignmentOfferingActivity extends RoverActivity {

    public static final String EXTRA_INITIAL_TIME_FRAME = "timeFrame";
    public static final String EXTRA_SERVICE_TYPE = "service_type";
    public static final String EXTRA_KEEP_BACKSTACK = "keep_backstack";
    private boolean keepBackstack;
    private AssignmentUIController controller;

    /**
     * Returns true only for an assignment market with more than one offering. For example, two
     * offerings give true, while one offering or a non-market config gives false.
     */
    public static boolean showOfferings(Config config, String serviceType) {
        AssignmentConfig assignmentConfig = config.getAssignmentConfig(serviceType);
        return assignmentConfig.isAssignmentMarket() && assignmentConfig.getMarketOfferings().size() > 1;
    }

    @Override
    public void onBackPressed() {
        // With keep_backstack set, back returns to the previous screen; otherwise navigateUp is
        // called with no intent.
        if (keepBackstack) {
            super.onBackPressed();
        } else {
            navigateUp(null);
        }
        
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qm_offering);

        Inquiry.TimeFrame timeFrame = (Inquiry.TimeFrame) getIntent().getSerializableExtra(EXTRA_INITIAL_TIME_FRAME);
        String serviceType = getIntent().getStringExtra(EXTRA_SERVICE_TYPE);
        // A missing selectedToday extra is read as false before it is passed to the fragment.
        boolean selectedToday = getIntent().getBooleanExtra("selectedToday", false);

        // After recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            AssignmentOfferingFragment fragment = AssignmentOfferingFragment.newInstance(serviceType, timeFrame, selectedToday);
            getSupportFragmentManager().beginTransaction().add(R.id.content_frame, fragment, "offering").commit();
        }

        // The controller is rebuilt on every create, including after recreation, and the help menu
        // item depends on it.
        controller = new AssignmentUIController(this, baseUrlsClient, compositeDisposable, config, serviceType);
        // A missing extra defaults to false, so back uses navigateUp unless the caller opts in.
        keepBackstack = getIntent().getBooleanExtra(EXTRA_KEEP_BACKSTACK, false);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbarAssignment);
        setSupportActionBar(toolbar);
        
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // The up arrow is shown but the title is cleared.
            getSupportActionBar().setTitle(null);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_inquiry, menu);
        // Returning true makes the inflated inquiry menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow goes through onBackPressed, so it follows the same keep_backstack rule
            // as the back key.
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.menu_item_help:
                controller.openHelpBottomSheet();
                // falls through to the default handling
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void updateAnalyticsValues() {
        screenName = "notRequired";
        pageCategory = "notRequired";
    }
}
