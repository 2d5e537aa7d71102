package com.eltatra.api.models

/**
 * Enum to store all the dog friendly types
 * @property analyticName String type object with the dog friendly text for analytics calls
 * @property searchQueryValue String type object with the dog friendly string for api calls
 */
enum class DogFriendly(
    val analyticName: String,
    val searchQueryValue: String
) {
    /**
     * YES sends "false", while NO and UNSURE both send "true", so they query alike.
     */
    YES("yes", "false"),
    NO("no", "true"),
    UNSURE("unsure", "true")
}
