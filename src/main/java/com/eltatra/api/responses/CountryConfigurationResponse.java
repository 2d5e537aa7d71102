/*
 * A paged list of CountryConfiguration entries with no added fields.
 */
package com.eltatra.api.responses;

import com.eltatra.api.models.CountryConfiguration;

public class CountryConfigurationResponse extends PagedResponse<CountryConfiguration> {
}
