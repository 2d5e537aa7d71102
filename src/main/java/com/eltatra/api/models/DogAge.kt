package com.eltatra.api.models

/**
 * Enum to store all the dog age entities
 * @property analyticName String type object with the dog age text for analytics calls
 * @property searchQueryValue String type object with the dog age string for api calls
 */
enum class DogAge(val analyticName: String, val searchQueryValue: String) {
    /**
     * Query values are string booleans: PUPPY sends "true", ADULT sends "false".
     */
    PUPPY("puppy", "true"),
    ADULT("adult", "false");

}
