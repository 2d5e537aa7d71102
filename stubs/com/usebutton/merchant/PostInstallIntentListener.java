// Stand-in for the Button merchant SDK (com.usebutton.merchant:button-merchant), which no registry serves.
package com.usebutton.merchant;

import android.content.Intent;

import androidx.annotation.Nullable;

public interface PostInstallIntentListener {
    void onResult(@Nullable Intent intent, @Nullable Throwable error);
}
