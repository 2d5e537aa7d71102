/*
 * Finds the dialog's toolbar, selected-count text, breed list and empty message in the source and
 * stores them in the dialog's fields; unbind clears all four.
 */
package com.eltatra.android.ui.pet.editor;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.eltatra.android.R;

public class PetBreedSelectorDialog$$ViewBinder<T extends PetBreedSelectorDialog> implements butterknife.ButterKnife.ViewBinder<T> {
    /**
     * Each lookup fails with the quoted field name if its id is missing. castView casts the view
     * to the field's declared type, such as Toolbar or RecyclerView.
     */
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.num_breeds_selected, "field 'numBreedsSelectedView'");
        target.numBreedsSelectedView = finder.castView(view, R.id.num_breeds_selected, "field 'numBreedsSelectedView'");
        view = finder.findRequiredView(source, R.id.breeds_list, "field 'breedsView'");
        target.breedsView = finder.castView(view, R.id.breeds_list, "field 'breedsView'");
        view = finder.findRequiredView(source, R.id.empty_message, "field 'emptyMessage'");
        target.emptyMessage = finder.castView(view, R.id.empty_message, "field 'emptyMessage'");
    }

    /**
     * After this the four fields are null, so the dialog must not use them until it is bound
     * again.
     */
    @Override public void unbind(T target) {
        target.toolbar = null;
        target.numBreedsSelectedView = null;
        target.breedsView = null;
        target.emptyMessage = null;
    }
}
