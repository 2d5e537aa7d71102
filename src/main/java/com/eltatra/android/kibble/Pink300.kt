/*
 * Pink scale step, turned into an int when the object is first accessed.
 */
package com.eltatra.android.kibble

object Pink300 : SolidColor("#ffffa6cc")
