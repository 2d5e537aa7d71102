/*
 * Each answer carries an analytics name and a search value; only NO sends "true".
 */
package com.eltatra.api.models

enum class CatFriendly(val analyticName: String, val searchQueryValue: String) {
    YES("yes", "false"),
    NO("no", "true"),
    UNSURE("unsure", "false")
}
