/*
 * Wraps a list of DiscoverSitter results under a results field.
 */
package com.eltatra.api.models.servicedelivery

class DiscoverSitterCallout(val results: List<DiscoverSitter>)
