/*
 * A visit being recorded on the device before it is committed: start, end and precommit times,
 * events, walks, images and pets for one conversation. The state checks derive the stage from
 * which of end, precommitTime and commitAttempts are set, and the age checks compare against
 * LongDate.now(). Images sit in hash sets keyed by URL. images() removes pending deletions and
 * sorts newest first, and pendingImages() filters out images already attached on the server. The
 * conversation constructor sets policy, pets and market offering, and raises the default minimum
 * length when an active long add-on is booked.
 */
package com.eltatra.api.models.servicedelivery;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bolts.Task;

import com.google.common.base.Predicate;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;
import com.google.gson.annotations.SerializedName;
import com.eltatra.api.dates.LongDate;
import com.eltatra.api.models.BookingAddOn;
import com.eltatra.api.models.ClientModelBase;
import com.eltatra.api.models.Conversation;
import com.eltatra.api.models.ImageInfo;
import com.eltatra.api.models.Inquiry;
import com.eltatra.api.models.MarketOffering;
import com.eltatra.api.models.Model;
import com.eltatra.api.models.Pet;
import com.eltatra.api.models.ServicePolicy;
import com.eltatra.api.models.VisitImageListSource;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class PendingVisit extends ClientModelBase implements VisitImageListSource {
    /**
     * Descending by added time: images added at 10 ms and 20 ms come out as 20 first, then 10.
     */
    public static final Comparator<? super VisitImage> SORT_NEWEST_IMAGES_FIRST = (o1, o2) -> {
        // reversing order to get newest first
        return Long.compare(o2.addedTime.getTime(), o1.addedTime.getTime());
    };

    /**
     * isAbandoned needs commitAttempts above this value, so seven or more attempts.
     */
    public static final int MAX_COMMIT_ATTEMPTS = 6;

    public LongDate start;

    @Nullable
    public LongDate end; //might be null if started but not yet finished

    public LongDate precommitTime; //might be null if not yet committing

    public int commitAttempts;
    public String note;
    public String conversation;
    public ServicePolicy policy;
    public List<VisitEvent> events;
    @Deprecated
    public List<PendingWalk> walks;

    /**
     * VisitImage hashes by its URL, so adding two images with the same path keeps one entry.
     */
    public HashSet<VisitImage> images = Sets.newHashSet();
    public HashSet<VisitImage> pendingImageDeletions = Sets.newHashSet();
    /**
     * Empty for the no-argument constructor; the conversation constructor takes the conversation's
     * pet list.
     */
    public final List<Pet> pets;
    // Whether this is an unplanned visit.
    public boolean isAdHoc;

    // Battery level at the start of this visit, -1 if unknown.
    public float startingBatteryPercentage = -1.0f;

    @Nullable
    public String visit_url; //permanent url once uploaded

    public Visit.Urls visit_urls;

    @Nullable
    protected MarketOffering marketOffering;
    private static final int BROWSE_LENGTH_DEFAULT = 30;
    private static final int BROWSE_LENGTH_LONG = 60;
    /**
     * Used only when there is no market offering; it is 30, or 60 after an active long add-on.
     */
    private int defaultServiceLength = BROWSE_LENGTH_DEFAULT;

    @SerializedName("started_at")
    @Nullable
    public LongDate startedAt;

    @SerializedName("ended_at")
    @Nullable
    public LongDate endedAt;

    @SerializedName("daily_dashboard_id")
    @Nullable
    public String dailyDashboardId;

    public PendingVisit() {
        walks = new ArrayList<>();
        pets = new ArrayList<>();
    }

    @Override
    public List<VisitImage> images() {
        // Works on a copy, so removing deletions and sorting leave the stored set unchanged.
        final List<VisitImage> images = Lists.newArrayList(this.images);
        // Remove the ones that have been pending deletions.
        if(pendingImageDeletions != null) {
            images.removeAll(pendingImageDeletions);
        }

        Collections.sort(images, SORT_NEWEST_IMAGES_FIRST);
        return images;
    }

    @Override
    public void assignId() {
        // The parent call must run first so client_id exists before each walk is pointed back at
        // this visit.
        super.assignId();
        if (walks != null) {
            for (PendingWalk walk : walks) {
                walk.pendingVisit = client_id;
            }
        }
    }

    /**
     * An image taken during the visit. Its identity is its URL: the remote image URL once
     * attached, otherwise the local file URL. It moves from local to uploaded (markAsUploaded) to
     * attached (markAsAttached).
     */
    public static class VisitImage implements Model {
        protected LongDate addedTime;

        protected String tempImage;

        protected String uploadedImage;

        private transient Task uploadingTask;

        ImageInfo remoteImageInfo;

        public VisitImage(@NonNull String imagePath) {
            tempImage = imagePath;
            addedTime = LongDate.now();
        }

        public VisitImage(@NonNull File file) {
            this(file.getAbsolutePath());
        }

        private String getLocalUrl() {
            String tempImage = this.tempImage;
            if (!tempImage.contains("://")) {
                tempImage = "file://" + tempImage;
            }
            return tempImage;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof VisitImage && (this == o || getUrl().equals(((VisitImage) o).getUrl()));
        }

        public ImageInfo getImageInfo() {
            return remoteImageInfo != null ? remoteImageInfo : new ImageInfo(getLocalUrl());
        }

        public String getTempImageUrl() {
            return tempImage;
        }

        public String getUploadedImageUrl() {
            return uploadedImage;
        }

        public Task getUploadingTask() {
            return uploadingTask;
        }

        private String getUrl() {
            return remoteImageInfo != null ? remoteImageInfo.url : getLocalUrl();
        }

        @Override
        public int hashCode() {
            return getUrl().hashCode();
        }

        /**
         * Pending means not yet attached; an uploaded image stays pending until markAsAttached
         * supplies remote info.
         */
        public boolean isPending() {
            return remoteImageInfo == null;
        }

        public boolean isSameImage(@NonNull ImageInfo other) {
            return other == remoteImageInfo || getImageInfo().equals(other);
        }

        public boolean isUploaded() {
            return uploadedImage != null;
        }

        public boolean isUploading() {
            // True only while a task is set and unfinished; the task is transient.
            return uploadingTask != null && !uploadingTask.isCompleted();
        }

        public void markAsAttached(ImageInfo saved) {
            remoteImageInfo = saved;
        }

        public void markAsUploaded(String s3url) {
            this.uploadedImage = s3url;
        }

        public void markAsUploading(Task uploadingTask) {
            this.uploadingTask = uploadingTask;
        }
    }

    public long elapsed() {
        // Milliseconds from start to end, or to precommitTime while committing, or to now while
        // active; start must be set.
        return ((end != null) ? end : (precommitTime != null) ? precommitTime : LongDate.now()).getTime() - start.getTime();
    }

    public int getMinimumLengthInMins() {
        if (marketOffering == null) {
            return defaultServiceLength;
        } else {
            // The offering's duration overrides the 30 or 60 minute default.
            return marketOffering.getDurationInMins();
        }
    }

    @Nullable
    public MarketOffering getMarketOffering() {
        return this.marketOffering;
    }

    public boolean isAbandoned() {
        // All three must hold: a commit attempt has been made, more than 48 hours have passed
        // since precommitTime, and there have been more than 6 attempts.
        return isFinalized() && LongDate.elapsed(precommitTime, LongDate.now(), TimeUnit.HOURS) > 48 && commitAttempts > MAX_COMMIT_ATTEMPTS;
    }

    public boolean isActive() {
        // Active means neither ended nor in the commit stage.
        return end == null && precommitTime == null;
    }

    public boolean isAutoClosed() {
        // Still active and more than 24 hours after start, measured by LongDate.elapsed in hours.
        return LongDate.elapsed(start, LongDate.now(), TimeUnit.HOURS) > 24 && isActive();
    }

    public boolean isDeletable() {
        // 1000 * 60 * 60 * 18 is 64,800,000 ms; a visit reaching exactly 18 hours already counts.
        return LongDate.elapsed(start, LongDate.now(), TimeUnit.MILLISECONDS) >= 1000 * 60 * 60 * 18; // 18 hours
    }

    public boolean isFinalized() {
        return commitAttempts > 0;
    }

    public boolean isInPrecommitStage() {
        return start != null && end == null && precommitTime != null;
    }

    public boolean isRemaining() {
        // Not ended and less than 18 hours old; one that passes 18 hours without ending is no
        // longer remaining.
        return end == null && ! isDeletable();
    }

    public boolean isSyncable() {
        // Syncable until a non-blank visit_url is set; a URL of only spaces still counts as
        // missing.
        return visit_url == null || visit_url.trim().length() == 0;
    }

    public Set<VisitImage> pendingImages() {
        // Guava's filtered set is a live view of images, so later additions and attachments show
        // up in it.
        return Sets.filter(images, new Predicate<VisitImage>() {
            @Override
            public boolean apply(@NonNull VisitImage image) {
                return image.isPending();
            }
        });
    }

    public PendingVisit(Conversation conversation, @Nullable Inquiry inquiry) {
        // The conversation must be non-null; the inquiry is optional and only supplies the market
        // offering.
        this.conversation = conversation.url;
        this.policy = ServicePolicy.lookup(conversation);
        if (inquiry != null) {
            this.marketOffering = inquiry.getMarketOffering();
        }
        this.start = LongDate.now();
        this.events = new ArrayList<>();
        this.walks = new ArrayList<>();
        this.images = Sets.newHashSet();
        this.pendingImageDeletions = Sets.newHashSet();
        this.pets = conversation.getPets();

        // set service minimum based on BookingAddons
        if (conversation.getBookingAddOns() != null) {
            for (BookingAddOn addOn : conversation.getBookingAddOns()) {
                switch (addOn.slug) {
                    case "long-walk":
                    case "long-drop-in":
                        if (addOn.isActive()) {
                            defaultServiceLength = BROWSE_LENGTH_LONG;
                        }
                        break;
                }
            }
        }
    }
}
