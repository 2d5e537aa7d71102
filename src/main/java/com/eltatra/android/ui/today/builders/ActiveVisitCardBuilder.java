/*
 * Fills a card container with several parts: a bar of visit-event buttons, a map of the current
 * location shown while any walk has no end, one row per such walk with a timer and distance, a row
 * for the client's lazy pets with a button that starts a walk, and a footer. populate must run
 * first; it stores the context, inflater and container, makes a DataSetObserver and calls setup,
 * which builds the views once. After that, changes on the client reach updateLayout through the
 * observer, and updateLayout refreshes the event dots, the walk rows, the lazy pets row and the
 * map. The map arrives later in onMapReady, so a location subscription needed before then is held
 * in mapCallback until it does. setActivity must be called before populate, because setup and the
 * event prompts read activity.
 */
package com.eltatra.android.ui.today.builders;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.DataSetObserver;
import android.location.Location;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.material.snackbar.Snackbar;
import com.eltatra.android.R;
import com.eltatra.android.config.Config;
import com.eltatra.android.location.LocationHistory;
import com.eltatra.android.location.LocationModel;
import com.eltatra.android.ui.AsyncTaskWithDialog;
import com.eltatra.android.ui.dashboard.v2.VisitEvent_Type_ResourcesKt;
import com.eltatra.android.ui.pet.PetHelper;
import com.eltatra.android.ui.profile.builders.CardBuilder;
import com.eltatra.android.ui.servicedelivery.PetThumbnailsView;
import com.eltatra.android.ui.servicedelivery.ServiceDeliveryDataClient;
import com.eltatra.android.ui.widgets.FirstRowDecoration;
import com.eltatra.android.ui.widgets.IconButton;
import com.eltatra.android.ui.widgets.IconButtonBar;
import com.eltatra.android.ui.widgets.IconButtonPresentation;
import com.eltatra.android.utils.ConversionUtils;
import com.eltatra.android.utils.RoverTextUtils;
import com.eltatra.android.utils.rx.RoverSchedulers;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.models.CountryConfiguration;
import com.eltatra.api.models.Pet;
import com.eltatra.api.models.servicedelivery.PendingWalk;
import com.eltatra.api.models.servicedelivery.Step;
import com.eltatra.api.models.servicedelivery.VisitEvent;
import com.eltatra.func.Callback;
import com.eltatra.func.RoverLists;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Provider;

public class ActiveVisitCardBuilder extends CardBuilder implements OnMapReadyCallback {

    /**
     * Supplies pets, walks and recorded events, performs the event and walk actions, and tells the
     * card about changes through registerObserver.
     */
    @Inject
    ServiceDeliveryDataClient client;
    /**
     * Returns the recorded steps of a walk session, looked up by the walk's url, from which the
     * row's distance is computed.
     */
    @Inject
    LocationHistory history;
    @Inject
    Config config;
    /**
     * Read through get() each time a walk row is built, so each row uses the key current at that
     * moment to choose the country configuration.
     */
    @Inject
    Provider<ApiKey> apiKey;
    @Inject
    ConversionUtils conversionUtils;
    @Inject
    LocationModel locationModel;
    @Inject
    RoverSchedulers roverSchedulers;
    /**
     * context, inflater and container are all set by populate, and every view-building method
     * below relies on them.
     */
    private Context context;
    private LayoutInflater inflater;
    private ViewGroup container;
    private IconButtonBar eventsLine;
    /**
     * Holds one row per walk with no end. updateLayout empties it before the rows are appended
     * again, and the observer treats a non-null value as a sign that setup has run.
     */
    private LinearLayout walksLayout;
    /**
     * Created once by updateLayoutPetsRow's caller chain in setup, then only shown, hidden or
     * refilled by updateLayout.
     */
    private RelativeLayout lazyPetsRow;
    private ProgressBar mapLoading;
    private ViewGroup mapViewContainer;
    /**
     * Null until onMapReady runs; updateMapVisibility checks it to choose between subscribing at
     * once and deferring the subscription through mapCallback.
     */
    private GoogleMap map;
    /**
     * Gives the Snackbar its root view and the texts their event descriptions, so it must be set
     * before populate.
     */
    private AppCompatActivity activity;
    /**
     * Every subscription made by this builder is added here. The detach listener in setup calls
     * clear() on it.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * The current location subscription, also held by compositeDisposable.
     */
    private Disposable locationDisposable;
    /**
     * The only MapCallback in use. It keeps the last circle it drew, so each new location replaces
     * the old marker instead of adding another one.
     */
    private MapCallback mapSubscribeCallback = new MapCallback() {
        private Circle circle;

        // 42 - 26 = 16, so the zoom is round(16 - log2(circle.getRadius() / 150)). A value of 150 gives
        // 16, 300 gives 15, and 75 gives 17.
        private float getZoomLevel(Circle circle) {
            double radiusInMeters = 150;
            return Math.round(42 - 26 - Math.log(circle.getRadius() / radiusInMeters) / Math.log(2));
        }

        // Runs for each emitted location. The previous circle goes through remove() before circle is
        // replaced by the one added for the new location. The camera update is then built from
        // that location and getZoomLevel.
        private void updateMap(Location location) {
            mapViewContainer.setVisibility(View.VISIBLE);
            if (circle != null) {
                circle.remove();
            }
            GoogleMap googleMap = map;
            LatLng currentLocation = new LatLng(location.getLatitude(), location.getLongitude());
            // The circle radius is a fixed 30 m, so getZoomLevel always gives round(16 -
            // log2(30/150)) = round(16 + 2.32) = 18.
            CircleOptions options = new CircleOptions()
                    .center(currentLocation)
                    .radius(30)
                    .fillColor(ContextCompat.getColor(context, R.color.background_overlay_accent))
                    .strokeColor(ContextCompat.getColor(context, R.color.interactive_border_primary_active));
            circle = googleMap.addCircle(options);
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLocation, getZoomLevel(circle)));
        }

        @Override
        public void subscribeToLocationUpdates() {
            // At most one live subscription is kept, held by compositeDisposable.
            if (locationDisposable != null && !locationDisposable.isDisposed()) {
                return;
            }
            // This runs when no subscription exists or the last one was disposed;
            // updateMapVisibility sets locationDisposable to null when no walk is active.
            locationDisposable = locationModel.getLocationUpdates().subscribe(this::updateMap);
            compositeDisposable.add(locationDisposable);
        }
    };
    /**
     * The last pet selector opened by the new-walk button. populate dismisses it so that it does
     * not outlive a card that has been rebuilt.
     */
    private AlertDialog dialog;
    /**
     * Set only while an unended walk exists but the map is not ready yet; onMapReady runs it and
     * then clears it.
     */
    private MapCallback mapCallback;
    /**
     * Made by the latest populate, for setup to hand to that card's attach listener.
     */
    private DataSetObserver observer;

    @Inject
    public ActiveVisitCardBuilder() { } // required for injection

    /**
     * Builds a dialog with a three-column grid of pets. Its OK button closes the dialog only when
     * at least one pet is ticked, and then hands the selected set to clickListener. The grid
     * height follows the pet count, with h as the item height: up to 3 pets use h, 4 to 6 use 2h,
     * and 7 or more use 2h + h/3 and scroll. For example, with h = 90 and 8 pets the height is 30
     * + 180 = 210 px. Cancel closes the dialog without a callback, and because setCancelable is
     * false, the back key does not close it.
     */
    public static AlertDialog getPetSelectorDialog(final Context context,
                                                   String title,
                                                   final List<Pet> pets,
                                                   final Callback<Set<Pet>> clickListener) {
        @SuppressLint("InflateParams")
        View messageView = LayoutInflater.from(context).inflate(R.layout.select_dialog_pets, null, false);
        RecyclerView recyclerView = ButterKnife.findById(messageView, R.id.pet_list);
        int heightPixels = context.getResources().getDimensionPixelSize(R.dimen.pet_checkbox_item_height);
        int firstRowMargin = context.getResources().getDimensionPixelSize(R.dimen.pet_selection_dialog_first_margin);
        if (pets.size() > 3) {
            if (pets.size() <= 6) {
                heightPixels = heightPixels * 2;
            } else {
                heightPixels = heightPixels / 3 + heightPixels * 2;
                recyclerView.setBackground(recyclerView.getResources().getDrawable(R.drawable.top_bottom));
                recyclerView.addItemDecoration(new FirstRowDecoration(3, firstRowMargin));
            }
        }
        int topMargin = context.getResources().getDimensionPixelSize(R.dimen.pet_selection_dialog_top_margin);
        FrameLayout.LayoutParams layoutParams =
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightPixels);
        layoutParams.setMargins(0, topMargin, 0, 0);
        recyclerView.setLayoutParams(layoutParams);
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3) {
            @Override
            public boolean canScrollVertically() {
                //Disable vertical scroll if 6 or fewer pet items added, otherwise it should scroll.
                return pets.size() > 6;
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        // The adapter and the OK handler below share this same set.
        Set<Pet> selectedPets = new HashSet<>();
        recyclerView.setAdapter(new VisitPetAdapter(pets, selectedPets));
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(messageView)
                .setCancelable(false)
                .setNegativeButton(R.string.cancel, (d, which) -> d.cancel())
                .setPositiveButton(R.string.ok, null)
                .create();

        // this is here so that positive button doesn't dismiss the dialog automatically. we override it again here
        dialog.setOnShowListener(dialogInterface -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            if (selectedPets.size() > 0) {
                clickListener.accept(selectedPets);
                dialog.dismiss();
            } else {
                Toast.makeText(context, R.string.select_at_least_one_pet, Toast.LENGTH_SHORT).show();
            }
        }));
        return dialog;
    }

    /**
     * Logs an event of the tapped type. With exactly one pet in active visits, the event is logged
     * for that pet at once. Otherwise the pet selector asks which pets to use and logs the event
     * for the chosen ones; with no pets at all, the grid is empty and OK only shows the toast. In
     * both cases a Snackbar offers undo, which removes the same event type for the same pets.
     */
    private void promptForPetsForEvent(final VisitEvent.Type eventType) {
        List<Pet> pets = client.allPetsInActiveVisits();
        if (pets.size() == 1) {
            client.addEvent(eventType, pets);
            Snackbar.make(activity.findViewById(android.R.id.content),
                    context.getString(R.string.new_event_logged,
                            RoverTextUtils.getVisitEventDescription(activity, eventType).toLowerCase(Locale.getDefault())),
                    Snackbar.LENGTH_LONG)
                    .setAction(R.string.undo, view -> client.removeEvent(eventType, pets))
                    .setActionTextColor(context.getResources().getColor(R.color.green_base))
                    .show();
        } else {
            getPetSelectorDialog(context,
                    RoverTextUtils.getVisitEventQuestion(activity, eventType),
                    pets,
                    pets1 -> {
                        if (pets1.size() > 0) {
                            client.addEvent(eventType, pets1);
                            Snackbar.make(activity.findViewById(android.R.id.content),
                                    context.getString(R.string.new_event_logged,
                                            RoverTextUtils.getVisitEventDescription(activity, eventType)),
                                    Snackbar.LENGTH_LONG)
                                    .setAction(R.string.undo, view -> client.removeEvent(eventType, pets1))
                                    .setActionTextColor(context.getResources().getColor(R.color.green_base))
                                    .show();
                        }
                    }).show();
        }
    }

    /**
     * Builds the card once per populate, in this order: event bar, map, walk list, lazy pets row,
     * footer. Each event type gets a button tagged with its API name, and a tap turns that tag
     * back into a type through VisitEvent.fromApiName.
     */
    private void setup() {
        eventsLine = (IconButtonBar) inflater.inflate(R.layout.icon_button_bar, container, false);
        for (final VisitEvent.Type type : VisitEvent.Type.values()) {
            IconButton iconButton = (IconButton) inflater.inflate(R.layout.icon_button, container, false);
            iconButton.bind(new IconButtonPresentation(
                    VisitEvent_Type_ResourcesKt.getIconRes(type),
                    null,
                    RoverTextUtils.getVisitEventDescription(activity, type),
                    type.getApiName(),
                    false,
                    tag -> promptForPetsForEvent(VisitEvent.fromApiName(tag)))
            );
            eventsLine.addView(iconButton);
        }
        container.addView(eventsLine);
        // Dots mark the event types already recorded, matched to the buttons through the same API
        // names used as their tags.
        eventsLine.setUiDots(RoverLists.map(client.recordedEventTypes(), VisitEvent.Type::getApiName));
        mapViewContainer = (ViewGroup) inflater.inflate(R.layout.map_layout, container, false);
        mapLoading = mapViewContainer.findViewById(R.id.mapLoading);
        MapView mapView = mapViewContainer.findViewById(R.id.mapView);
        // MapView needs onCreate before getMapAsync; an empty Bundle means no saved map state is
        // restored.
        mapView.onCreate(new Bundle());
        mapView.getMapAsync(this);
        container.addView(mapViewContainer);
        updateMapVisibility();
        walksLayout = new LinearLayout(context);
        walksLayout.setOrientation(LinearLayout.VERTICAL);
        updateActiveWalkViews();
        container.addView(walksLayout);
        updateLazyPetsRow();
        // Because attachToRoot is true, the footer goes straight into the container as its last
        // child.
        inflater.inflate(R.layout.active_visit_card_footer, container, true);
        // updateLayout removes the walk rows added just above and builds them again. It also shows
        // or hides the lazy pets row.
        updateLayout();
        // Detaching ends every subscription (location updates and pending walk starts) and
        // unregisters this card's observer, so a discarded card no longer keeps this builder.
        // Attaching registers it again and brings the views up to date, which also lets
        // updateMapVisibility subscribe to location updates again.
        final DataSetObserver cardObserver = observer;
        container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewDetachedFromWindow(View view) {
                compositeDisposable.clear();
                client.unregisterObserver(cardObserver);
            }

            @Override
            public void onViewAttachedToWindow(View view) {
                client.registerObserver(cardObserver);
                updateLayout();
            }
        });
        // A container already in a window gets no attach call, so the observer registers now.
        if (container.isAttachedToWindow()) {
            client.registerObserver(cardObserver);
        }
    }

    /**
     * Fills lazyPetsRow with the thumbnails and names of the client's lazy pets, so lazyPetsRow
     * must already be inflated when this runs.
     */
    private void setupLazyPetThumbnails() {
        PetThumbnailsView petThumbnailsView = ButterKnife.findById(lazyPetsRow, R.id.pet_thumbnails);
        petThumbnailsView.setupPets(client.getLazyPets());
        TextView lazyPetsText = ButterKnife.findById(lazyPetsRow, R.id.lazy_pets_label);
        String petNamesForDisplay = PetHelper.petNames(client.getLazyPets(), true);
        lazyPetsText.setText(petNamesForDisplay);
        if (client.getLazyPets().size() > 1) {
            lazyPetsText.addOnLayoutChangeListener(new RoverTextUtils.Ellipsizer(petNamesForDisplay));
        }
    }


    /**
     * Appends one row to walksLayout for each walk whose end is null. It never removes rows, so
     * callers must clear walksLayout first or rows repeat.
     */
    private void updateActiveWalkViews() {
        for (PendingWalk walk : client.walks()) {
            if (walk.end == null) {
                LinearLayout line = (LinearLayout) inflater.inflate(R.layout.active_walk_list_item, container, false);
                TextView walkingTitle = ButterKnife.findById(line, R.id.pet_names);
                String petNamesForDisplay = PetHelper.petNames(walk.pets, true);
                walkingTitle.setText(petNamesForDisplay);
                if (walk.pets.size() > 1) {
                    walkingTitle.addOnLayoutChangeListener(new RoverTextUtils.Ellipsizer(petNamesForDisplay));
                }
                PetThumbnailsView petThumbnailsView = ButterKnife.findById(line, R.id.pet_thumbnails);
                petThumbnailsView.setupPets(walk.pets);

                Chronometer chronometer = ButterKnife.findById(line, R.id.dog_walk_time);
                // Chronometer counts on the elapsedRealtime clock, so the wall-clock start is
                // moved onto that clock as start - now + elapsedRealtime. For a walk begun 5
                // minutes ago with elapsedRealtime at 1,000,000 ms, the base is 700,000 and the
                // timer shows 05:00.
                long stationaryBase = walk.start.getTime() - System.currentTimeMillis() + SystemClock.elapsedRealtime();
                chronometer.setBase(stationaryBase);
                chronometer.start();

                TextView distanceText = ButterKnife.findById(line, R.id.dog_walk_distance);
                // distanceInMiles may return null; the else branch then shows a dashed distance in
                // the unit the country uses.
                Double d = Step.distanceInMiles(history.listForSession(walk.url));
                // One country configuration, taken from the current API key, decides between
                // kilometres and miles in both branches.
                CountryConfiguration countryConf = config.getCountryConfig().getCountryConfigurationFromApiKey(apiKey.get());
                if (d != null) {
                    Double distance = conversionUtils.getCountryConsciousDistance(countryConf, d);
                    if (countryConf.useKilometers()) {
                        distanceText.setText(context.getString(R.string.report_card_kilometers_fmt, distance));
                    } else {
                        distanceText.setText(context.getString(R.string.report_card_miles_fmt, distance));
                    }
                } else {
                    if (countryConf.useKilometers()) {
                        distanceText.setText(R.string.dashed_distance_km);
                    } else {
                        distanceText.setText(R.string.dashed_distance);
                    }
                }
                Button endWalkButton = ButterKnife.findById(line, R.id.stop);
                endWalkButton.setOnClickListener(v -> {
                    // The walk is ended as a task shown with a dialog. This row stays on screen
                    // until updateLayout rebuilds the list.
                    AsyncTaskWithDialog.fromTask(context, client.endWalk(walk));
                });
                walksLayout.addView(line);
            }
        }
    }


    /**
     * Refreshes every part that depends on client state. setup calls it, and so do the observer
     * and the attach listener. walksLayout is emptied first because updateActiveWalkViews only
     * appends rows.
     */
    private void updateLayout() {
        walksLayout.removeAllViews();
        eventsLine.setUiDots(RoverLists.map(client.recordedEventTypes(), VisitEvent.Type::getApiName));
        if (client.getLazyPets().size() > 0) {
            // Have pets in lazy mode
            setupLazyPetThumbnails();
            lazyPetsRow.setVisibility(View.VISIBLE);
        } else if (client.getLazyPets().size() == 0) {
            // No pets in lazy mode
            if (lazyPetsRow != null) {
                lazyPetsRow.setVisibility(View.GONE);
            }
        }
        updateMapVisibility();
        updateActiveWalkViews();
    }


    /**
     * Inflates the lazy pets row, fills it and wires up its new-walk button. With more than one
     * lazy pet, the button opens the selector and walks the chosen pets; with one or none, it
     * walks all the lazy pets. Either way the walk starts on the main thread only after
     * checkLocationPermission emits. The subscription goes into compositeDisposable, so detaching
     * the card cancels a start that is still pending.
     */
    private void updateLazyPetsRow() {
        lazyPetsRow = (RelativeLayout) inflater.inflate(R.layout.lazy_pets_row, container, false);
        setupLazyPetThumbnails();
        Button newWalkButton = ButterKnife.findById(lazyPetsRow, R.id.new_walk);
        newWalkButton.setOnClickListener(v -> {
            if (client.getLazyPets().size() > 1) {
                dialog = getPetSelectorDialog(
                        context,
                        context.getString(R.string.select_dogs_to_walk),
                        client.getLazyPets(),
                        pets -> compositeDisposable.add(client
                                .checkLocationPermission()
                                .observeOn(roverSchedulers.mainThread())
                                .subscribe(locationHasPermission -> client.startWalk(pets)))
                );
                dialog.show();
            } else {
                compositeDisposable.add(client
                        .checkLocationPermission()
                        .observeOn(roverSchedulers.mainThread())
                        .subscribe(locationHasPermission -> client.startWalk(client.getLazyPets())));
            }
        });
        container.addView(lazyPetsRow);
    }

    /**
     * While any walk has no end, this shows the map and makes sure a location subscription exists,
     * either now or deferred until the map is ready. Otherwise it hides the map, drops any
     * deferred callback and ends the location subscription.
     */
    private void updateMapVisibility() {
        boolean hasActiveVisits = false;
        for (PendingWalk walk : client.walks()) {
            if (walk.end == null) {
                hasActiveVisits = true;
                break;
            }
        }
        if (hasActiveVisits) {
            mapViewContainer.setVisibility(View.VISIBLE);
            if (map == null) {
                //Callback executed in onMapReady
                mapCallback = mapSubscribeCallback;
            } else {
                mapSubscribeCallback.subscribeToLocationUpdates();
            }
        } else {
            mapViewContainer.setVisibility(View.GONE);
            mapCallback = null;
            if (locationDisposable != null) {
                // In RxJava, CompositeDisposable.remove also disposes the item it removes, so
                // location updates stop here. Setting the field to null lets
                // subscribeToLocationUpdates start a new subscription later.
                compositeDisposable.remove(locationDisposable);
                locationDisposable = null;
            }
        }
    }

    // region Overrides

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Runs once the map from getMapAsync is ready. Gestures are turned off, so only updateMap
        // moves the camera. A subscription deferred while the map was loading is started now and
        // then cleared.
        this.map = googleMap;
        map.getUiSettings().setAllGesturesEnabled(false);
        mapLoading.setVisibility(View.GONE);
        if (mapCallback != null) {
            mapCallback.subscribeToLocationUpdates();
            mapCallback = null;
        }
    }

    @Override
    public int getCardResId() {
        return R.layout.active_visit_card;
    }

    @Override
    public void populate(final ViewGroup container, LayoutInflater inflater) {
        if (dialog != null) {
            dialog.dismiss();
        }
        this.context = inflater.getContext();
        this.inflater = inflater;
        this.container = container;
        // setup's attach listener keeps it registered with the client while this card is attached.
        observer =
                new DataSetObserver() {
                    @Override
                    public void onChanged() {
                        if (walksLayout != null) {
                            updateLayout();
                        }
                    }
                };
        setup();
    }

    // endregion

    public void setActivity(AppCompatActivity activity) {
        this.activity = activity;
    }

    /**
     * Lets a location subscription be stored in mapCallback and run later from onMapReady.
     */
    private interface MapCallback {
        void subscribeToLocationUpdates();
    }
}
