package com.eltatra.android.ui.nav;

import com.eltatra.api.models.Notification;
import com.eltatra.api.responses.PagedResponse;

/**
 * Source of navigation data for a {@link NavigationDrawer}.
 *
 */

public interface NavigationSource {

    /**
     * Called with the navigation drawer and the fetched notifications.
     */
    void init(NavigationDrawer navigationDrawer, PagedResponse<Notification> notifications);
    /**
     *
     * @param action name of the {@link NavigationRowBase.NavigationAction}
     * @return true if the specified {@code NavigationAction} with this name does not exists
     * in the current set of nav actions
     */
    boolean missingNavAction(String action);

}
