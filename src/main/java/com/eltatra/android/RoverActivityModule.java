/*
 * Exposes one activity instance to a Dagger graph under several of its types: Activity, a
 * qualified Context, AppCompatActivity, FragmentActivity and RoverActivity. It also exposes a
 * media source wrangler that the constructor builds once. Every provider method returns a stored
 * reference, so repeated requests get the same objects for the life of this module.
 */
package com.eltatra.android;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.eltatra.android.ui.images.MediaSourceWrangler;
import com.eltatra.android.ui.images.RemoteMediaSourceWrangler;
import com.eltatra.android.ui.web.WebViewLauncher;
import com.eltatra.android.utils.inject.UseActivityContext;

import dagger.Provides;

@dagger.Module
public class RoverActivityModule {
    protected final RoverActivity activity;
    private final MediaSourceWrangler mediaSourceWrangler;
    private WebViewLauncher webViewLauncher;

    /**
     * Must be built with the activity it will expose; savedInstanceState is only forwarded to the
     * wrangler and may be null.
     */
    public RoverActivityModule(RoverActivity activity, @Nullable Bundle savedInstanceState) {
        this.activity = activity;
        // Built eagerly, so the saved state is handed over before any provider is called.
        mediaSourceWrangler = new RemoteMediaSourceWrangler(activity, savedInstanceState);
    }

    @Provides
    public Activity providesActivity() {
        return this.activity;
    }

    /**
     * The qualifier makes this binding reach only injection sites that carry the same annotation
     * on a Context.
     */
    @UseActivityContext
    @Provides
    public Context providesActivityContext() {
        return this.activity;
    }

    @Provides
    public AppCompatActivity providesAppCompatActivity() {
        return this.activity;
    }

    @Provides
    public FragmentActivity providesFragmentActivity() {
        return this.activity;
    }

    @Provides
    public RoverActivity providesRoverActivity() {
        return this.activity;
    }

    @Provides
    public MediaSourceWrangler providesMediaSourceWrangler() {
        return mediaSourceWrangler;
    }
}
