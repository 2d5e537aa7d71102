package com.eltatra.android.ui.profile.builders;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.eltatra.android.R;
import com.eltatra.api.models.Attribute;
import com.eltatra.api.models.PersonProviderProfile;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * A profile card listing attributes of the provider (skills, home, preferences). Subclasses pick
 * the attributes in collect(); the card shows the first few and "more" opens the full list.
 */
public abstract class AttributeCardBuilderBase extends CardBuilder {

    /**
     * How many attributes the collapsed card shows.
     */
    static final int PREVIEW_COUNT = 4;

    @Inject protected PersonProviderProfile providerProfile;

    @Inject protected Activity context;

    /**
     * Appends this card's attributes to the list, in display order.
     */
    protected abstract void collect(List<Attribute> list);

    private List<Attribute> attributes() {
        List<Attribute> list = new ArrayList<>();
        if (providerProfile != null) {
            collect(list);
        }
        return list;
    }

    @Override
    public boolean enabled() {
        return !attributes().isEmpty();
    }

    @Override
    public CharSequence seeMoreTitle() {
        return attributes().size() > PREVIEW_COUNT ? context.getString(R.string.see_more) : null;
    }

    @Override
    public void populate(ViewGroup container, LayoutInflater layoutInflater) {
        List<Attribute> attributes = attributes();
        add(container, layoutInflater, attributes.subList(0, Math.min(PREVIEW_COUNT, attributes.size())));
    }

    @Override
    public void populateExpanded(ViewGroup container, LayoutInflater layoutInflater) {
        add(container, layoutInflater, attributes());
    }

    private void add(ViewGroup container, LayoutInflater layoutInflater, List<Attribute> attributes) {
        for (Attribute attribute : attributes) {
            container.addView(textView(layoutInflater, R.style.SubHead_Secondary, attribute.text));
        }
    }
}
