/*
 * Pairs an icon string with the text for one bullet line.
 */
package com.eltatra.api.models.servicedelivery

data class BulletItem(val icon: String, val text: String)
