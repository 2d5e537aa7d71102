/*
 * Last Pink scale step; its literal is the same as Orange900's.
 */
package com.eltatra.android.kibble

object Pink900 : SolidColor("#ff331706")
