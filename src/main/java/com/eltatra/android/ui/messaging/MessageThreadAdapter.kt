/*
 * Shows a message thread in a RecyclerView, keeping items in a SortedList ordered by sent date and
 * turning taps on images, videos and avatars into screen launches. The SortedList callback does
 * the ordering and decides which entries are the same message, and its insert and remove
 * notifications drive the chat animator and an auto-scroll to the newest item. Those effects use
 * the animator and RecyclerView references, which are set only while the adapter is attached, so
 * they are skipped when detached. Each item's content type picks its view type, and so its layout
 * and view holder; every holder gets this adapter as its click listener.
 */
package com.eltatra.android.ui.messaging

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Space

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SortedList
import androidx.recyclerview.widget.SortedListAdapterCallback

import com.google.common.base.Preconditions
import com.eltatra.android.R
import com.eltatra.android.VideoActivity
import com.eltatra.android.messaging.MessageLocalEvent
import com.eltatra.android.ui.FragmentHelper
import com.eltatra.android.ui.conversation.ChatItemAnimator
import com.eltatra.android.ui.images.ImageListActivity
import com.eltatra.android.ui.images.ImageListSource
import com.eltatra.android.ui.images.ShareAction
import com.eltatra.android.ui.messaging.presentation.MessageThreadPresentation
import com.eltatra.android.ui.messaging.vh.EmptyMessageViewHolder
import com.eltatra.android.ui.messaging.vh.MessageEventViewHolder
import com.eltatra.android.ui.messaging.vh.MessageImageViewHolder
import com.eltatra.android.ui.messaging.vh.MessageTextBubbleViewHolder
import com.eltatra.android.ui.messaging.vh.MessageVideoViewHolder
import com.eltatra.android.ui.messaging.vh.SystemMessageEventViewHolder
import com.eltatra.android.utils.UrlHelper
import com.eltatra.api.models.CallToAction
import com.eltatra.api.models.ImageInfo
import com.eltatra.api.models.Person
import com.eltatra.api.models.VideoInfo
import com.eltatra.api.models.conversation.EventContentType
import com.eltatra.api.models.conversation.ImageContent
import com.eltatra.api.models.messaging.MessageEvent
import com.eltatra.api.models.messaging.MessageV2

import javax.inject.Inject

class MessageThreadAdapter @Inject constructor(private val inflater: LayoutInflater)
  : RecyclerView.Adapter<MessageEventViewHolder>(), OnMessageEventClickListener {

  /**
   * Besides ordering, the callback decides identity: compare returns 0 for matched items, which
   * SortedList treats as one row, so a local pending event and its server copy can update a single
   * row instead of showing twice.
   */
  val events: SortedList<MessageThreadPresentation> = SortedList(MessageThreadPresentation::class.java, object : SortedListAdapterCallback<MessageThreadPresentation>(this) {

    override fun onInserted(position: Int, insertedCount: Int) {
      super.onInserted(position, insertedCount)
      val itemCount = itemCount

      // True when the insert reaches the last or next-to-last slot, e.g. position 9, count 1 with
      // 10 items gives 10 >= 9, so new messages at the bottom animate and scroll into view.
      if (position + insertedCount >= itemCount - 1) {
        chatItemAnimator?.animateLastItem()
        // Posting delays the scroll until the RecyclerView has handled the insert notification.
        recyclerView?.post(scrollToEnd)
      }
      // An insert near the top of a list with more than 10 items is animated as an older page
      // loaded above.
      if (position < 4 && itemCount > 10) {
        chatItemAnimator?.animateNewPageItems()
      }
    }

    // Kept as one instance so that onRemoved can cancel this same posted runnable; itemCount is
    // read when it runs, not when it is posted.
    private val scrollToEnd = Runnable {
      if (recyclerView?.isAttachedToWindow == true) {
        recyclerView?.smoothScrollToPosition(itemCount - 1)
      }
    }

    override fun onRemoved(position: Int, removedCount: Int) {
      super.onRemoved(position, removedCount)
      // Only a removal that reached the end of the list, e.g. removing 1 at position 9 and leaving
      // 9 items (10 >= 9), cancels the last-item animation and any pending scroll.
      if (position + removedCount >= itemCount) {
        chatItemAnimator?.cancelAnimateLastItem()
        recyclerView?.removeCallbacks(scrollToEnd)
      }
    }

    // Only the event class, and for two local events their pendingState, are compared, so changes
    // to any other field send no change notification and the row is not rebound.
    override fun areContentsTheSame(oldItem: MessageThreadPresentation, newItem: MessageThreadPresentation): Boolean =
        oldItem.event::class.java == newItem.event::class.java &&
        (oldItem.event !is MessageLocalEvent || newItem.event !is MessageLocalEvent
            || (oldItem.event as MessageLocalEvent).pendingState == (newItem.event as MessageLocalEvent).pendingState)

    // Orders by sent date and breaks ties by the content type's name; identical items return 0
    // first so SortedList keeps a single entry.
    override fun compare(o1: MessageThreadPresentation, o2: MessageThreadPresentation): Int {
      // Throws NullPointerException if either sent date is null, before any comparison.
      Preconditions.checkNotNull(o1.event.getSentDate())
      Preconditions.checkNotNull(o2.event.getSentDate())
      if (areItemsTheSame(o1, o2)) {
        return 0
      } else if (o1.event.getSentDate() == o2.event.getSentDate()) {
        // items may share the same sent date; fall back to the event type
        return o1.event.content_type.toString().compareTo(o2.event.content_type.toString())
      } else {
        return o1.event.getSentDate().compareTo(o2.event.getSentDate())
      }

    }

    override fun areItemsTheSame(item1: MessageThreadPresentation, item2: MessageThreadPresentation): Boolean {
      // non-nullable, but mind Java platform types
      Preconditions.checkNotNull(item1.event.url)
      Preconditions.checkNotNull(item2.event.url)
      // && binds tighter than ||, so this branch runs when neither event is local, or when both
      // have the same class.
      return if (item1.event !is MessageLocalEvent && item2.event !is MessageLocalEvent
          || item1.event::class.java == item2.event::class.java) {
        // regardless of local or server, identify by url as long as they're the same type
        item1.event.url == item2.event.url &&
            item1.event::class.java == item2.event::class.java &&
            item1.event.content_type == item2.event.content_type
      } else {
        // attempt to identify local + server items that were probably the same item
        arePendingMessagesAndAPIMessagesProbablyTheSame(item1, item2)
      }
    }


    // Matches only MESSAGE_V2 events whose content is equal and whose added-time difference gives
    // an absolute minute count below 2.
    private fun arePendingMessagesAndAPIMessagesProbablyTheSame(item1: MessageThreadPresentation, item2: MessageThreadPresentation): Boolean {
      val contentTypeEquals = item1.event.content_type == item2.event.content_type
      if (contentTypeEquals) {
        // Two events added 1 minute apart in either direction match; a gap of 2 minutes does not.
        val d = item1.event.added.difference(item2.event.added).toStandardMinutes()
        if (Math.abs(d.minutes) < 2 && item1.event.content_type == EventContentType.MESSAGE_V2) {
          // The casts rely on MESSAGE_V2 events carrying MessageV2 content; a match needs the
          // texts to be equal.
          return ((item1.event.content as MessageV2).content == (item2.event.content as MessageV2).content)

        }
      }
      return false
    }


  })


  /**
   * List of attached images that you want the user to flip through if they tap on an image
   */
  private fun findAllImages(): List<ImageInfo> {
    // Collected in sorted order, so an image's index here matches its order in the thread.
    val images = ArrayList<ImageInfo>()
    for (i in 0 until events.size()) {
      events.get(i)?.event?.let {
        if (it.content_type == EventContentType.IMAGE) {
          val image = (it.content as ImageContent).image
          images.add(image)
        }
      }
    }
    return images
  }

  private fun onClickedImage(view: View, content: ImageContent) {
    val context = view.context
    val imageInfo = content.image
    // An image with no full-size URL opens nothing.
    val highestDensity = imageInfo.fullSize ?: return
    // Stays -1 if no collected image has the same full-size URI.
    var currentItem = -1
    val sources = findAllImages()
    for (i in sources.indices) {
      if (UrlHelper.uriEquals(highestDensity, sources[i].fullSize)) {
        currentItem = i
        break
      }
    }
    // Passes every image in the thread so the viewer can page through them, starting at
    // currentItem.
    ImageListActivity.startFrom(context, "", ImageListSource(sources), currentItem, ShareAction(context, ""))

  }

  /**
   * Opens the attached video in VideoActivity
   */
  private fun onClickedVideo(view: View, videoInfo: VideoInfo) {
    // Requires a non-null, non-empty profile map; otherwise nothing is opened.
    if (videoInfo.profiles != null && !videoInfo.profiles.isEmpty() && videoInfo.profiles.values.iterator().hasNext()) {
      // prefer h264-high, otherwise use the first profile
      val profile =
          if (videoInfo.profiles.get("h264-high") != null) videoInfo.profiles.get("h264-high") else videoInfo.profiles.values.iterator().next()
      if (profile != null) {
        // These flags bring an existing VideoActivity to the top instead of stacking a new one.
        val intent = Intent(view.context, VideoActivity::class.java)
            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            .putExtra("video_uri", Uri.parse(profile.delivery_url))
        view.context.startActivity(intent)
      }
    }
  }

  override fun getItemCount() = events.size()

  override fun getItemViewType(position: Int): Int {
    val item = events.get(position)
    // A null content type gives -1, which onCreateViewHolder maps to an empty holder.
    val typeId = item.event.content_type?.typeId
    return typeId ?: -1
  }

  override fun onBindViewHolder(holder: MessageEventViewHolder, position: Int) {
    holder.bind(events.get(position))
  }

  /**
   * Both versions of each content kind share one layout and holder; unknown view types get a bare
   * Space.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageEventViewHolder {
    return when (viewType) {
      EventContentType.MESSAGE_TYPE, EventContentType.MESSAGE_V2_TYPE -> {
        val rootView = inflater.inflate(R.layout.conversation_view_chat, parent, false)
        MessageTextBubbleViewHolder(rootView, this)
      }
      EventContentType.IMAGE_TYPE, EventContentType.IMAGE_V2_TYPE -> {
        val rootView = inflater.inflate(R.layout.conversation_view_media, parent, false)
        MessageImageViewHolder(rootView, this)
      }
      EventContentType.VIDEO_TYPE, EventContentType.VIDEO_V2_TYPE -> {
        val rootView = inflater.inflate(R.layout.conversation_view_media, parent, false)
        MessageVideoViewHolder(rootView, this)
      }
      EventContentType.SYSTEM_TYPE -> {
        val rootView = inflater.inflate(R.layout.conversation_view_system, parent, false)
        SystemMessageEventViewHolder(rootView, this)
      }
      else -> {
        // empty view for unknown or unsupported events
        EmptyMessageViewHolder(Space(parent.context), this)
      }
    }
  }

  override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
    super.onAttachedToRecyclerView(recyclerView)
    // A null animator stays null; an animator of any other class makes this cast throw
    // ClassCastException.
    chatItemAnimator = (recyclerView.itemAnimator as ChatItemAnimator?)
    this.recyclerView = recyclerView
  }

  override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
    super.onDetachedFromRecyclerView(recyclerView)
    // Clearing both stops the insert and remove callbacks from animating or posting scrolls while
    // detached.
    chatItemAnimator = null
    this.recyclerView = null
  }

  override fun onEventClicked(view: View, event: MessageEvent<*>) {
    // Only IMAGE and VIDEO taps do anything; other content types are ignored.
    when (event.content_type) {
      EventContentType.IMAGE -> onClickedImage(view, event.content as ImageContent)
      EventContentType.VIDEO -> onClickedVideo(view, event.content as VideoInfo)
      else -> {
      }
    }
  }

  override fun onHelpClicked(view: View, event: MessageEvent<*>) {
    TODO("Not yet implemented")
  }

  override fun onAvatarClicked(view: View, person: Person) {
    // Opens the profile using the person's URL.
    FragmentHelper.showProfile(view.context, person.url, null)
  }

  override fun onRetryClicked(view: View, event: MessageEvent<*>) {
    TODO("Not yet implemented")
  }

  override fun onCTAClicked(view: View, event: MessageEvent<*>, cta: CallToAction) {
    TODO("Not yet implemented")
  }

  override fun onCancelClicked(view: View, event: MessageEvent<*>) {
    TODO("Not yet implemented")
  }

  /**
   * Set in onAttachedToRecyclerView, cleared on detach; read by the SortedList callback.
   */
  private var chatItemAnimator: ChatItemAnimator? = null
  private var recyclerView: RecyclerView? = null
}
