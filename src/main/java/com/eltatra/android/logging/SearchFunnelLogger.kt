/*
 * Records steps of the search funnel as breadcrumbs. Each companion function passes a fixed
 * message, sometimes followed by one argument, to logPath. logPath adds the SEARCH_FUNNEL prefix
 * and hands the text to LogManager.leaveBreadcrumb.
 */
package com.eltatra.android.logging

import com.eltatra.api.LogManager

class SearchFunnelLogger {

    companion object {
        private const val SEARCH_FUNNEL = "Search Funnel :: "

        /**
         * For example, zipCodeChosen("12345") leaves the breadcrumb "Search Funnel :: Zip code
         * chosen 12345".
         */
        private fun logPath(pathname: String) {
            LogManager.leaveBreadcrumb("$SEARCH_FUNNEL$pathname")
        }

        @JvmStatic
        fun contactSelected() = logPath("Contact selected")

        @JvmStatic
        fun createAccountFinished() = logPath("Create Account Finished")

        @JvmStatic
        fun findPetCareClicked() = logPath("Find Pet Care")

        @JvmStatic
        fun introCompleted() = logPath("Intro swiped and completed")

        fun listLoaded(resultCount: Int) = logPath("Results loaded Result Count $resultCount")

        fun permissionsDenied() = logPath("Permissions Denied")

        fun permissionsGranted() = logPath("App permissions granted")

        fun permissionsRequested() = logPath("App requested permissions")

        fun preSearchNextClicked() = logPath("Pre Search next selected Dates")

        fun preSearchSkipped() = logPath("PreSearch skipped")

        /**
         * A null argument is written into the message as the text "null".
         */
        fun profileClicked(summaryUrl: String?) = logPath("Sitter selected $summaryUrl")

        fun requestEditorPageDisplayed(sitterID: String?) =
            logPath("Request Editor Page Displayed $sitterID")

        fun searchNowClicked() = logPath("Search now selected Dog Size")

        fun sendClicked(sitterID: String) = logPath("Send clicked $sitterID")

        @JvmStatic
        fun serviceSelected(serviceType: String?) = logPath("Search for service $serviceType")

        @JvmStatic
        fun zipCodeChosen(zipCode: String) = logPath("Zip code chosen $zipCode")
    }
}
