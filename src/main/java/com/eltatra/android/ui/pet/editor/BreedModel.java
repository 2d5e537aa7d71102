package com.eltatra.android.ui.pet.editor;

import com.eltatra.api.models.Breed;

/**
 * A breed in the selector list with its checked state. Two models are equal when they wrap the
 * same breed slug, whatever their checked state.
 */
public class BreedModel {
  private final Breed breed;
  private boolean selected;

  public BreedModel(Breed breed, boolean selected) {
    this.breed = breed;
    this.selected = selected;
  }

  public Breed getBreed() {
    return breed;
  }

  public String getSlug() {
    return breed.getSlug();
  }

  public String getText() {
    return breed.getName();
  }

  public boolean isSelected() {
    return selected;
  }

  public void setSelected(boolean selected) {
    this.selected = selected;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof BreedModel)) return false;
    return getSlug().equals(((BreedModel) o).getSlug());
  }

  @Override
  public int hashCode() {
    return getSlug().hashCode();
  }
}
