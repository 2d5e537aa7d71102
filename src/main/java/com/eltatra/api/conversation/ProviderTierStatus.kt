/*
 * Single-field body for the provider tier update; the client sends "active".
 */
package com.eltatra.api.conversation

data class ProviderTierStatus(val status: String)
