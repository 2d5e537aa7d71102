/*
 * Blue scale step held as a singleton SolidColor from one hex string.
 */
package com.eltatra.android.kibble

object Blue200 : SolidColor("#ffbdcaff")
