package com.eltatra.android.ui;

/**
 * Fragments that want the first say on a back press implement this.
 */
public interface BackAwareFragment {
    /**
     * A fragment can implement this interface to have onBackPressed called on their fragment
     * and determine for themselves whether they want to consume the event or not.
     *
     * @return true if the fragment handles the back pressed, else false.
     */
    boolean onBackPressed();
}
