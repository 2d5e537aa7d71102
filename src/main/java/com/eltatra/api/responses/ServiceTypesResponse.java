/*
 * A paged list of Service.Type entries with no added fields.
 */
package com.eltatra.api.responses;

import com.eltatra.api.models.Service;

public class ServiceTypesResponse extends PagedResponse<Service.Type> {}
