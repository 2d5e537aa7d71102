/*
 * Drives a search screen through an injected presenter: the fragment registers for result and
 * failure callbacks in onCreate and starts a search at once, even before any view exists. Results
 * feed an adapter for the list; the last response page is stored in a repository, and scrolling
 * near the end pulls further pages. A ViewAnimator switches between the map child and the list
 * child, and the options menu is re-prepared after each switch to offer the other one. Every
 * MapView lifecycle call goes through withMapView, which swallows failures and then marks the map
 * invalid. A query dialog, kept as a tagged child fragment, reruns the search when its filters are
 * applied.
 */
package com.eltatra.android.ui.search;

import android.animation.LayoutTransition;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.android.gms.maps.MapView;
import com.google.android.material.snackbar.Snackbar;
import com.eltatra.android.R;
import com.eltatra.android.RoverApplication;
import com.eltatra.android.RoverData;
import com.eltatra.android.animation.CircularRevealAnimation;
import com.eltatra.android.injection.BaseRoverFragment;
import com.eltatra.android.location.LocationProvider;
import com.eltatra.android.search.SearchRepository;
import com.eltatra.android.search.parameters.Parameters;
import com.eltatra.android.search.results.SearchResultsAdapter;
import com.eltatra.android.search.views.ParameterSummaryView;
import com.eltatra.android.search.views.QueryDialog;
import com.eltatra.android.search.views.SearchEmptyRetryView;
import com.eltatra.android.search.views.SearchMapView;
import com.eltatra.android.tracking.AnalyticEvent;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.ui.pet.PetHelper;
import com.eltatra.android.ui.views.extension.RecyclerViewExtension;
import com.eltatra.android.utils.ConversionUtils;
import com.eltatra.android.utils.NetworkConnection;
import com.eltatra.android.utils.RoverTextUtils;
import com.eltatra.android.utils.date.UIDates;
import com.eltatra.android.utils.rx.RoverSchedulers;
import com.eltatra.api.LogManager;
import com.eltatra.api.models.CountryConfiguration;
import com.eltatra.api.models.Experiment;
import com.eltatra.api.models.Service;
import com.eltatra.api.responses.SearchResponse;
import com.eltatra.func.Callback;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Shows search results either as a list or on a map.
 */
public class SearchFragment extends BaseRoverFragment implements OnSearchResult, OnSearchFail {

    private static final String TAG = SearchFragment.class.getSimpleName();
    /**
     * The same tag is used to find a dialog restored after recreation and to avoid showing a
     * second dialog.
     */
    private static final String FRAG_QUERY_DIALOG = "queryDialog";
    @Bind(R.id.map_results_flipper)
    ViewAnimator flipper;
    @Bind(R.id.search_map_view)
    SearchMapView searchMapView;
    @Bind(R.id.parameter_summary_view)
    ParameterSummaryView parameterSummaryView;
    @Nullable
    @Bind(R.id.results_recycler_view)
    RecyclerView recyclerView;
    @Nullable
    @Bind(R.id.empty_retry_view)
    SearchEmptyRetryView emptyRetryView;
    /**
     * Starts true and is set false after the first MapView call that throws; nothing shown sets it
     * back, so from then on isMapsAvailable is false and both the list and map menu items stay
     * hidden.
     */
    boolean mapViewValid = true;
    /**
     * Taken from searchMapView in onViewCreated and reached only through withMapView.
     */
    @Nullable
    MapView mapViewUnsafe;
    @Nullable
    private SearchResponse.LocalizedSearch searchPrefData;
    /**
     * Holds the result count of the last response page and serves as the look-ahead for paging:
     * with pageSize 20, 60 items, first visible item 35 and 5 visible, 5 + 35 + 20 = 60 >= 60, so
     * the next page is requested.
     */
    private int pageSize = 0;

    /**
     * Holds the current snackbar, whose view tag is its SnackbarMessage, so that showSnackbar can
     * reuse it instead of stacking another.
     */
    @Nullable
    private Snackbar snackbar;

    @Inject
    Provider<CountryConfiguration> countryConfigurationProvider;
    @Inject
    SearchResultsAdapter searchResultsAdapter;
    @Inject
    RoverData roverData;
    @Inject
    SearchPresenter presenter;
    @Inject
    RoverSchedulers roverSchedulers;
    @Inject
    NetworkConnection connection;
    @Inject
    SearchRepository searchRepository;
    @Inject
    UIDates uiDates;
    @Inject
    LocationProvider locationProvider;
    @Inject
    ConversionUtils conversionUtils;
    @Inject
    ExperimentClient experimentClient;

    /**
     * Clearing the field makes the next showSnackbar build a fresh snackbar rather than re-show
     * this dismissed one.
     */
    private void dismissSnackbar() {
        if (snackbar != null) {
            snackbar.dismiss();
            snackbar = null;
        }
    }

    /**
     * Flips the search results between a map view and a list view
     */
    private void flip() {
        flipper.setInAnimation(null);
        flipper.setOutAnimation(null);
        // The index wraps around: with two children and child 1 shown, (1 + 1) % 2 = 0.
        View nextView = flipper.getChildAt((flipper.getDisplayedChild() + 1) % flipper.getChildCount());
        int width = flipper.getWidth();
        int x = 0;
        // Because x is 0 the radius equals the width, for example 1080 for a flipper 1080 pixels
        // wide.
        float radius = ((float) Math.sqrt(x * x + width * width));
        Animation inAnimation = new CircularRevealAnimation(nextView, width, x, 0, radius);
        Animation outAnimation = CircularRevealAnimation.correspondingNoop(inAnimation);
        flipper.setInAnimation(inAnimation);
        flipper.setOutAnimation(outAnimation);
        // The map is left with showNext and the list with showPrevious; with two children either
        // call reaches the other child. The page view sent names the child now shown.
        if (isShowingMap()) {
            flipper.showNext();
            AnalyticEvent.sendPageView("list", getPageCategory());
        } else {
            flipper.showPrevious();
            AnalyticEvent.sendPageView("map", getPageCategory());
        }
        // Forces onPrepareOptionsMenu to run again, so that the list and map items match the new
        // child.
        requireActivity().invalidateOptionsMenu();
        // Flipping always removes the snackbar; on the list, showSnackbar only lets OFFLINE_ERROR
        // through.
        dismissSnackbar();
    }

    private boolean isMapsAvailable() {
        // All three must hold: maps are supported by the app, a MapView was obtained, and no
        // MapView call has failed yet.
        return RoverApplication.isMapsAvailable() && mapViewUnsafe != null && mapViewValid;
    }

    private boolean isShowingMap() {
        // Checks flipper for null because search callbacks can arrive before binding or after
        // unbind.
        return flipper != null && flipper.getCurrentView() == searchMapView;
    }

    public static SearchFragment newInstance() {
        return new SearchFragment();
    }

    /**
     * Runs when the query dialog applies its filters and reruns the search with the presenter's
     * current parameters. checkAndReport is called for any non-null parameters; the longer
     * startSearch overload, with null and the search mode tag, is used only for "variant" when the
     * service type supports repeat bookings.
     */
    private void onSearchFiltersDismissed() {
        final Parameters parameters = presenter.getParameters();
        if (parameters == null) {
            return;
        }
        String experimentVariant = experimentClient.checkAndReport(Experiment.Definition.ONE_TIME_REPEAT_ANDROID);
        final boolean showOneTimeRepeatPrompt = "variant"
                .equals(experimentVariant) && parameters.serviceType.supports_repeat_bookings;
        if (showOneTimeRepeatPrompt) {
            presenter.startSearch(parameters, true,
                    true, false,
                    null, parameters.searchMode.getTag());
        } else {
            presenter.startSearch(parameters, true, true, false);
        }
    }

    private void setAnimations(ViewGroup viewGroup) {
        // CHANGING is off by default in LayoutTransition; turning it on also animates children
        // that change size, not just ones added or removed.
        viewGroup.setLayoutTransition(new LayoutTransition());
        viewGroup.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
    }

    private void setupToolbar() {
        // The toolbar is only changed when the host is an AppCompatActivity with an action bar and
        // parameters exist; otherwise it is left alone.
        Parameters parameters = presenter.getParameters();
        if (getActivity() instanceof AppCompatActivity) {
            ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            if (parameters != null && actionBar != null) {
                Service.Type actionSelected = parameters.serviceType;
                actionBar.setTitle(RoverTextUtils.getServiceTypeName(getActivity(), actionSelected));
                actionBar.setSubtitle(RoverTextUtils.getServiceTypeDescription(getActivity(), actionSelected));
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
        }
    }

    /**
     * Shows a snackbar for particular contingencies. Contingencies are handled via an enum type.
     */
    private void showSnackbar(final SnackbarMessage type) {
        // On the list only OFFLINE_ERROR gets past this check.
        if (!isShowingMap() && type != SnackbarMessage.OFFLINE_ERROR) {
            return;
        }
        // A snackbar already showing the same type is re-shown if it is hidden and never rebuilt.
        if (snackbar != null && snackbar.getView().getTag() == type) {
            if (!snackbar.isShown()) {
                snackbar.show();
            }
            return;
        }
        // Only GENERIC_ERROR and NO_RESULTS map to text; for OFFLINE_ERROR message stays null, so
        // the current snackbar is dismissed and none is shown.
        String message = null;
        switch (type) {
            case GENERIC_ERROR:
                message = getString(R.string.error_generic);
                break;
            case NO_RESULTS:
                message = getString(R.string.no_results_found);
                break;
            default:
        }
        dismissSnackbar();
        if (message != null && getView() != null) {
            // LENGTH_INDEFINITE keeps it up until dismissSnackbar runs, through a flip, a result
            // with matches or a different message.
            snackbar = Snackbar.make(getView(), message, Snackbar.LENGTH_INDEFINITE);
            // This tag is what the same-type check above compares.
            snackbar.getView().setTag(type);
            snackbar.show();
        }
    }

    /**
     * Runs the callback only when a MapView exists and catches every Throwable. The first failure
     * is logged only if maps counted as available, and then mapViewValid turns false so later
     * failures are not logged. Callbacks are still tried after a failure, because only
     * mapViewUnsafe is checked.
     */
    private void withMapView(Callback<MapView> callback) {
        try {
            if (mapViewUnsafe != null) {
                callback.accept(mapViewUnsafe);
            }
        } catch (Throwable t) {
            if (mapViewValid) {
                if (isMapsAvailable()) {
                    LogManager.e("Search",
                            "maps should work but they don't", t);
                }
                mapViewValid = false;
            }
        }
    }

    /**
     * Sets up the toolbar once the activity has been created.
     */
    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupToolbar();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the menu callbacks below are not called.
        setHasOptionsMenu(true);
        // The fragment registers itself before the first startSearch, so that its results and
        // failures reach searchResult and searchFail.
        presenter.addOnSearchResult(this);
        presenter.addOnSearchFail(this);
        LogManager.leaveBreadcrumb(
                "SearchFragmentOnCreate");
        // Starts before the view exists; searchResult and searchFail null-check the bound views,
        // and isShowingMap null-checks the flipper, for this case.
        presenter.startSearch(presenter.getParameters(), true, true, false);
    }

    /**
     * Inflate the menu from the given resource
     */
    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.menu_search, menu);
    }

    /**
     * Inflates the fragment's layout.
     */
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_recycler, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Released in onDestroy, not onDestroyView, to match the registration made in onCreate.
        presenter.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends the MapView before unbind nulls the bound fields; mapViewUnsafe itself is not
        // cleared here.
        withMapView(MapView::onDestroy);
        ButterKnife.unbind(this);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        withMapView(MapView::onLowMemory);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // The list and map items flip only when the other child is shown, and handled items return
        // true; unknown ids go to the superclass.
        switch (item.getItemId()) {
            case R.id.menu_list:
                if (isShowingMap()) {
                    flip();
                }
                break;
            case R.id.menu_map:
                if (!isShowingMap()) {
                    flip();
                }
                break;
            case R.id.menu_item_filter:
                showSearchOptions();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        withMapView(MapView::onPause);
    }

    /**
     * Shows the option that switches to the other view. If maps are not available, neither the
     * list nor the map option is visible.
     */
    @Override
    public void onPrepareOptionsMenu(final Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // When maps are available exactly one of the two items is visible; otherwise both are
        // hidden.
        menu.findItem(R.id.menu_list).setVisible(isMapsAvailable() && isShowingMap());
        menu.findItem(R.id.menu_map).setVisible(isMapsAvailable() && !isShowingMap());
    }

    @Override
    public void onResume() {
        super.onResume();
        withMapView(MapView::onResume);
    }

    @Override
    public void onSaveInstanceState(@NonNull final Bundle outState) {
        super.onSaveInstanceState(outState);
        // The inner try means a failure while saving never reaches withMapView, so it does not
        // mark the map invalid. The bundle under "map" is read back in onViewCreated.
        if (isMapsAvailable()) {
            withMapView(mapView -> {
                if (mapView != null) {
                    try {
                        Bundle mapState = new Bundle();
                        mapView.onSaveInstanceState(mapState);
                        outState.putBundle("map", mapState);
                    } catch (Throwable ignore) {
                        // Don't crash because of maps!
                    }
                }
            });
        }
    }

    /**
     * Invoked immediately after the view has been created.
     */
    @Override
    public void onViewCreated(@NonNull final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // The fragment's injected dependencies are handed to the map view by field assignment, and
        // afterInject runs once they are set.
        SearchMapView searchMapView = view.findViewById(R.id.search_map_view);
        searchMapView.experimentClient = experimentClient;
        searchMapView.conversionUtils = conversionUtils;
        searchMapView.countryConfigurationProvider = countryConfigurationProvider;
        searchMapView.locationProvider = locationProvider;
        searchMapView.searchPresenter = presenter;
        searchMapView.afterInject();

        mapViewUnsafe = searchMapView.getMapView();
        // On a fresh start MapView.onCreate gets null; after recreation it gets the bundle saved
        // under "map".
        withMapView(mapView -> mapView.onCreate(savedInstanceState == null ? null : savedInstanceState.getBundle("map")));
        parameterSummaryView.searchPresenter = presenter;
        parameterSummaryView.uiDates = uiDates;
        parameterSummaryView.afterInject();
        parameterSummaryView.setOnClickListener(v -> showSearchOptions());
        // A dialog restored after recreation is a new instance, so its filters-applied listener
        // has to be attached again.
        QueryDialog restoredDialog = (QueryDialog) getChildFragmentManager().findFragmentByTag(FRAG_QUERY_DIALOG);
        if (restoredDialog != null) {
            restoredDialog.setOnFiltersAppliedListener(this::onSearchFiltersDismissed);
        }
        // This cast assumes the layout root is a ViewGroup.
        setAnimations((ViewGroup) view);
        if (recyclerView != null) {
            final LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(searchResultsAdapter);
            // Load the next page once the list is scrolled near its end
            getCompositeDisposable().add(RecyclerViewExtension.onScrollObservable(recyclerView)
                    .filter(scrollEvent -> {
                        // The three counts come from the layout manager and feed the check below;
                        // an empty list never triggers paging.
                        int visibleItemCount = layoutManager.getChildCount();
                        int totalItemCount = layoutManager.getItemCount();
                        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                        return totalItemCount > 0 && visibleItemCount + firstVisibleItem + pageSize >= totalItemCount;
                    })
                    .filter(list -> searchRepository.isReady())
                    .flatMap(list -> searchRepository.loadNextPage().toObservable())
                    .observeOn(roverSchedulers.mainThread())
                    .subscribe(
                            result -> searchResultsAdapter.addResults(result.results),
                            throwable -> {
                                // Failures to load a page are handled like a failed search.
                                Log.w(TAG, "Error loading next search results", throwable);
                                searchFail();
                            }));
        }
        if (emptyRetryView != null) {
            getCompositeDisposable().add(emptyRetryView.getRetryObservable()
                    .observeOn(roverSchedulers.mainThread())
                    .subscribe(
                            event -> {
                                LogManager.leaveBreadcrumb(
                                        "onViewCreatedRetryObservableIgnored");
                                // A retry repeats the search with the presenter's current
                                // parameters and the same flags as onCreate.
                                presenter.startSearch(presenter.getParameters(), true, true, false);
                            },
                            throwable -> {
                                // Only the message of the error is kept and logged remotely,
                                // wrapped in a new Exception.
                                LogManager.Remote.logHandledException(new Exception(throwable.getMessage()));
                            }
                    ));
        }
    }

    /**
     * Shows the retry view, hides the list and, while the map is shown, an error snackbar.
     */
    @Override
    public void searchFail() {
        // Callbacks may arrive while the fragment is detached; they are ignored then.
        if (!isAdded()) return;
        if (emptyRetryView != null) {
            // The connection state is passed on so the retry view can tell offline from other
            // failures.
            emptyRetryView.onSearchFailed(connection.isConnected());
        }
        if (recyclerView != null) {
            recyclerView.setVisibility(View.GONE);
        }
        // The snackbar only covers the map; on the list the retry view shows the failure.
        if (isShowingMap()) {
            if (connection.isConnected()) {
                showSnackbar(SnackbarMessage.GENERIC_ERROR);
            } else {
                showSnackbar(SnackbarMessage.OFFLINE_ERROR);
            }
        }
    }

    /**
     * Applies a new search result to the list, the empty view and the snackbar.
     */
    @Override
    public void searchResult(@Nullable final Result result) {
        // A null or invalid result changes nothing, not even the adapter.
        if (!isAdded() || result == null || !result.isValid()) {
            return;
        }
        Parameters parameters = presenter.getParameters();
        if (result.isValid() && !result.getResponses().isEmpty()) {
            // The first response's derived data is kept for the next QueryDialog, and its country
            // code is written into the parameters, which then replace the presenter's copy.
            searchPrefData = result.getResponses().get(0).derivedData;
            if (parameters != null) {
                parameters.searchCountryCode = searchPrefData.countryCode;
                presenter.replaceParameters(parameters);
            }
        }
        // Sent whenever roverData reports no first search; nothing here records that one happened.
        if (result.isValid() && parameters != null && !roverData.hasFirstSearch()) {
            //  first time a user has performed a search, fire off an analytic event
            new AnalyticEvent(AnalyticEvent.Type.FirstSearch)
                    .putExtra("start_date", parameters.start)
                    .putExtra("end_date", parameters.end)
                    .putExtra("service_type", parameters.serviceType)
                    .putExtra("pet_type", PetHelper.petSelectionType(parameters.pets, parameters.petTypes))
                    .putExtra("account_zip", roverData.getSelfZipCode())
                    .send();
        }
        if (!result.getResponses().isEmpty()) {
            // The last response is stored as previous in the repository, and its result count
            // becomes pageSize for the scroll check.
            searchRepository.setPrevious(result.getResponses().get(result.getResponses().size() - 1));
            pageSize = result.getResponses().get(result.getResponses().size() - 1).results.size();
        }
        searchResultsAdapter.applyInitialResults(result);
        // Emptiness is judged from the adapter after the results are applied, not from the raw
        // responses.
        boolean emptyResults = searchResultsAdapter.getItemCount() == 0;
        if (emptyRetryView != null) {
            emptyRetryView.onSearchResult(emptyResults);
        }
        if (recyclerView != null) {
            if (emptyResults) {
                recyclerView.setVisibility(View.GONE);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
            }
        }
        // True means the first response counted at least one match, so the snackbar is dismissed;
        // otherwise NO_RESULTS is requested, and it only appears while the map is shown.
        boolean showSnackbar = result.getResponses().size() > 0 &&
                result.getResponses().get(0).count > 0;
        if (showSnackbar) {
            dismissSnackbar();
        } else {
            showSnackbar(SnackbarMessage.NO_RESULTS);
        }
    }

    public void showSearchOptions() {
        // An existing dialog is reused, so repeated taps never stack dialogs.
        QueryDialog queryDialog = (QueryDialog) getChildFragmentManager()
                .findFragmentByTag(FRAG_QUERY_DIALOG);
        if (queryDialog == null) {
            queryDialog = QueryDialog.newInstance(searchPrefData);
            queryDialog.show(getChildFragmentManager(), FRAG_QUERY_DIALOG);
            // Commits the show at once, so the listener set next goes onto a dialog that is
            // already added and a second call finds it by tag.
            getChildFragmentManager().executePendingTransactions();
        }
        queryDialog.setOnFiltersAppliedListener(this::onSearchFiltersDismissed);
        // Filter analytics are sent on every call, even when the dialog was already open.
        presenter.sendAnalyticsOnFiltersClick();
    }

    @Override
    public void updateAnalyticsValues() {
        // The final screen name is "map" or "list", matching the child shown.
        setScreenName("search");
        if (isShowingMap()) {
            setScreenName("map");
        } else {
            setScreenName("list");
        }
    }

    /**
     * Each constant is also stored as the snackbar view's tag to detect a repeat of the same
     * message.
     */
    private enum SnackbarMessage {
        GENERIC_ERROR,
        OFFLINE_ERROR,
        NO_RESULTS
    }
}
