/*
 * Unregister-binding request body; Gson writes the one field under the key bindingSid.
 */
package com.eltatra.api.videocall

data class BindingSid(val bindingSid: String)
