/*
 * Feeds a RecyclerView of checkable breed rows and switches it between three lists: every breed,
 * the selected breeds, or the breeds whose text contains a search string. allItems is fixed at
 * construction, while shownItems is what is on screen; animateTo changes shownItems in place
 * through remove, add and move steps so RecyclerView can animate each one. Checking or unchecking
 * a row updates the BreedModel and selectedBreeds, then calls the listener, which must be set
 * before any box is toggled.
 */
package com.eltatra.android.ui.pet.editor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.common.collect.ImmutableList;
import com.eltatra.android.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class BreedAdapter extends RecyclerView.Adapter<BreedAdapter.BreedViewHolder> {

  private final LayoutInflater mInflater;
  private final ImmutableList<BreedModel> allItems;
  /**
   * Backs every adapter position; after construction only removeItem, addItem and moveItem change
   * it, each with its matching notification.
   */
  private ArrayList<BreedModel> shownItems;
  /**
   * Holds the same BreedModel objects as allItems; the SELECTED view animates to this live list.
   */
  protected ArrayList<BreedModel> selectedBreeds;
  /**
   * Starts null, so the first setViewState call runs whatever state it is given.
   */
  ViewState currentState;

  enum ViewState {ALL, SELECTED, FILTERED}

  private OnCheckboxItemClickListener mCheckboxItemClickListener;

  public BreedAdapter(Context context, List<BreedModel> breeds) {
    this.mInflater = LayoutInflater.from(context);
    allItems = ImmutableList.copyOf(breeds);
    shownItems = new ArrayList<>(breeds);
    selectedBreeds = new ArrayList<>();
    // Seeds the selection from models already flagged selected, keeping input order.
    for (BreedModel breed : breeds) {
      if (breed.isSelected()) {
        selectedBreeds.add(breed);
      }
    }
  }

  protected class BreedViewHolder extends RecyclerView.ViewHolder {
    private final TextView text;
    private final CheckBox checkBox;

    public BreedViewHolder(View itemView) {
      super(itemView);
      text = (TextView) itemView.findViewById(android.R.id.text1);
      checkBox = (CheckBox) itemView.findViewById(R.id.checkbox);
    }

    public void bind(final BreedModel breed) {
      this.text.setText(breed.getText());

      // Drops the previous listener before setChecked; otherwise a recycled holder would fire it
      // for its old breed and alter selectedBreeds.
      checkBox.setOnCheckedChangeListener(null);
      checkBox.setChecked(breed.isSelected());

      text.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          // setChecked fires the listener below, so a tap on the text takes the same path as a tap
          // on the box.
          checkBox.setChecked(!breed.isSelected());
        }
      });

      checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
          breed.setSelected(isChecked);

          if (isChecked) {
            selectedBreeds.add(breed);
          } else {
            selectedBreeds.remove(breed);
          }

          mCheckboxItemClickListener.onCheckboxItemClicked(breed);
          // shownItems is a separate list from selectedBreeds, so an unchecked row stays counted.
          // Example: one breed shown in SELECTED is unchecked, giving a count of 1 and 0 selected,
          // so the view falls back to ALL.
          if ((getCurrentState() == BreedAdapter.ViewState.SELECTED
              && getItemCount() != 0
              && getNumSelected() == 0)) {
            setViewState(BreedAdapter.ViewState.ALL);
          }
        }
      });
    }
  }

  // allows us to trigger the proper callback in PetBreedSelectorDialog
  public void setOnCheckboxItemClickedListener(OnCheckboxItemClickListener listener) {
    this.mCheckboxItemClickListener = listener;
  }

  // must be used so that we know which list to display and animate changes to. select all views all
  // shownItems, even the ones filtered out. They're always available.
  public void setViewState(ViewState state) {
    // Repeating the current state does nothing, so an active filter is not reset.
    if (state != currentState) {
      currentState = state;

      switch (state) {
        case ALL:
          animateTo(allItems);
          break;
        case SELECTED:
          animateTo(selectedBreeds);
          break;
        case FILTERED:
          // currentState is already FILTERED, and every text contains the empty string, so all
          // breeds are shown.
          updateFilter("");
          break;
      }
    }
  }

  /**
   * Used by PetBreedSelectorDialog to know which view (ALL, SELECTED or FILTERED) to display.
   */
  public ViewState getCurrentState() {
    return this.currentState;
  }

  @Override
  public BreedAdapter.BreedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = mInflater.inflate(R.layout.checkbox_item, parent, false);
    return new BreedViewHolder(view);
  }

  @Override
  public void onBindViewHolder(BreedViewHolder holder, int position) {
    BreedModel model = shownItems.get(position);
    holder.bind(model);
  }

  @Override
  public int getItemCount() {
    return shownItems.size();
  }

  /**
   * Triggered by onQueryTextChange in PetBreedSelectorDialog, which is triggered when the user
   * changes the text in the search field.
   */
  public void updateFilter(String filter) {

    // Ignored outside FILTERED, so query changes in other states leave the list as it is.
    if (getCurrentState() == ViewState.FILTERED) {
      // Both sides are lowercased in the default locale, so "Bu" matches "Bulldog" through "bu".
      final String realFilter = filter.toLowerCase(Locale.getDefault());

      ArrayList<BreedModel> myFilteredList = new ArrayList<>();

      // search for any matches all possible breeds. That way, if Bulldog is currently checked and
      // the user hits b-u, Bulldog will still appear at the top of breeds list, unchecked.
      for (BreedModel breedModel : allItems) {
        String text = breedModel.getText().toLowerCase(Locale.getDefault());
        if (text.contains(realFilter)) {
          myFilteredList.add(breedModel);
        }
      }

      animateTo(myFilteredList);
    }
  }

  public int getNumSelected() {
    return selectedBreeds.size();
  }

  public ArrayList<BreedModel> getSelectedList() {
    // Returns the live list, so later checkbox changes show up in it.
    return selectedBreeds;
  }

  /* Methods for animating shownItems in the recyclerview. */

  public BreedModel removeItem(int position) {
    final BreedModel model = shownItems.remove(position);
    notifyItemRemoved(position);
    return model;
  }

  public void addItem(int position, BreedModel model) {
    shownItems.add(position, model);
    notifyItemInserted(position);
  }

  public void moveItem(int fromPosition, int toPosition) {
    final BreedModel model = shownItems.remove(fromPosition);
    shownItems.add(toPosition, model);
    notifyItemMoved(fromPosition, toPosition);
  }

  /**
   * Order matters. Example: shown [A,B,C], target [C,A]. Removal drops B, giving [A,C]; nothing is
   * added; the moves pass moves A from index 0 to 1, giving [C,A].
   */
  public void animateTo(List<BreedModel> models) {
    applyAndAnimateRemovals(models);
    applyAndAnimateAdditions(models);
    applyAndAnimateMovedItems(models);
  }

  private void applyAndAnimateRemovals(List<BreedModel> newModels) {
    // Walks backward so removing index i does not shift the indices still to visit.
    for (int i = shownItems.size() - 1; i >= 0; i--) {
      final BreedModel model = shownItems.get(i);
      if (!newModels.contains(model)) {
        removeItem(i);
      }
    }
  }

  private void applyAndAnimateAdditions(List<BreedModel> newModels) {
    for (int i = 0, count = newModels.size(); i < count; i++) {
      final BreedModel model = newModels.get(i);
      if (!shownItems.contains(model)) {
        // Removals left only wanted models, and every model before i is now present, so index i is
        // never past the end.
        addItem(i, model);
      }
    }
  }

  private void applyAndAnimateMovedItems(List<BreedModel> newModels) {
    // Walks from the end, pulling each model to its final index.
    for (int toPosition = newModels.size() - 1; toPosition >= 0; toPosition--) {
      final BreedModel model = newModels.get(toPosition);
      final int fromPosition = shownItems.indexOf(model);
      if (fromPosition >= 0 && fromPosition != toPosition) {
        moveItem(fromPosition, toPosition);
      }
    }
  }
}
