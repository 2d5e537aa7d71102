/*
 * Passes the relationship activity and its saved state unchanged to the drawer module, and
 * declares no bindings of its own.
 */
package com.eltatra.android.ui.relationships;

import android.os.Bundle;

import com.eltatra.android.ui.nav.DrawerActivityModule;

import dagger.Module;

@Module
public class RelationshipActivityModule extends DrawerActivityModule {
    RelationshipActivityModule(RelationshipActivity relationshipActivity, Bundle savedState) {
        super(relationshipActivity, savedState);
    }
}
