package com.eltatra.android.ui.today.visor;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eltatra.android.R;

/**
 * An info panel with a title, a message and a dismiss control. Once dismissed, the panel stays
 * hidden for good: the dismissal is stored under its key in the default SharedPreferences (the
 * "hasDismissed…" keys that the settings screen resets).
 */
public class DismissibleInfoView extends LinearLayout {

    private TextView titleView;
    private TextView messageView;
    private String prefsKey;

    public DismissibleInfoView(Context context) {
        this(context, null);
    }

    public DismissibleInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.dismissible_info_view, this, true);
        titleView = findViewById(R.id.dismissible_info_title);
        messageView = findViewById(R.id.dismissible_info_message);
        findViewById(R.id.dismissible_info_close).setOnClickListener(v -> dismiss());
    }

    /**
     * Shows the title and message unless the panel for this key was dismissed before.
     */
    public void setContent(String title, String message, String prefsKey) {
        this.prefsKey = prefsKey;
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        messageView.setText(message);
        setVisibility(isDismissed() ? View.GONE : View.VISIBLE);
    }

    private boolean isDismissed() {
        return !TextUtils.isEmpty(prefsKey)
                && PreferenceManager.getDefaultSharedPreferences(getContext()).getBoolean(prefsKey, false);
    }

    public void dismiss() {
        if (!TextUtils.isEmpty(prefsKey)) {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getContext()).edit();
            editor.putBoolean(prefsKey, true);
            editor.apply();
        }
        setVisibility(View.GONE);
    }
}
