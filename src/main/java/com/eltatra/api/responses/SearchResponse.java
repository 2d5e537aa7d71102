/*
 * One page of search results with callouts, a service type, and an extra value that is not
 * transmitted. It also carries derived localized data: the country code and the price filter's
 * bounds and step.
 */
package com.eltatra.api.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.eltatra.api.models.servicedelivery.CalloutData;
import com.eltatra.api.search.SearchResult;

import java.io.Serializable;
import java.util.List;

public class SearchResponse extends PagedResponse<SearchResult> {
  public List<CalloutData> callouts;
  public String service_type;
  /**
   * Excluded from reading and writing under Gson's expose-only mode.
   */
  @Expose(serialize = false, deserialize = false)
  public Object extra;
  @SerializedName("derived_data")
  public LocalizedSearch derivedData;

  public class LocalizedSearch implements Serializable {
    @SerializedName("country_code")
    public String countryCode;
    @SerializedName("price_filter_min_value")
    public Integer minFilterPrice;
    @SerializedName("price_filter_max_value")
    public Integer maxFilterPrice;
    @SerializedName("price_filter_increment_value")
    public Integer filterIncrementStep;
  }

  /**
   * True once results is non-null, even when the list is empty.
   */
  public boolean isValid() {
    return results != null;
  }
}
