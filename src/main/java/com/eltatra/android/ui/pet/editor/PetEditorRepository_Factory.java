/*
 * Creates a PetEditorRepository from a PetEditorClient, RoverData, RoverPreferences and
 * RoverSchedulers by calling its constructor. get resolves the four providers in constructor order
 * and passes them to newInstance, so every get returns a new repository. create and the
 * constructor only store the providers and resolve nothing.
 */
package com.eltatra.android.ui.pet.editor;

import com.eltatra.android.RoverData;
import com.eltatra.android.storage.RoverPreferences;
import com.eltatra.android.utils.rx.RoverSchedulers;
import com.eltatra.api.peteditor.PetEditorClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PetEditorRepository_Factory implements Factory<PetEditorRepository> {
  private final Provider<PetEditorClient> clientProvider;

  private final Provider<RoverData> roverDataProvider;

  private final Provider<RoverPreferences> roverPreferencesProvider;

  private final Provider<RoverSchedulers> roverSchedulersProvider;

  public PetEditorRepository_Factory(Provider<PetEditorClient> clientProvider,
      Provider<RoverData> roverDataProvider, Provider<RoverPreferences> roverPreferencesProvider,
      Provider<RoverSchedulers> roverSchedulersProvider) {
    this.clientProvider = clientProvider;
    this.roverDataProvider = roverDataProvider;
    this.roverPreferencesProvider = roverPreferencesProvider;
    this.roverSchedulersProvider = roverSchedulersProvider;
  }

  @Override
  public PetEditorRepository get() {
    // Providers are resolved in the constructor's parameter order. If one throws, no repository is
    // created and the providers after it are not read.
    return newInstance(clientProvider.get(), roverDataProvider.get(), roverPreferencesProvider.get(), roverSchedulersProvider.get());
  }

  public static PetEditorRepository_Factory create(Provider<PetEditorClient> clientProvider,
      Provider<RoverData> roverDataProvider, Provider<RoverPreferences> roverPreferencesProvider,
      Provider<RoverSchedulers> roverSchedulersProvider) {
    return new PetEditorRepository_Factory(clientProvider, roverDataProvider, roverPreferencesProvider, roverSchedulersProvider);
  }

  // Builds the repository straight from the four dependencies, without any provider, by calling
  // the constructor with new.
  public static PetEditorRepository newInstance(PetEditorClient client, RoverData roverData,
      RoverPreferences roverPreferences, RoverSchedulers roverSchedulers) {
    return new PetEditorRepository(client, roverData, roverPreferences, roverSchedulers);
  }
}
