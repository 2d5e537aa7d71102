/*
 * Abstract base row for the inbox list that renders one InboxItem. updateItem stores the item,
 * config and date formatter, and the update methods read those fields to fill the title, message
 * preview, schedule summary, date, text colours and an optional pets section. Child views come
 * from the ButterKnife binder. Feature flags in Config switch the title and date to raw values.
 * Most setters compare the current state first and skip writes that would change nothing.
 */
package com.eltatra.android.ui.inbox.v1;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.eltatra.android.R;
import com.eltatra.android.config.Config;
import com.eltatra.android.config.FeatureFlag;
import com.eltatra.android.ui.FontRover;
import com.eltatra.android.ui.RoundedAvatarDrawable;
import com.eltatra.android.ui.pet.PetHelper;
import com.eltatra.android.ui.views.AvatarStack;
import com.eltatra.android.utils.RoverTextUtils;
import com.eltatra.android.utils.date.DisplayFormat;
import com.eltatra.android.utils.date.UIDates;
import com.eltatra.api.dates.DateBase;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.models.InboxItem;
import com.eltatra.api.models.Pet;

import java.util.List;

import javax.inject.Provider;

public abstract class InboxListItemView extends LinearLayout {
    @Bind(R.id.avatar_stack)
    AvatarStack avatarStack;

    @Bind(R.id.recent_message)
    TextView recent_message;

    @Bind(R.id.title)
    TextView title;

    @Bind(R.id.dates_and_price)
    TextView dates_and_price;

    @Bind(R.id.date)
    TextView date;

    @Bind(R.id.unread_notification)
    View unread_notification;

    @Bind(R.id.status)
    TextView status;

    @Bind(R.id.extra)
    ViewGroup extra;

    @Bind(R.id.extra_subhead)
    TextView extraSubhead;

    @Bind(R.id.extra_body)
    TextView extraBody;

    @Bind(R.id.recurring_icon)
    ImageView recurringIcon;

    /**
     * Never assigned in this class, yet updateTitle calls get() on it, so it must be set from
     * outside before a title is rendered.
     */
    Provider<ApiKey> apiKey;

    private Config config;

    private InboxItem item;

    private UIDates uiDates;


    public InboxListItemView(Context context) {
        super(context);
    }

    public InboxListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InboxListItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Draws the icon as a 24-size bitmap in a light neutral colour and wraps it in a rounded
     * avatar drawable scaled to 75%. It sits on a darker neutral fill so the icon stands out.
     */
    protected Drawable makePlaceholder(FontRover.Icon icon) {
        Bitmap bitmap = FontRover.icon(getContext(), 24, icon, getResources().getColor(R.color.neutral_88));
        RoundedAvatarDrawable drawable = new RoundedAvatarDrawable(bitmap);
        drawable.setScale(.75f);
        // grey background
        drawable.setBackground(getResources().getColor(R.color.neutral_84));
        return drawable;
    }

    /**
     * Hides the pets section unless three things hold: the current ApiKey marks an active service
     * provider, isRequester is true, and the pet list is non-empty. The pets list must not be
     * null. Visibility is only changed when it actually differs.
     */
    protected void updateExtra(Provider<ApiKey> apiKeyProvider, boolean isRequester, List<Pet> pets) {
        if (!apiKeyProvider.get().is_active_service_provider || !isRequester || pets.size() == 0) {
            if (extra.getVisibility() != GONE) {
                extra.setVisibility(GONE);
            }
            return;
        }

        if (extra.getVisibility() != VISIBLE) {
            extra.setVisibility(VISIBLE);
        }

        String names = PetHelper.petNames(pets);
        // Body and subhead are rewritten only when the joined pet names differ from the text
        // already shown.
        if (!extraBody.getText().equals(names)) {
            extraBody.setText(names);
            extraSubhead.setText(R.string.my_pets);
        }
    }

    /**
     * Must run before updateLastActivityDate, updateScheduleSummaryLine and updateTitle, which
     * read these fields. config may be null, and then every flag check below counts as off.
     */
    protected void updateItem(InboxItem item, Config config, UIDates uiDates){
        this.item = item;
        this.config = config;
        this.uiDates = uiDates;
    }

    protected void updateLastActivityDate(){

        // With the start-times flag on, the date comes from InboxItem.findStart. Otherwise it
        // comes from the item's most recent event time. Either way item must already be set.
        final DateBase logicalDate = config != null && config.isEnabled(FeatureFlag.SHOW_START_TIMES_IN_INBOX)
                ? InboxItem.findStart(item)
                : item.getMostRecentEventTime();

        final String dateString;
        if(config != null && config.isEnabled(FeatureFlag.SHOW_RAW_DATA_IN_INBOX)){
            // Raw mode shows getTime integer-divided by 1000, e.g. 90500 becomes "90".
            dateString = logicalDate.getTime()/1000 + "";
        }else{
            dateString = uiDates.format(logicalDate, DisplayFormat.DateShort);
        }

        date.setText(dateString);
    }

    protected void updateLastMessage(boolean unread, String message){
        // Runs of line breaks and whitespace collapse to one space so the preview stays on one
        // line. For example, "Hi" followed by two line breaks and two spaces and then "there"
        // becomes "Hi there".
        final String text_message = message.replaceAll("(\n|\\s)+", " ");
        recent_message.setText(text_message);
        // Unread rows get a bold preview and a visible indicator. Read rows reset both, so nothing
        // from an earlier bind lingers.
        if (unread) {
            recent_message.setTypeface(null, Typeface.BOLD);
            unread_notification.setVisibility(View.VISIBLE);
        } else {
            recent_message.setTypeface(null, Typeface.NORMAL);
            unread_notification.setVisibility(View.GONE);
        }
    }

    protected void updateScheduleSummaryLine(){
        final String text = RoverTextUtils.inboxItemScheduleSummaryLine(getContext(), uiDates, item, false);
        dates_and_price.setText(text);
    }

    /**
     * Unread rows use the primary colour throughout. Read rows use secondary for the title and
     * schedule line, and tertiary for the date and preview.
     */
    protected void updateTextColor(boolean unread){
        // Dynamically assign text color
        final int title_color = getResources().getColor(unread ? R.color.text_primary : R.color.text_secondary);

        // setTextColor is called only when the colour actually changes.
        for (TextView view : new TextView[] { title, dates_and_price }) {
            if (view.getCurrentTextColor() != title_color) {
                view.setTextColor(title_color);
            }
        }

        final int date_color = getResources().getColor(unread ? R.color.text_primary : R.color.text_tertiary);

        for (TextView view : new TextView[] { date, recent_message }) {
            if (view.getCurrentTextColor() != date_color) {
                view.setTextColor(date_color);
            }
        }
    }

    /**
     * In raw mode the item's url_id is prefixed to the conversant line, e.g. url_id 123 and line N
     * give "123 N".
     */
    protected void updateTitle(){
        final String user_name = RoverTextUtils.inboxItemConversantLine(getContext(), item, apiKey.get());

        final String title_text;
        if(config != null && config.isEnabled(FeatureFlag.SHOW_RAW_DATA_IN_INBOX)){
            title_text = item.url_id() + " " + user_name;
        }else{
            title_text = user_name;
        }

        title.setText(title_text);
    }

}
