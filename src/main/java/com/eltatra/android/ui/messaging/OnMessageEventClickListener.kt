/*
 * Callbacks that message view holders call for taps on an event, its retry, help or cancel
 * controls, the sender's avatar or a call-to-action, each getting the tapped view.
 */
package com.eltatra.android.ui.messaging

import android.view.View

import com.eltatra.api.models.CallToAction
import com.eltatra.api.models.Person
import com.eltatra.api.models.messaging.MessageEvent

interface OnMessageEventClickListener {
  fun onEventClicked(view: View, event: MessageEvent<*>)

  fun onRetryClicked(view: View, event: MessageEvent<*>)

  fun onHelpClicked(view: View, event: MessageEvent<*>)

  fun onCancelClicked(view: View, event: MessageEvent<*>)

  fun onAvatarClicked(view: View, person: Person)

  fun onCTAClicked(view: View, event: MessageEvent<*>, cta: CallToAction)
}
