/*
 * Contract the activity implements; its footer handler reaches the adapter as a function
 * reference.
 */
package com.eltatra.android.assignment.details

interface AssignmentUnitDetailsViewInterface {
    fun onFooterViewClicked(personUrl: String)
}
