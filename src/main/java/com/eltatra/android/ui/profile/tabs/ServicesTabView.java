/*
 * Shows a services tab built from card builders rather than an adapter. builders decides which
 * cards appear and in what order. onCreateView inflates the shared tab layout, binds the container
 * and hands each builder the inflater and that container. The person summary, add-on list, card
 * provider and calendar builder are all injected before the view is created.
 */
package com.eltatra.android.ui.profile.tabs;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.common.base.Optional;
import com.google.common.collect.Lists;
import com.eltatra.android.R;
import com.eltatra.android.ui.profile.builders.CalendarBuilder;
import com.eltatra.android.ui.profile.builders.CardBuilder;
import com.eltatra.android.ui.profile.builders.ServiceCardBuilder;
import com.eltatra.api.models.AddOn;
import com.eltatra.api.models.PersonSummary;
import com.eltatra.api.models.Service;
import com.eltatra.api.models.ServiceFilter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Specifies behavior of a services tab view.
 */

public class ServicesTabView extends ProfileTabView {

    @Bind(R.id.container) ViewGroup container;

    @Inject Optional<PersonSummary> person;

    @Inject List<AddOn> futuresServices;

    @Inject Provider<ServiceCardBuilder> cards;

    @Inject CalendarBuilder calendarBuilder;

    @Inject
    public ServicesTabView(Activity activity) {
        super(activity);
    }

    public List<CardBuilder> builders() {
        // With no person the tab gets no cards at all, not even the calendar.
        if (!person.isPresent()) {
            return Lists.newArrayList();
        }

        PersonSummary person = this.person.get();
        List<com.eltatra.api.models.Service> services = person.getServices(ServiceFilter.APPROVED, ServiceFilter.BROWSABLE, ServiceFilter.ACCEPTING_NEW_CUSTOMERS);

        List<CardBuilder> configs = new ArrayList<CardBuilder>(services.size() + futuresServices.size() + 1);
        // The order is fixed: one card per location enum value, then one per add-on, then the
        // calendar last. Each card asks the provider for its own builder.
        for (Service.Type.Location location : Service.Type.Location.values()) {
            configs.add(cards.get().forLocation(location));
        }

        for(AddOn futuresService : futuresServices) {
            configs.add(cards.get().forFutureService(futuresService));
        }

        configs.add(calendarBuilder);
        return configs;
    }

    @Override
    public CharSequence getTitle() {
        return getContext().getString(R.string.services);
    }

    @Nullable
    @Override
    final public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile_tab_base, parent, false);
        ButterKnife.bind(this, view);

        for (CardBuilder builder : builders()) {
            builder.build(inflater, container, true);
        }

        return view;
    }
}
