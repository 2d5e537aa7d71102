/*
 * Last Orange scale step; Pink900 holds exactly the same literal.
 */
package com.eltatra.android.kibble

object Orange900 : SolidColor("#ff331706")
