/*
 * Renders a row for three kinds of event: server system messages with an optional icon and
 * call-to-action buttons, and visit check-in and check-out notices built from the event's send
 * date. bind picks the filler by content type. Each filler writes the title, message and button
 * texts, and adjustStylingAndLayout then sets visibility, text style and padding only from which
 * of those texts ended up empty. Because the layout step reads the text back, each filler sets or
 * clears every text it does not use.
 */
package com.eltatra.android.ui.conversation.vh;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.common.base.Strings;
import com.eltatra.android.R;
import com.eltatra.android.RoverApplication;
import com.eltatra.android.deeplink.DeepLinkLauncher;
import com.eltatra.android.ui.conversation.OnEventClickListener;
import com.eltatra.android.utils.date.DisplayFormat;
import com.eltatra.android.utils.date.UIDates;
import com.eltatra.api.dates.LongDate;
import com.eltatra.api.models.CallToAction;
import com.eltatra.api.models.Conversation;
import com.eltatra.api.models.SystemMessage;
import com.eltatra.api.models.conversation.Event;
import com.eltatra.api.models.conversation.EventContentType;
import com.eltatra.api.models.conversation.VisitCheckinEvent;
import com.eltatra.api.models.conversation.VisitEvent;

public class SystemMessageViewHolder extends EventViewHolder {

    private DeepLinkLauncher deepLinkLauncher;
    /**
     * Formats the send date of visit events as a short day and a time.
     */
    private UIDates uiDates;

    @Bind(R.id.layout_root) ViewGroup layoutRoot;
    @Bind(R.id.text_content) ViewGroup textContent;
    @Bind(R.id.icon) ImageView icon;
    @Bind(R.id.title) TextView title;
    @Bind(R.id.message) TextView message;
    @Bind(R.id.button_bar) ViewGroup buttonBar;
    @Bind(R.id.primary_button) TextView primaryButton;
    @Bind(R.id.secondary_button) TextView secondaryButton;

    public SystemMessageViewHolder(final View itemView, final OnEventClickListener onEventClickListener, DeepLinkLauncher deepLinkLauncher) {
        super(itemView, onEventClickListener);
        this.deepLinkLauncher = deepLinkLauncher;
        this.uiDates = RoverApplication.component(itemView.getContext()).uiDates();
        ButterKnife.bind(this, itemView);
    }

    /**
     * Example: a system message with a title but no positive CTA shows the title, keeps the normal
     * message style, hides the button bar and gets sixteen_dp bottom padding; with a CTA label the
     * bar stays and the padding is four_dp.
     */
    private void adjustStylingAndLayout() {
        message.setVisibility(Strings.isNullOrEmpty(message.getText().toString()) ? View.GONE : View.VISIBLE);
        Resources resources = itemView.getResources();
        final TextView firstLine;
        int bottomPadding;
        if (Strings.isNullOrEmpty(title.getText().toString())) {
            title.setVisibility(View.GONE);
            message.setTextAppearance(message.getContext(), R.style.SystemMessage_Message_NoTitle);
            firstLine = message;
        } else {
            title.setVisibility(View.VISIBLE);
            message.setTextAppearance(message.getContext(), R.style.SystemMessage_Message);
            firstLine = title;
        }
        if (Strings.isNullOrEmpty(primaryButton.getText().toString())) {
            buttonBar.setVisibility(View.GONE);
            bottomPadding = (int)buttonBar.getContext().getResources().getDimension(R.dimen.sixteen_dp);
        } else {
            buttonBar.setVisibility(View.VISIBLE);
            bottomPadding = (int)resources.getDimension(R.dimen.four_dp);
        }
        layoutRoot.setPadding(layoutRoot.getPaddingLeft(), layoutRoot.getPaddingTop(), layoutRoot.getPaddingRight(), bottomPadding);

        // Hacky reflowing logic to render the system event view differently depending on text length
        layoutRoot.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // One-shot: removed on the first layout so the padding change below cannot trigger
                // it again, and each bind adds a new one. The line count is known only after
                // layout: a first line that wraps gets no top padding, and a single line gets
                // six_dp.
                layoutRoot.removeOnLayoutChangeListener(this);
                if (firstLine.getLineCount() > 1) {
                    textContent.setPadding(0, 0, 0, 0);
                } else {
                    textContent.setPadding(0, (int)firstLine.getResources().getDimension(R.dimen.six_dp), 0, 0);
                }
            }
        });
    }

    /**
     * A null icon falls back to the quill drawable, and a missing positive CTA leaves the primary
     * text empty, which hides the button bar.
     */
    private void bindSystemMessage(final SystemMessage systemMessage) {
        title.setText(systemMessage.title);
        message.setText(systemMessage.body);

        if (systemMessage.icon != null) {
            // Cleared first so a recycled row does not show the previous icon while Glide loads
            // the new one.
            icon.setImageDrawable(null);
            RequestManager requestManager = Glide.with(icon.getContext());
            requestManager.load(systemMessage.icon).into(icon);
        } else {
            icon.setImageResource(R.drawable.ic_quill);
        }

        // Reset before the optional label is set, so a previous bind's text cannot remain.
        primaryButton.setText(null);
        final CallToAction primaryCTA = systemMessage.positive_cta;
        if (primaryCTA != null) {
            primaryButton.setText(primaryCTA.getLabel());
        }
        // Passes the CTA as read here, which may be null; the event is taken from the view tag at
        // click time.
        primaryButton.setOnClickListener(v -> onEventClickListener.onCTAClicked(v, (Event)itemView.getTag(), systemMessage.positive_cta));

        secondaryButton.setText(null);
        final CallToAction secondaryCTA = systemMessage.negative_cta;
        if (secondaryCTA != null) {
            secondaryButton.setText(secondaryCTA.getLabel());
        }
        secondaryButton.setOnClickListener(v -> onEventClickListener.onCTAClicked(v, (Event)itemView.getTag(), systemMessage.negative_cta));
    }

    /**
     * Uses the same message text as a check-out but has no button, so the layout step hides the
     * bar.
     */
    private void bindVisitCheckinEvent(Event event, VisitCheckinEvent checkinEvent) {
        Context context = itemView.getContext();
        LongDate date = event.getSentDate();
        String day = uiDates.format(date, DisplayFormat.DateShort);
        String timeStamp = uiDates.format(date, DisplayFormat.Time);

        title.setText(null);
        message.setText(context.getString(R.string.sdv_event_started_fmt, day, checkinEvent.title, timeStamp));
        primaryButton.setText(null);
        secondaryButton.setText(null);
        icon.setImageResource(R.drawable.ic_walking_outline);
    }

    private void bindVisitEvent(Event event, VisitEvent visitEvent) {
        Context context = itemView.getContext();
        LongDate date = event.getSentDate();
        String day = uiDates.format(date, DisplayFormat.DateShort);
        String timeStamp = uiDates.format(date, DisplayFormat.Time);

        title.setText(null);
        message.setText(context.getString(R.string.sdv_event_started_fmt, day, visitEvent.title, timeStamp));
        // The only fixed-label button: it opens the visit's action link, and a null action makes
        // the click do nothing.
        primaryButton.setText(R.string.see_rover_card);
        secondaryButton.setText(null);
        icon.setImageResource(R.drawable.ic_walking_outline);

        final String deepLinkUrl = visitEvent.action;
        primaryButton.setOnClickListener(view -> {
            if (deepLinkUrl != null) {
                deepLinkLauncher.launch(view.getContext(), deepLinkUrl);
            }
        });
    }

    @Override
    public void bind(Event event, Conversation conversation, String currentUserUrl) {
        super.bind(event, conversation, currentUserUrl);
        EventContentType contentType = event.content_type;
        if (contentType == EventContentType.SYSTEM) {
            bindSystemMessage((SystemMessage)event.content);
        } else if (contentType == EventContentType.VISIT_CHECKOUT) {
            bindVisitEvent(event, (VisitEvent)event.content);
        } else if (contentType == EventContentType.VISIT_CHECKIN) {
            bindVisitCheckinEvent(event, (VisitCheckinEvent)event.content);
        }
        adjustStylingAndLayout();
    }
}
