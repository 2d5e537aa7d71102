package com.eltatra.api.search;

import androidx.annotation.NonNull;

import com.eltatra.api.models.ObjectWithIcon;

/** An object representing the type of home a sitter lives in */
public enum HomeType implements ObjectWithIcon {
  /**
   * Constructor arguments are icon, apiName, description.
   */
  HOUSE("house", "houses", "In a house"),
  APARTMENT("apartment", "apartments", "In an apartment"),
  ANY("question", "no_pref", "");

  @NonNull private final String apiName;
  /** The description for display with proper preposition in order to suit dynamic string generating. */
  private final String descriptionWithPreposition;

  private final String icon;

  private HomeType(String icon, @NonNull String apiName, String descriptionWithPreposition) {
    this.icon = icon;
    this.apiName = apiName;
    this.descriptionWithPreposition = descriptionWithPreposition;
  }

  /** Factory method for HomeType instances. */
  public static @NonNull HomeType fromApiName(String apiName) {
    for (final HomeType homeType : HomeType.values()) {
      if (homeType.apiName.equals(apiName)) {
        return homeType;
      }
    }
    return ANY;
  }

  /** @return the value which the Rover API understands a HomeType as */
  @NonNull
  public String apiName() {
    return apiName;
  }

  /** @return the description for display with proper preposition in order to suit dynamic string generating. */
  public String getDescriptionWithPreposition() {
    return descriptionWithPreposition;
  }

  @Override
  public String getIcon() {
    return icon;
  }
}
