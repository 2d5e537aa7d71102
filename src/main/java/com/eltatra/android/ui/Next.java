/*
 * Names the step a flow takes after the current screen and carries it inside an Intent. getIntent
 * builds the launch intent: DONT_CARE, through the base method, targets MainActivity with the
 * constant under "action" plus optional "url" and "arg". URL and CONTACT instead build view
 * intents. store stashes that intent in a Bundle under "next", and start launches it, or
 * DONT_CARE's default, then finishes the activity. The receiver calls the static process, which
 * reads the constant back and hands off to the per-constant process; that method returns false
 * unless a constant overrides it, and none of the three does.
 */
package com.eltatra.android.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.eltatra.android.MainActivity;
import com.eltatra.android.RoverData;
import com.eltatra.android.ui.profile.ProfileActivity;

import java.io.Serializable;

/**
 * <p>Describes how a flow continues once the current screen is done. The pending action
 * travels in an Intent (or a Bundle) and is processed by the receiver.</p>
 */
public enum Next {

    DONT_CARE,

    URL {
        @Override
        public Intent getIntent(Context context, String url, Serializable args) {
            // Has no component, so the system resolves the target from the URL. Without an
            // "action" extra, the static process returns false for it.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            if (args != null) {
                intent.putExtra("arg", args);
            }
            return intent;
        }
    },

    CONTACT {
        @Override
        public Intent getIntent(Context context, String url, Serializable args) {
            Intent intent = new Intent(context, ProfileActivity.class)
                    .setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            // This "action" is a String for ProfileActivity, not a Next constant.
            intent.putExtra("action", "contact");

            if (args != null) {
                intent.putExtra("arg", args);
            }
            return intent;
        }
    };

    public Intent getIntent(Context context, String url, Serializable arg) {
        return putExtras(new Intent(context, MainActivity.class), url, arg);
    }

    @NonNull
    public Intent putExtras(Intent intent, String url, Serializable arg) {
        // The constant itself is stored; enums are Serializable, which lets process cast it back.
        intent.putExtra("action", this);
        if (url != null) {
            intent.putExtra("url", url);
        }
        if (arg != null) {
            intent.putExtra("arg", arg);
        }

        return intent;
    }

    /**
     * Returns whether the pending step was handled; false means nothing was done.
     */
    protected boolean process(Context context,
                              String url,
                              Object arg,
                              RoverData roverData,
                              FragmentManager fragmentManager) {
        return false;
    }

    public void store(Context context, Bundle b, String url, Serializable arg) {
        b.putParcelable("next", getIntent(context, url, arg));
    }

    public static boolean process(Context context,
                                  Intent intent,
                                  RoverData roverData,
                                  FragmentManager fragmentManager) {
        Next next = (Next) intent.getSerializableExtra("action");
        // Intents without an "action" extra are left to the caller.
        if (next == null) return false;
        String url = intent.getStringExtra("url");
        Serializable arg = intent.getSerializableExtra("arg");
        return next.process(context, url, arg, roverData, fragmentManager);
    }

    public static void start(Activity context, Intent next) {

        // A null intent falls back to MainActivity with DONT_CARE and no url or arg.
        Intent intent = next != null
                ? next
                : DONT_CARE.getIntent(context, null, null);

        context.startActivity(intent);
        // Finishing right after the start removes the current screen from the task.
        context.finish();
    }

    public static void start(Activity context, Bundle b) {
        // Reads the intent saved by store; a missing "next" entry yields null and the fallback
        // above.
        start(context, (Intent) b.getParcelable("next"));
    }
}
