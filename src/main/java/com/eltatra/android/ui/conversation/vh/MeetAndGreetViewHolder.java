/*
 * Meeting row. It shows the meeting's location text and its scheduled date and time. When the
 * meeting has coordinates it also loads a static map image that opens an external map when tapped.
 * Without coordinates it hides the map and sends a remote dev event with the conversation URL and
 * the meeting as JSON. The conversation's provider sees the modify button and everyone else sees
 * the confirm label. Padding around the details is derived from fourDp.
 */
package com.eltatra.android.ui.conversation.vh;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindDimen;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.eltatra.android.R;
import com.eltatra.android.RoverActivity;
import com.eltatra.android.RoverApplication;
import com.eltatra.android.ui.conversation.OnEventClickListener;
import com.eltatra.android.ui.widgets.ViewHelper;
import com.eltatra.android.utils.MapsHelper;
import com.eltatra.android.utils.UrlHelper;
import com.eltatra.android.utils.date.DisplayFormat;
import com.eltatra.android.utils.date.UIDates;
import com.eltatra.api.DevEvent;
import com.eltatra.api.LogManager;
import com.eltatra.api.Utils;
import com.eltatra.api.models.Conversation;
import com.eltatra.api.models.MeetAndGreet;
import com.eltatra.api.models.conversation.Event;

import javax.inject.Inject;

public class MeetAndGreetViewHolder extends EventViewHolder {

    @Bind(R.id.modify_button)
    Button modify;
    @Bind(R.id.confirm)
    TextView confirm;
    @Bind(R.id.location)
    ImageView location;
    @Bind(R.id.address)
    TextView address;
    /**
     * Hides the inherited timestamp field; after binding, both refer to the same view.
     */
    @Bind(R.id.timestamp)
    TextView timestamp;
    @Bind(R.id.detail_area)
    View detailArea;

    @BindDimen(R.dimen.four_dp)
    int fourDp;

    MeetAndGreet meetAndGreet;

    /**
     * Also assigned in the constructor from the application component, so the row has a value even
     * when no injector runs.
     */
    @Inject
    UIDates uiDates;

    public MeetAndGreetViewHolder(View itemView, OnEventClickListener mListener) {
        super(itemView, mListener);
        ButterKnife.bind(this, itemView);
        uiDates = RoverApplication.component(itemView.getContext()).uiDates();
    }

    @Override
    public void bind(Event event, Conversation conversation, String userUrl) {
        super.bind(event, conversation, userUrl);

        meetAndGreet = (MeetAndGreet) event.content;

        address.setText(meetAndGreet.location);

        String date = uiDates.format(meetAndGreet.scheduled_for, DisplayFormat.DateShortWithDayFull);
        String time = uiDates.format(meetAndGreet.scheduled_for, DisplayFormat.Time);
        // Both timestamp fields hold the same view, so this scheduled time replaces the sent date
        // that super.bind wrote there.
        timestamp.setText(date + ", " + time);

        // Example: with fourDp of 12 px, padding is 24 and paddingSides 48. With a map the padding
        // is 48, 48, 24, 12 (left, top, right, bottom); without one it is 24, 48, 24, 12.
        final int padding = fourDp *2;
        final int paddingSides = 2 * padding;
        // The map needs both coordinates; if either is null the row takes the no-map path.
        if(meetAndGreet.latitude!=null && meetAndGreet.longitude!=null) {
            RoverActivity activity = ViewHelper.getRoverActivity(itemView);

            //we have the detailed address. Show the map and padding around  the detailed text.
            detailArea.setPadding(paddingSides, paddingSides,
                    padding, fourDp);

            // Requests a 300 by 300 map image with a marker at the meeting's coordinates.
            String mapsUrlWithMarker = MapsHelper.getMapImageUrlWithMarker(activity, meetAndGreet.latitude, meetAndGreet.longitude, 300, 300, "android_meet-and-greet");
            location.setScaleType(ImageView.ScaleType.CENTER_CROP);
            location.setVisibility(View.VISIBLE);

            if(!activity.isDestroyed()) {
                Glide.with(activity).load(UrlHelper.fixUriString(mapsUrlWithMarker)).into(location);
            }

            // Reads the meetAndGreet field when tapped, so it uses the meeting that is bound at
            // that moment.
            location.setOnClickListener(v -> {
                MapsHelper.showAddressOnExternalMap(v.getContext(), meetAndGreet.latitude, meetAndGreet.longitude, meetAndGreet.location);
            });

        } else {
            //we don't have the map, just show larger padding around the text
            detailArea.setPadding(padding, paddingSides, padding, fourDp);
            location.setVisibility(View.GONE);
            // Reports coordinates missing from a meeting, along with enough data to find the
            // conversation and the meeting again.
            DevEvent devEvent = new DevEvent("meet_and_greet_null_lat_long");
            devEvent.addLog("conversation: " + conversation.url);
            devEvent.addLog("meet_and_greet: " +  Utils.getGson().toJson(meetAndGreet, MeetAndGreet.class));
            LogManager.Remote.logDevEvent(devEvent);
        }

        // Opens the bound event through the shared listener, with the row's item view as the
        // clicked view.
        modify.setOnClickListener(v -> {
            //modify, tap to open
            onEventClickListener.onEventClicked(itemView, event);
        });

        // conversation.provider must be non-null. A null userUrl never equals the provider URL, so
        // that user sees the confirm label.
        if(conversation.provider.url.equals(userUrl)) {
            modify.setVisibility(View.VISIBLE);
            confirm.setVisibility(View.GONE);
        } else {
            modify.setVisibility(View.GONE);
            confirm.setVisibility(View.VISIBLE);
        }

    }

}
