/*
 * Holds a contact's phone number in E.164 form and a formatted form.
 */
package com.eltatra.api.models.messaging

class ContactPhone {
    var e164: String? = null
    var formatted: String? = null
}
