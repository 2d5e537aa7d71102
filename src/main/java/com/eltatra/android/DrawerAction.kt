/*
 * Main activity action carrying a drawer action string, which showScreen ignores.
 */
package com.eltatra.android

class DrawerAction(val action: String): MainActivityAction()
