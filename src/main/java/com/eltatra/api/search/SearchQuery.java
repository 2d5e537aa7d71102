/*
 * Collects search filters for one service type and location through chainable builder methods and
 * setters, then turns them into query parameters. toMap derives a name-value map from the current
 * state. prepare writes that map onto a URL, either on an HttpUrl.Builder or by rewriting the URL
 * of an OkHttp request builder, so filters must be set before prepare is called.
 */
package com.eltatra.api.search;

import com.google.common.base.Joiner;
import com.eltatra.api.dates.DateBase;
import com.eltatra.api.dates.ShortDate;
import com.eltatra.api.location.Location;
import com.eltatra.api.location.LongitudeLatitudeTransformer;
import com.eltatra.api.models.Pet;
import com.eltatra.api.models.PetType;
import com.eltatra.api.models.Price;
import com.eltatra.api.models.Service;
import com.eltatra.api.requests.ICustomHttpRequestProcessor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class SearchQuery implements ICustomHttpRequestProcessor {
  private final Service.Type type;
  private final Location location;
  /**
   * Each added pet adds its url to the pet parameter and counts toward spaces_required.
   */
  List<Pet> pets = new ArrayList<>();
  /**
   * Freeform parameters merged into toMap's output; entries with null values are skipped.
   */
  public HashMap<String, String> extra;
  private List<Days> days;
  private ShortDate fromDate;
  private ShortDate toDate;
  /**
   * Both prices start at their bounds, so minprice and maxprice are sent unless priceRange is
   * given a null.
   */
  private Price minPrice = Price.MIN_PRICE;
  private Price maxPrice = Price.MAX_PRICE;
  /**
   * NONE means no time_alone parameter is sent.
   */
  private TimeAlone timeAlone = TimeAlone.NONE;
  private SearchMode searchMode;
  private HomeType homeType;
  private LongitudeLatitudeTransformer.LocationRadius radius;
  private Set<PetType> petTypes;
  private List<String> dogSize;
  private final int lastPage = -2;
  private final int pageCount = -1;
  /**
   * A value of zero or less lets the pet count decide spaces_required.
   */
  private int spacesRequired;

  public SearchQuery(Service.Type type, Location location) {
    this.type = type;
    this.location = location;
  }

  public SearchQuery dateRange(ShortDate fromDate, ShortDate toDate) {
    this.fromDate = fromDate;
    this.toDate = toDate;
    return this;
  }

  public SearchQuery days(List<Days> days) {
    this.days = days;
    return this;
  }

  public SearchQuery forPet(Pet p) {
    this.pets.add(p);
    return this;
  }

  public List<Days> getDays() {
    return days;
  }

  public ShortDate getFromDate() {
    return fromDate;
  }

  public Location getLocation() {
    return location;
  }

  public SearchMode getSearchMode() {
    return searchMode;
  }

  public TimeAlone getTimeAlone() {
    return timeAlone;
  }

  public ShortDate getToDate() {
    return toDate;
  }

  public Service.Type getType() {
    return type;
  }

  /** Prepares an http request based on `toMap`'s output. */
  @Override
  public void prepare(Request.Builder bldr) {
    // The builder must already have a URL, since the request is built here only to read it. Its
    // existing query parameters are kept unless a search key replaces them.
    HttpUrl url = bldr.build().url();
    HttpUrl.Builder temp = url.newBuilder();
    prepare(temp);
    bldr.url(temp.build());
  }

  public SearchQuery priceRange(Price minPrice, Price maxPrice) {
    this.minPrice = minPrice;
    this.maxPrice = maxPrice;
    return this;
  }

  public LongitudeLatitudeTransformer.LocationRadius radius() {
    return radius;
  }

  public SearchQuery searchMode(SearchMode mode) {
    this.searchMode = mode;
    return this;
  }

  public void setDogSize(List<String> dogSize) {
    this.dogSize = dogSize;
  }

  public void setHomeType(HomeType homeType) {
    this.homeType = homeType;
  }

  public void setPetTypes(Set<PetType> petTypes) {
    this.petTypes = petTypes;
  }

  public void setSpacesRequired(int spacesRequired) {
    this.spacesRequired = spacesRequired;
  }

  public void setTimeAlone(TimeAlone timeAlone) {
    this.timeAlone = timeAlone;
  }

  /** Converts a SearchQuery to a Map with all of its data represented in name-value pairs. */
  public Map<String, Object> toMap() {
    final Map<String, Object> out = new HashMap<>();

    // service_type and person_summary are sent on every query, and person_summary is always 1.
    out.put("service_type", type.toString());
    out.put("person_summary", Integer.toString(1));

    // Only one location form is sent. A named place with a center point is used when the name and
    // raw types exist; otherwise a bounding box when minLat and minLong exist; otherwise a bare
    // center point.
    if (location != null) {
      if ((location.getName() != null) && (location.rawLocationTypes != null)) {
        out.put("raw_location_types", location.rawLocationTypes);
        out.put("location", location.getName());

        out.put("centerlat", String.valueOf(location.latitude));
        out.put("centerlng", String.valueOf(location.longitude));

        if (location.locationType != null) {
          out.put("location_type", location.locationType.apiName);
          // Accuracy is added only for CURRENT_LOCATION with a known accuracy.
          if (location.locationType == Location.LocationType.CURRENT_LOCATION
              && location.accuracy != null) {
            out.put("location_accuracy", String.valueOf(location.accuracy));
          }
        }
      } else if ((location.minLat != null) && (location.minLong != null)) {
        out.put("minlat", String.valueOf(location.minLat));
        out.put("minlng", String.valueOf(location.minLong));

        out.put("maxlat", String.valueOf(location.maxLat));
        out.put("maxlng", String.valueOf(location.maxLong));

        if (location.locationType != null) {
          out.put("location_type", location.locationType.apiName);
          if (location.locationType == Location.LocationType.CURRENT_LOCATION
              && location.accuracy != null) {
            out.put("location_accuracy", String.valueOf(location.accuracy));
          }
        }
      } else if ((location.latitude != null) && (location.longitude != null)) {
        out.put("centerlat", String.valueOf(location.latitude));
        out.put("centerlng", String.valueOf(location.longitude));
        if (location.locationType != null) {
          out.put("location_type", location.locationType.apiName);
          if (location.locationType == Location.LocationType.CURRENT_LOCATION
              && location.accuracy != null) {
            out.put("location_accuracy", String.valueOf(location.accuracy));
          }
        }
      }
    }

    if ((minPrice != null) && (maxPrice != null)) {
      out.put("minprice", String.valueOf(minPrice.getFloatValue()));
      out.put("maxprice", String.valueOf(maxPrice.getFloatValue()));
    }

    // Service types that allow non-contiguous dates send one flag per chosen weekday, e.g. MONDAY
    // becomes monday=true. Other types send the date range, and only when fromDate is set.
    if (type.supports_non_contiguous_dates) {
      if (days != null) {
        for (Days d : days) {
          out.put(d.apiName(), "true");
        }
      }
    } else {
      if (fromDate != null) {
        out.put("start_date", fromDate.toString());
        out.put("end_date", toDate.toString());
      }
    }

    if (pets.size() > 0) {
      List<String> temp = new ArrayList<>();
      for (Pet pet : pets) {
        temp.add(pet.url);
      }
      out.put("pet", temp);
    }

    // spacesRequired wins when positive; otherwise the pet count is used. Example: spacesRequired
    // 0 with two pets gives 2, and spacesRequired 3 with one pet gives 3.
    if ((spacesRequired > 0) || pets.size() > 0) {
      int x = spacesRequired;
      if (x <= 0) {
        x = pets.size();
      }
      out.put("spaces_required", Integer.toString(x, 10));
    }

    if (dogSize != null) {
      out.put("dog_size", dogSize);
    }
    if (homeType != null) {
      out.put("residence_preference", homeType.apiName());
    }

    // add extra freeform params
    if (extra != null) {
      // Extras are put in after dog_size and residence_preference, so they can override those
      // keys. pet_type, time_alone and frequency are put later and override any extras with the
      // same key.
      for (Map.Entry<String, String> entry : extra.entrySet()) {
        if (entry.getValue() != null) {
          out.put(entry.getKey(), entry.getValue());
        }
      }
    }

    if (petTypes != null) {
      List<String> temp = new ArrayList<>();
      for (PetType type : petTypes) {
        temp.add(type.getServerName());
      }
      // Pet types are joined into one comma-separated value, in the set's iteration order.
      out.put("pet_type", Joiner.on(",").join(temp));
    }

    if (timeAlone != TimeAlone.NONE) {
      out.put("time_alone", timeAlone.getString());
    }

    // The search mode's frequency is sent only when a mode was chosen.
    if (searchMode != null) {
      out.put("frequency", searchMode.getFrequency());
    }

    return out;
  }

  /**
   * Lists become repeated parameters through addQueryParameter, and strings replace any existing
   * value of their key through setQueryParameter. Values of any other type are not written.
   */
  public void prepare(HttpUrl.Builder url) {
    Map<String, Object> options = toMap();

    for (Map.Entry<String, Object> entry : options.entrySet()) {
      Object v = entry.getValue();
      if (v instanceof List) {
        for (String s : (List<String>) v) {
          url.addQueryParameter(entry.getKey(), s);
        }
      } else if (v instanceof String) {
        url.setQueryParameter(entry.getKey(), (String) v);
      }
    }
  }
}
