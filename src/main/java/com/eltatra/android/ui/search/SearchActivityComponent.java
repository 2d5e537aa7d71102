/*
 * Declares an activity-scoped Dagger subcomponent, configured by SearchActivityModule, with inject
 * methods for the search screen's fragment, activity, dialogs and views, and routes
 * layout-inflater and context extension through one shared delegate built from this component.
 */
package com.eltatra.android.ui.search;

import android.content.Context;
import android.view.LayoutInflater;

import com.eltatra.android.location.LocationSelectionDialog;
import com.eltatra.android.search.views.ParameterSummaryView;
import com.eltatra.android.search.views.QueryDialog;
import com.eltatra.android.search.views.SearchMapView;
import com.eltatra.android.ui.nav.DrawerActivityComponent;
import com.eltatra.android.utils.inject.ComponentViewInflaterFactoryDelegate;
import com.eltatra.android.utils.inject.PerActivity;

import dagger.Subcomponent;

@PerActivity
@Subcomponent(
  modules = {SearchActivityModule.class}
)
public abstract class SearchActivityComponent implements DrawerActivityComponent {
    // getClass() yields the concrete runtime subclass, so getMethods() lists all of its public
    // methods, including inherited ones such as the inject methods declared here.
    ComponentViewInflaterFactoryDelegate factoryDelegate =
            new ComponentViewInflaterFactoryDelegate(this, this.getClass().getMethods());

    public abstract void inject(SearchFragment searchFragment);
    public abstract void inject(SearchActivity searchActivity);
    @Override
    public abstract void inject(LocationSelectionDialog locationSelectionDialog);
    public abstract void inject(ParameterSummaryView parameterSummaryView);
    public abstract void inject(SearchMapView mapView);
    public abstract void inject(QueryDialog queryDialog);

    @Override
    public LayoutInflater extend(LayoutInflater inflater) {
        return factoryDelegate.extend(inflater);
    }

    public LayoutInflater getLayoutInflater(Context context) {
        // The parameter is replaced by the delegate's result, so the inflater is built from the
        // extended context rather than from the one passed in.
        context = factoryDelegate.extend(context);
        return LayoutInflater.from(context);
    }
}
