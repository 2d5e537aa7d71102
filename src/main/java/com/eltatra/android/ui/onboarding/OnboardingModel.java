/*
 * Value object holding one onboarding page's title and message plus three image resource ids. It
 * can be passed between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must use the same field order: two strings followed by three ints.
 */
package com.eltatra.android.ui.onboarding;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Class to represent the model of an Onboarding event.
 */

public class OnboardingModel implements Parcelable {

    //Title of the current onboarding model
    String title;

    //Message of the current onboarding model
    String message;

    //ID of full image
    int fullImageResourceId;

    //ID of abridged image
    int smallImageResourceId;

    //ID of delayed image
    int delayedImageResourceId;

    /**
     * Stores the values as given; nothing is validated, so null strings or zero ids pass through.
     */
    public OnboardingModel(String title, String message, int fullImageResourceId, int smallImageResourceId, int delayedImageResourceId) {
        this.title = title;
        this.message = message;
        this.fullImageResourceId = fullImageResourceId;
        this.smallImageResourceId = smallImageResourceId;
        this.delayedImageResourceId = delayedImageResourceId;
    }


    public int getDelayedImageResourceId() {
        return delayedImageResourceId;
    }

    public int getFullImageResourceId() {
        return fullImageResourceId;
    }

    public String getMessage() {
        return message;
    }

    public int getSmallImageResourceId() {
        return smallImageResourceId;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Android looks up this static field to rebuild instances from a Parcel; createFromParcel
     * delegates to the protected constructor.
     */
    public static final Parcelable.Creator<OnboardingModel> CREATOR = new Parcelable.Creator<OnboardingModel>() {
        @Override
        public OnboardingModel createFromParcel(Parcel in) {
            return new OnboardingModel(in);
        }

        @Override
        public OnboardingModel[] newArray(int size) {
            return new OnboardingModel[size];
        }
    };
    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The reads at the bottom of the class must follow this order. Swapping two writeInt calls
        // would silently swap the image ids on the receiving side.
        dest.writeString(this.title);
        dest.writeString(this.message);
        dest.writeInt(this.fullImageResourceId);
        dest.writeInt(this.smallImageResourceId);
        dest.writeInt(this.delayedImageResourceId);
    }

    /**
     * Reads in the exact order of writeToParcel; it is reached only through CREATOR.
     */
    protected OnboardingModel(Parcel in) {
        this.title = in.readString();
        this.message = in.readString();
        this.fullImageResourceId = in.readInt();
        this.smallImageResourceId = in.readInt();
        this.delayedImageResourceId = in.readInt();
    }
}
