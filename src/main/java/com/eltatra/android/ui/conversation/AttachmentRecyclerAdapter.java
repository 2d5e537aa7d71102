/*
 * Shows the coordinator's attachments as a RecyclerView list of thumbnails. Each item has a remove
 * button, and video items also get a play overlay that opens a video screen. The adapter observes
 * the coordinator and turns each ChangeInfo it receives into the matching RecyclerView notify
 * call. The item count and the items themselves are read from the coordinator when needed rather
 * than copied. Removals go back through the coordinator, which then notifies this adapter.
 * Observation starts when the adapter is attached to a RecyclerView or handed a coordinator, and
 * it ends on detach.
 */
package com.eltatra.android.ui.conversation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.eltatra.android.R;
import com.eltatra.android.VideoActivity;
import com.eltatra.android.images.RoverGlideModule;
import com.eltatra.android.tracking.MediaUploadLogger;
import com.eltatra.android.ui.conversation.wrappers.Attachment;
import com.eltatra.android.ui.widgets.IconView;
import com.eltatra.android.ui.widgets.ViewHelper;
import com.eltatra.android.utils.inject.PerActivity;

import java.util.Observable;
import java.util.Observer;

import javax.inject.Inject;

@PerActivity
public class AttachmentRecyclerAdapter
        extends RecyclerView.Adapter<AttachmentRecyclerAdapter.AttachmentViewHolder>
        implements Observer
{
    /**
     * The coordinator is the only source of items; it is filled by injection and can be swapped
     * through addAttachmentCoordinatorRef.
     */
    @Inject AttachmentsCoordinator coordinator;
    @Inject MediaUploadLogger mediaUploadLogger;

    @Inject
    public AttachmentRecyclerAdapter(){ }

    /**
     * Swaps in another coordinator and subscribes to it at once, so its changes reach the list
     * even before the adapter is attached to a RecyclerView.
     */
    public void addAttachmentCoordinatorRef(AttachmentsCoordinator coordinator){
        this.coordinator = coordinator;
        coordinator.addObserver(this);
    }

    @Override
    public int getItemCount() {
        return coordinator.getCount();
    }

    /**
     * java.util.Observable ignores an observer that is already registered, so adding again here
     * after addAttachmentCoordinatorRef does not double the notifications. The full refresh picks
     * up any changes made while the adapter was detached.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        coordinator.addObserver(this);
        this.notifyDataSetChanged();
    }

    /**
     * Unsubscribing on detach stops the coordinator from calling into an adapter whose list is no
     * longer shown.
     */
    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        coordinator.deleteObserver(this);
    }

    /**
     * Expects arg to be the ChangeInfo the coordinator sends with every notification. Its position
     * is the index at the time of the change; for example, adding to a list of 2 items arrives as
     * CHANGE_INSERTED at position 2. A change type outside these four cases is ignored.
     */
    @Override
    public void update(Observable o, Object arg) {
        final AttachmentsCoordinator.ChangeInfo changeInfo = (AttachmentsCoordinator.ChangeInfo) arg;

        switch(changeInfo.changeType){
            case AttachmentsCoordinator.CHANGE_INSERTED:
                this.notifyItemInserted(changeInfo.position);
                break;
            case AttachmentsCoordinator.CHANGE_REMOVED:
                this.notifyItemRemoved(changeInfo.position);
                break;
            case AttachmentsCoordinator.CHANGE_DATA:
                this.notifyItemChanged(changeInfo.position);
                break;
            case AttachmentsCoordinator.CHANGE_ALL:
                this.notifyDataSetChanged();
                break;
        }
    }

    /**
     * The remove listener captures the Attachment object rather than the position. If earlier
     * items are removed first, a click still removes the right entry, because the coordinator
     * finds it with indexOf and then notifies this adapter with CHANGE_REMOVED.
     */
    @Override
    public void onBindViewHolder(AttachmentViewHolder holder, int position) {
        final Attachment attachment = coordinator.getAttachment(position);
        holder.bind(attachment);

        holder.setRemoveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mediaUploadLogger.removedSelectedAsset();
                coordinator.removeAttachment(attachment);
            }
        });
    }

    @Override
    public AttachmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated with attachToRoot false because RecyclerView adds item views to the
        // parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.conversation_attachment_media, parent, false);
        return new AttachmentViewHolder(view);
    }

    /**
     * Holds the thumbnail, remove button and play overlay of one item; the constructor fills them
     * through the matching ViewBinder.
     */
    public static class AttachmentViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.media_image) ImageView media_image;
        @Bind(R.id.remove_button) View remove_button;

        @Bind(R.id.play_overlay) IconView play_overlay;


        /**
         * The attachment bound most recently. The video click listener reads this field at click
         * time, so a recycled holder opens its current video.
         */
        Attachment attachment;


        /**
         * Both listeners are shared by all holders, and their tags differ only by suffix so image
         * and video load failures can be told apart.
         */
        private static final RoverGlideModule.ErrorListener imageErrorListener
                = new RoverGlideModule.ErrorListener(AttachmentViewHolder.class.getSimpleName() + "_image");
        private static final RoverGlideModule.ErrorListener videoErrorListener
                = new RoverGlideModule.ErrorListener(AttachmentViewHolder.class.getSimpleName() + "_video");

        public AttachmentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

       public void bind(final Attachment attachment){
           this.attachment = attachment;
           // The old drawable is cleared first so a recycled holder does not show the previous
           // thumbnail while the new one loads. A null uri becomes the text "<missing>" so load()
           // still receives a string.
           media_image.setImageDrawable(null);
           final Uri uri = attachment.uri;
           final String uriString = uri != null ? uri.toString() : "<missing>";
           final Activity activity = ViewHelper.getActivity(itemView);

           switch(attachment.mediaType){
               case Attachment.ATTACHMENT_IMAGE:
                   play_overlay.setVisibility(View.GONE);
                   // Image items are not clickable, and clearing the listener drops one left over
                   // from an earlier video binding.
                   setOpenListener(null);
                   // Glide does not allow a load to start for a destroyed activity, so the load is
                   // skipped in that case. thumbnail(0.5f) shows a half-size version first.
                   if (!activity.isDestroyed()) {
                       Glide.with(activity)
                               .load(uriString)
                               .thumbnail(0.5f)
                               .listener(imageErrorListener)
                               .into(media_image);
                   }
                   break;
               case Attachment.ATTACHMENT_VIDEO:
                   play_overlay.setVisibility(View.VISIBLE);
                   if (!activity.isDestroyed()) {
                       Glide.with(activity)
                               .load(uriString)
                               .thumbnail(0.5f)
                               .listener(videoErrorListener)
                               .into(media_image);
                   }
                   setOpenListener(new View.OnClickListener() {
                       @Override
                       public void onClick(View v) {
                           Context context = itemView.getContext();
                           // With CLEAR_TOP and SINGLE_TOP, if a VideoActivity is already in the
                           // task, the activities above it are cleared and it receives this intent
                           // instead of a new copy being started.
                           Intent videoIntent = new Intent(context, VideoActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                   .putExtra("video_uri", AttachmentViewHolder.this.attachment.uri);
                           context.startActivity(videoIntent);

                       }
                   });
                   break;

           }

       }

        public void setOpenListener(View.OnClickListener listener){
            media_image.setOnClickListener(listener);
        }

       public void setRemoveListener(View.OnClickListener listener){
           remove_button.setOnClickListener(listener);
       }

    }
}
