/*
 * Hosts the pet list screen by inflating its layout and, only on a fresh start, adding
 * NavBarPetFragment into the list container.
 */
package com.eltatra.android.ui.home.navbarpets

import android.os.Bundle

import com.eltatra.android.R
import com.eltatra.android.injection.BaseRoverActivity

/**
 * View for navigating to a pet's profile information.
 */
class MyPetsActivity : BaseRoverActivity() {

    override fun updateAnalyticsValues() {
        screenName = "notRequired"
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_pets)
        // This is skipped when state is being restored, because the fragment manager recreates the
        // existing fragment and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.petListViewContainer, NavBarPetFragment::class.java, null)
                .commitAllowingStateLoss()
        }
    }
}
