/*
 * Represents a conversation event created on the device, carrying a pending-message URL and a
 * PendingMessageStateTracker state on top of the base Event data. Each instance draws its own
 * random media asset id when it is constructed.
 */
package com.eltatra.android.conversation;

import androidx.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.eltatra.android.messaging.pending.PendingMessageStateTracker;
import com.eltatra.api.Utils;
import com.eltatra.api.dates.LongDate;
import com.eltatra.api.models.conversation.Event;
import com.eltatra.api.models.conversation.EventContentType;

import java.io.Serializable;

public class LocalEvent<T extends Serializable> extends Event<T> {
  @NonNull private final String mediaAssetGuid = Utils.getUUID();
  public final String pendingMessageUrl;
  private PendingMessageStateTracker.State pendingState;

  public LocalEvent(String url, String pendingMessageUrl, PendingMessageStateTracker.State pendingState, EventContentType
      content_type,
      LongDate added, T content) {
    super(url, content_type, added, content);
    // This check runs after the super constructor, so a null state throws NullPointerException
    // only once the base fields are set. pendingMessageUrl is not checked and may be null.
    Preconditions.checkNotNull(pendingState);
    this.pendingMessageUrl = pendingMessageUrl;
    this.pendingState = pendingState;
  }

  /**
   * Sets the inherited flag on this same event and returns it for chaining; it does not make a
   * copy.
   */
  @NonNull public LocalEvent<T> asMediaUploadLog(){
    this.isMediaUploadLog =true;
    return this;
  }

  public PendingMessageStateTracker.State getPendingState(){
    return this.pendingState;
  }
}
