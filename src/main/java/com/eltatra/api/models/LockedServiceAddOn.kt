/*
 * BookingAddOn subtype with a mutable suggested pet type and an editable flag.
 */
package com.eltatra.api.models

data class LockedServiceAddOn(var suggested_pet_type: PetType?,
                              var is_editable: Boolean) : BookingAddOn()
