// Stand-in for the Button merchant SDK (com.usebutton.merchant:button-merchant), which no registry serves.
package com.usebutton.merchant;

import androidx.annotation.Nullable;

public interface UserActivityListener {
    void onResult(@Nullable Throwable error);
}
