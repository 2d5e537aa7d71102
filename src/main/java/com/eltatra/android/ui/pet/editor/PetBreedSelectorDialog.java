package com.eltatra.android.ui.pet.editor;

import android.content.Context;
import android.graphics.Color;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.eltatra.android.R;
import com.eltatra.android.ui.FontRover;
import com.eltatra.android.ui.Icons;
import com.eltatra.android.ui.app.RoverDialog;
import com.eltatra.api.models.Breed;

import java.util.ArrayList;
import java.util.List;

/**
 * User picks the right breed for their pet using a search bar, checkboxes and a
 * SELECTED X BREEDS toggle.
 */
public class PetBreedSelectorDialog extends RoverDialog
  implements SearchView.OnQueryTextListener {

  private Callback callback;
  private BreedAdapter mAdapter;
  private MenuItem search;
  private SearchView searchView;

  @Bind(R.id.toolbar)
  Toolbar toolbar;
  @Bind(R.id.num_breeds_selected)
  TextView numBreedsSelectedView;
  @Bind(R.id.breeds_list)
  RecyclerView breedsView;
  @Bind(R.id.empty_message)
  TextView emptyMessage;

  PetBreedSelectorDialog(final Context context, final List<Breed> breeds,
                         final List<Breed> breedCatalog) {
    super(context, true);
    // setContentView must come before ButterKnife.bind, and binding must come before setupToolbar,
    // which uses the toolbar.
    setContentView(R.layout.fragment_pet_breed_selection);
    ButterKnife.bind(this);
    setupToolbar();
    breedsView.setLayoutManager(new LinearLayoutManager(getContext()));
    ArrayList<BreedModel> rememberedBreeds = buildBreedList(breeds, breedCatalog);
    // The adapter's initial selected list comes from the selected flag each BreedModel carries.
    mAdapter = new BreedAdapter(getContext(), rememberedBreeds);
    mAdapter.setOnCheckboxItemClickedListener(new OnCheckboxItemClickListener() {
      @Override
      public void onCheckboxItemClicked(BreedModel breed) {
        updateViews();
      }
    });
    breedsView.setAdapter(mAdapter);
    emptyMessage.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        /**If a search turns up nothing, user can click on the empty message to return to this,
         * the ALL view.**/
        mAdapter.setViewState(BreedAdapter.ViewState.ALL);
        // The state is changed before the search is cleared. Any query-change callback from
        // clearing then reaches updateFilter outside FILTERED and leaves the list alone.
        closeSearchMenu();
        updateViews();
      }
    });
    numBreedsSelectedView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        /**Tapping on SELECTED X BREEDS at top of screen shows only the breeds user has
         * either selected now or in the past. Tapping on it again will restore view to the
         * default,
         * which is ALL.**/
        if (mAdapter.getCurrentState() == BreedAdapter.ViewState.SELECTED) {
          mAdapter.setViewState(BreedAdapter.ViewState.ALL);
        } else {
          mAdapter.setViewState(BreedAdapter.ViewState.SELECTED);
        }

        // As above, the new state is set first so clearing the query doesn't refilter the list.
        closeSearchMenu();
        updateViews();
      }
    });
    updateViews();
  }

  // Wrap every breed of breedCatalog in a BreedModel, marked selected when its slug is among
  // the selected breeds.
  private static ArrayList<BreedModel> buildBreedList(final List<Breed> selectedBreeds,
                                                      final List<Breed> breedCatalog) {
    // Selection is matched by slug, not by object identity. Catalog order is kept, and selected
    // breeds absent from the catalog are dropped.
    ArrayList<BreedModel> breeds = new ArrayList<>();

    List<String> selectedSlugs = new ArrayList<>();
    for (Breed breed : selectedBreeds) {
      selectedSlugs.add(breed.getSlug());
    }

    for (Breed breed : breedCatalog) {
      breeds.add(new BreedModel(breed, selectedSlugs.contains(breed.getSlug())));
    }

    return breeds;
  }

  private void closeSearchMenu() {
    // Only acts while the search bar is open. Collapsing fires onMenuItemActionCollapse, which
    // refreshes the views.
    if (!searchView.isIconified()) {
      search.collapseActionView();
      searchView.setQuery("", false);
      searchView.clearFocus();
      searchView.setIconified(true);
    }
  }

  private void setupToolbar() {
    toolbar.setTitle(R.string.pet_breed);
    toolbar.setNavigationOnClickListener(v -> dismiss());

    search = toolbar.getMenu().add(R.string.search);
    search.setTitle(R.string.search);
    search.setIcon(FontRover.menuIcon(toolbar.getContext(), Icons.SEARCH));
    // COLLAPSE_ACTION_VIEW makes the item expand into the SearchView and collapse back, which
    // drives the expand listener below.
    search.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
    search.setActionView(new SearchView(toolbar.getContext()));

    search.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
      @Override
      public boolean onMenuItemActionCollapse(MenuItem item) {  //clicked on x to close search bar
        updateViews();
        return true;  //yes, allow the collapse.
      }

      @Override
      public boolean onMenuItemActionExpand(MenuItem item) { //clicked on search icon to show search bar
        // Entering FILTERED shows every breed until the user types, since the empty filter matches
        // every name.
        mAdapter.setViewState(BreedAdapter.ViewState.FILTERED);
        updateViews();
        return true;  //yes, allow the expand.
      }
    });

    // Reads back the SearchView set as the action view above.
    searchView = (SearchView) search.getActionView();
    EditText editText = (EditText) searchView.findViewById(R.id.search_src_text);
    editText.setTextColor(Color.WHITE);
    ((EditText) searchView.findViewById(R.id.search_src_text)).setHintTextColor(Color.WHITE);
    searchView.setQueryHint(getContext().getString(R.string.search_breeds_hint));
    searchView.setOnQueryTextListener(this);

    MenuItem saveMenuItem = toolbar.getMenu().add(R.string.save);
    saveMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    saveMenuItem.setIcon(FontRover.menuIcon(toolbar.getContext(), Icons.CHECK));

    saveMenuItem.setOnMenuItemClickListener(item -> {
      /**Unwrap the selected BreedModels into the Breeds handed to the callback.**/
      ArrayList<BreedModel> modelList = mAdapter.getSelectedList();
      List<Breed> breedList = new ArrayList<>();
      for (BreedModel breedModel : modelList) {
        breedList.add(breedModel.getBreed());
      }

      // The dialog is dismissed before the callback runs. If no callback is set, the selection is
      // discarded. Breeds are passed in the order of the adapter's selected list.
      dismiss();

      if (callback != null) {
        callback.accept(breedList);
      }

      return true;
    });
  }

  @Override
  protected void updateAnalyticsValues() {
    screenName = "select-breeds";
    pageCategory = "other";
  }

  /**
   * Refreshes the count label and the empty message. It is called after every change of list or
   * state.
   */
  private void updateViews() {

    numBreedsSelectedView.setText(getContext().getString(
      R.string.num_breeds_selected ,
      mAdapter.getNumSelected()));

    if (mAdapter.getItemCount() == 0) {
      // Fades in only when the message becomes visible, so repeated calls with an empty list don't
      // restart the animation.
      if (emptyMessage.getVisibility() != View.VISIBLE) {
        emptyMessage.setVisibility(View.VISIBLE);

        emptyMessage.setAlpha(0f);
        emptyMessage.animate()
          .alpha(1f)
          .setStartDelay(100);
      }

      // SELECTED is empty when nothing is selected. Any other state is empty only when nothing
      // matches.
      if (mAdapter.getCurrentState() == BreedAdapter.ViewState.SELECTED) {
        emptyMessage.setText(R.string.no_breeds_selected);
      } else {
        emptyMessage.setText(R.string.no_matches);
      }
    } else {
      emptyMessage.setVisibility(View.GONE);
    }
  }

  @Override
  public boolean onQueryTextSubmit(String query) {
    //search icon on keyboard pressed - can discard this event
    return false;
  }

  @Override
  public boolean onQueryTextChange(String newText) {
    //letter by letter filter
    mAdapter.updateFilter(newText);
    updateViews();
    // Returning true marks the change as handled.
    return true;
  }

  // after 'Save' this callback is run on the new list of selected breeds. This is a list of Breed
  // not BreedModel. BreedModel is a wrapper around Breed that we use in the breeds RecyclerView;
  // when we pass something back, we need the underlying Breeds, unwrapped.
  public PetBreedSelectorDialog setOnSuccess(Callback callback) {
    this.callback = callback;
    return this;
  }

  /**
   * Receives plain Breeds, not BreedModels.
   */
  public interface Callback {
    void accept(final List<Breed> breeds);
  }
}
