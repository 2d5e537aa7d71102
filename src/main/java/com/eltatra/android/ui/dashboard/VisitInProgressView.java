/*
 * Shows an active visit card followed by one photo gallery card for each active visit that has
 * images, and rebuilds the photo cards when the client's set of active visits changes. init() must
 * run first: it lays out the view, adds the active visit card, starts observing the client and
 * builds the proxy that the photo cards observe. While the view is attached, a change in the
 * client calls update(), which compares the current active visits with those last shown. Detaching
 * stops that observation and reattaching starts it again.
 */
package com.eltatra.android.ui.dashboard;

import android.app.Activity;
import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.common.collect.Sets;
import com.eltatra.android.ui.servicedelivery.ServiceDeliveryDataClient;
import com.eltatra.android.ui.today.builders.ActiveVisitCardBuilder;
import com.eltatra.android.ui.today.builders.PhotoGalleryCardBuilder;
import com.eltatra.api.models.servicedelivery.PendingVisit;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Provider;

public class VisitInProgressView extends LinearLayout {

    @Inject ServiceDeliveryDataClient client;
    @Inject ActiveVisitCardBuilder activeVisitCard;
    @Inject Provider<PhotoGalleryCardBuilder> photoGalleryCardBuilderProvider;
    @Inject LayoutInflater injectInflater;
    /**
     * Set in init(); every photo card built in update() observes this proxy.
     */
    private DataSetObservable observableProxy;

    // updates the view whenever the client's data changes
    private DataSetObserver sddcObserver;


    public VisitInProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VisitInProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Inject
    public VisitInProgressView(Activity context) {
        super(context);
    }

    private void startObservingSDDC() {
        // Guards against registering twice, since init() and onAttachedToWindow() both call this
        // method.
        if(this.sddcObserver == null) {
            this.sddcObserver = new DataSetObserver() {
                @Override public void onChanged() {
                    update();
                }
            };
            client.registerObserver(sddcObserver);
        }
    }

    private void stopObservingSDDC() {
        if(sddcObserver != null){
            client.unregisterObserver(sddcObserver);
            // Cleared so that a later onAttachedToWindow() registers a fresh observer.
            sddcObserver = null;
        }
    }

    /**
     * Holds only visits that got a photo card in the last rebuild; visits without images are left
     * out.
     */
    private Set<PendingVisit> shownActiveVisits = new HashSet<>();

    private void update() {
        // Example: shown {A} and active {A, B} gives difference {B}, so the cards are rebuilt.
        // Shown {A, B} and active {A} gives an empty difference, but avs lacks B, so they are
        // rebuilt too. Shown {A} and active {A} leaves the view unchanged. An active visit with no
        // images never enters shownActiveVisits, so it counts as new on each update and causes a
        // rebuild every time.
        Set<PendingVisit> avs = Sets.newHashSet(client.activeVisits());
        // active visits that have not been shown since the last update
        Set<PendingVisit> difference = Sets.difference(avs, shownActiveVisits);
        int newVisits = difference.size();

        // only rebuild the photo cards when a visit was added or a shown one has ended
        if(newVisits > 0 || !avs.containsAll(shownActiveVisits)) {
            // keep the active visit card at index 0
            if (getChildCount() > 1) {
                removeViews(1, getChildCount() - 1);
            }
            List<PendingVisit> newActiveVisits = new ArrayList<>();
            int i = 1;  // photo cards go right after the active visit card
            for (PendingVisit av : client.activeVisits()) {
                if (av.images().size() > 0) {
                    PhotoGalleryCardBuilder builder =
                            photoGalleryCardBuilderProvider
                                    .get()
                                    .conversation(av.conversation)
                                    .photoSource(av)
                                    .observe(observableProxy);

                    View view = builder.build(injectInflater, this, false);
                    this.addView(view, i++);
                    newActiveVisits.add(av);
                }
            }
            // Replaces the set rather than merging into it, so visits that have ended drop out.
            shownActiveVisits = Sets.newHashSet(newActiveVisits);
        }
    }


    public void init(final AppCompatActivity baseActivity) {

        this.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        this.setOrientation(LinearLayout.VERTICAL);

        activeVisitCard.setActivity(baseActivity);

        // Built once here; update() keeps child 0 and rebuilds only the children after it.
        activeVisitCard.build(injectInflater, this, true);
        startObservingSDDC();

        // observers registered or unregistered here are registered or unregistered with the
        // client as well
        observableProxy = new DataSetObservable() {
            @Override
            public void registerObserver(DataSetObserver observer) {
                super.registerObserver(observer);
                client.registerObserver(observer);
            }

            @Override
            public void unregisterObserver(DataSetObserver observer) {
                super.unregisterObserver(observer);
                client.unregisterObserver(observer);
            }
        };

        update();
    }

    @Override
    protected void onAttachedToWindow() {

        super.onAttachedToWindow();
        startObservingSDDC();
    }

    @Override
    protected void onDetachedFromWindow() {

        super.onDetachedFromWindow();
        stopObservingSDDC();
    }
}
