/*
 * Keeps the ordered list of media attachments for one activity and broadcasts each change through
 * java.util.Observable as a ChangeInfo holding a position and a change type. Removing an entry
 * also disposes of its file. Pending remote images are marked deletable with the remote image
 * processor, and other URIs are deleted through FileDeleter. Each mutating path must call
 * setChanged before notifyObservers, because Observable drops notifications while the changed flag
 * is unset. The recycler adapter observes this class and maps the change types onto list updates.
 */
package com.eltatra.android.ui.conversation;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;

import com.eltatra.android.images.PendingImage;
import com.eltatra.android.images.RemoteImageProcessor;
import com.eltatra.android.ui.conversation.wrappers.Attachment;
import com.eltatra.android.utils.FileDeleter;
import com.eltatra.android.utils.inject.PerActivity;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

import javax.inject.Inject;

@PerActivity
public class AttachmentsCoordinator extends Observable {
    /**
     * CHANGE_ALL asks observers to reload everything, and its position is always sent as 0.
     */
    public static final int CHANGE_ALL = 0;
    public static final int CHANGE_DATA = 1;
    public static final int CHANGE_INSERTED = 2;
    public static final int CHANGE_REMOVED = 3;

    @IntDef({CHANGE_ALL, CHANGE_DATA, CHANGE_INSERTED, CHANGE_REMOVED})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ChangeType {
    }

    @Inject FileDeleter deleter;
    @Inject RemoteImageProcessor rip;

    @NonNull
    private ArrayList<Attachment> attachmentList = new ArrayList<>(10);

    @Inject
    public AttachmentsCoordinator() {
    }

    public void addAttachment(@NonNull Attachment attachment) {
        // The new position is the size before the add; for example, 3 items give an insert at 3.
        int pos = attachmentList.size();
        attachmentList.add(attachment);
        setChanged();
        notifyObservers(new ChangeInfo(pos, CHANGE_INSERTED));
    }

    /**
     * This only empties the list and deletes no files, unlike deleteAttachments.
     */
    public void clearAttachments() {
        setAttachmentList(null);
    }

    public void deleteAttachments() {
        // Going from last to first keeps lower indices valid while removing. If the list was
        // already empty, no setChanged happened, so Observable sends nothing.
        for (int i = attachmentList.size() - 1; i >= 0; i--) {
            removeAtIndex(i);
        }

        notifyObservers(new ChangeInfo(0, CHANGE_ALL));
    }

    public Attachment getAttachment(int position) {
        return attachmentList.get(position);
    }

    /**
     * Returns the live list itself, so changes made through it send no notification.
     */
    public ArrayList<Attachment> getAttachmentList() {
        return attachmentList;
    }

    public
    @NonNull
    List<Attachment> getAttachmentsForType(int mediaType) {
        ArrayList<Attachment> filteredList = new ArrayList<>(attachmentList.size());

        for (int i = 0; i < attachmentList.size(); i++) {
            Attachment attachment = attachmentList.get(i);
            if (attachment.mediaType == mediaType) {
                filteredList.add(attachment);
            }
        }

        return filteredList;
    }

    public int getCount() {
        return attachmentList.size();
    }

    /**
     * Returns -1 and changes nothing when indexOf finds no equal attachment.
     */
    public int removeAttachment(Attachment attachment) {
        int pos = attachmentList.indexOf(attachment);
        removeAttachment(pos);
        return pos;
    }

    public boolean removeAttachment(int position) {
        if (position >= 0 && position < attachmentList.size()) {
            removeAtIndex(position);
            // removeAtIndex has already set the changed flag, which is why this notification is
            // delivered.
            notifyObservers(new ChangeInfo(position, CHANGE_REMOVED));

            return true;
        } else {
            return false;
        }
    }

    /**
     * Walks backwards so indices stay valid, then sends one CHANGE_ALL for the whole batch.
     * Nothing is sent if no entry matched.
     */
    public void removeAttachmentsForType(int mediaType) {
        for (int i = attachmentList.size() - 1; i >= 0; i--) {
            Attachment attachment = attachmentList.get(i);
            if (attachment.mediaType == mediaType) {
                removeAtIndex(i);
            }
        }

        notifyObservers(new ChangeInfo(0, CHANGE_ALL));
    }

    /**
     * The caller must pass a valid index. This method sets the changed flag but leaves notifying
     * to the caller, so batch removals can send a single CHANGE_ALL.
     */
    private void removeAtIndex(int index){
        Attachment attachment = attachmentList.get(index);
        // pending remote images are only marked safe to delete, local files are deleted right away
        if (PendingImage.isPendingImageUrl(attachment.uri)) {
            rip.markSafeToDelete(attachment.uri.toString());
        } else {
            FileDeleter.Helper.deleteNow(deleter, attachment.uri);
        }

        attachmentList.remove(index);
        setChanged();
    }

    /** Calls `addAttachment` if no attachment of the same `mediaType` is found, otherwise, replaces an existing entry.
     *
     * @return null unless it replaces an existing entry, then it returns the entry that was replaced.
     */
    public Attachment replaceOrAddOfSameType(@NonNull Attachment newAttachment) {
        Attachment oldAttachment = null;
        int replaceIndex = -1;
        for (int i = 0; i < attachmentList.size(); i++) {
            if (attachmentList.get(i).mediaType == newAttachment.mediaType) {
                replaceIndex = i;
                break;
            }
        }

        // Example: for the list [image A, video B, image C] and a new image D, index 0 is found
        // and set gives [D, B, C]. The backward loop then removes C at index 2, which disposes of
        // its file and sends CHANGE_REMOVED 2. Next CHANGE_DATA 0 is sent and A is returned. The
        // replaced entry is not disposed of; the caller gets it back.
        if (replaceIndex > -1) {
            oldAttachment = attachmentList.set(replaceIndex, newAttachment);
            for (int i = attachmentList.size() - 1; i > replaceIndex; i--) {
                if (attachmentList.get(i).mediaType == newAttachment.mediaType) {
                    removeAttachment(i);
                }
            }

            // Each removeAttachment notification clears the changed flag, so it is set again here.
            setChanged();
            notifyObservers(new ChangeInfo(replaceIndex, CHANGE_DATA));
        } else {
            addAttachment(newAttachment);
        }

        return oldAttachment;
    }

    /**
     * A non-null list is adopted as it is and filtered in place, while null empties the current
     * list. Entries with a file scheme whose file no longer exists are dropped from the end
     * backwards, and other schemes are kept. A CHANGE_ALL notification is always sent.
     */
    public void setAttachmentList(ArrayList<Attachment> imageList) {
        if (imageList != null) {
            this.attachmentList = imageList;
        } else {
            this.attachmentList.clear();
        }

        //make sure all files still exist
        for (int i = attachmentList.size() - 1; i >= 0; i--) {
            Attachment attachment = imageList.get(i);

            String scheme = attachment.uri.getScheme();
            if (scheme.equals("file")) {
                String path = attachment.uri.getPath();
                if (!(new File(path)).exists()) {
                    imageList.remove(i);
                }
            }
        }

        setChanged();
        notifyObservers(new ChangeInfo(0, CHANGE_ALL));
    }

    /**
     * An inner class, so each instance is tied to its coordinator. position matters only for DATA,
     * INSERTED and REMOVED.
     */
    public class ChangeInfo {
        public int position;
        public @ChangeType int changeType;

        public ChangeInfo(int pos, @ChangeType int change) {
            position = pos;
            changeType = change;
        }
    }
}
