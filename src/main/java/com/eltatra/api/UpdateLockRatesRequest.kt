/*
 * Holds the list of LockRatesHolder entries under the field locked_service_add_ons.
 */
package com.eltatra.api

class UpdateLockRatesRequest(val locked_service_add_ons: List<LockRatesHolder>)
