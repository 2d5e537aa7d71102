/*
 * Builds each weight's font asset path once, as "fonts/<name>.otf".
 */
package com.eltatra.android.kibble

sealed class Weight(fileName: String) {

    val filePath: String = "fonts/${fileName}.otf"
}
