/*
 * Serializable weight given as an integer value with its unit.
 */
package com.eltatra.api.models

import java.io.Serializable

data class LocalWeight(val value: Int, val unit: WeightUnit) : Serializable
