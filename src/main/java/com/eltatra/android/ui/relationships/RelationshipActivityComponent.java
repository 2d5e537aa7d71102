/*
 * Declares the per-activity dependency graph for the relationship screen, built from
 * RelationshipActivityModule on top of the drawer graph, which can inject both the activity and
 * RelationshipFragment.
 */
package com.eltatra.android.ui.relationships;

import com.eltatra.android.ui.nav.DrawerActivityComponent;
import com.eltatra.android.utils.inject.PerActivity;

import dagger.Subcomponent;

@PerActivity
@Subcomponent(modules = RelationshipActivityModule.class)
public interface RelationshipActivityComponent extends DrawerActivityComponent {
    void inject(RelationshipActivity activity);
    void inject(RelationshipFragment view);
}
