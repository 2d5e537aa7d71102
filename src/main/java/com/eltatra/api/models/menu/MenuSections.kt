/*
 * Gives a mutable, initially empty ArrayList of MenuSection its own named type.
 */
package com.eltatra.api.models.menu

class MenuSections : ArrayList<MenuSection>()
