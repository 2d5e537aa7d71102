/*
 * Callback contract through which conversation event views report taps on an event, its retry,
 * help and cancel controls, a call-to-action, or a sender's avatar.
 */
package com.eltatra.android.ui.conversation;

import android.view.View;

import com.eltatra.api.models.CallToAction;
import com.eltatra.api.models.Person;
import com.eltatra.api.models.conversation.Event;

/**
 * The interface through which open an action in the current conversation
 */
public interface OnEventClickListener {
    void onEventClicked(View view, Event event);

    void onRetryClicked(View view, Event event);

    void onHelpClicked(View view, Event event);

    void onCTAClicked(View view, Event event, CallToAction callToAction);

    void onCancelClicked(View view, Event event);

    void onAvatarClicked(View avatarView, Person sender);
}
