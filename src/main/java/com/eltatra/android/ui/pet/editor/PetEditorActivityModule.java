/*
 * Dagger module for the pet editor that reads an optional Pet from the activity's intent extras
 * and exposes the screen title plus the API calls for a pet and its breeds.
 */
package com.eltatra.android.ui.pet.editor;

import android.os.Bundle;

import bolts.Task;

import com.eltatra.android.R;
import com.eltatra.android.RoverApplication;
import com.eltatra.api.Client;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.models.Breed;
import com.eltatra.api.models.CountryConfiguration;
import com.eltatra.api.models.Pet;
import com.eltatra.api.models.PetType;

import java.util.SortedSet;

import javax.inject.Inject;
import javax.inject.Provider;

import okhttp3.Call;

@dagger.Module
public class PetEditorActivityModule {
  final PetEditorActivity activity;

  @Inject Provider<ApiKey> apiKey;
  @Inject Client client;
  @Inject CountryConfiguration country;
  @Inject Call.Factory httpClient;

  Pet pet;

  PetEditorActivityModule(PetEditorActivity activity) {
    this.activity = activity;

    // Fills the @Inject fields from the application component, so client and apiKey are set before
    // any method runs.
    RoverApplication.component(activity).inject(this);

    Bundle extras = activity.getIntent().getExtras();
    if (extras != null) {
      // pet stays null when there are no extras or no "pet" entry; getTitle treats null as adding
      // a new pet.
      this.pet = (Pet) extras.getSerializable("pet");
    }
  }

  public String getTitle() {
    if (pet == null) {
      return activity.getString(R.string.add_pet);
    } else {
      return activity.getString(R.string.edit_pet);
    }
  }

  public Task<Pet> getPet(String petId) {
    // apiKey is a Provider, so the key is fetched on each call rather than once at construction.
    return client.startGetPet(apiKey.get(), petId);
  }

  public Task<SortedSet<Breed>> getBreeds(PetType petType) {
    return client.startGetBreeds(petType);
  }
}
