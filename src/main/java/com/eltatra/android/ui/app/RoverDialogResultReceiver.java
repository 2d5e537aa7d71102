/*
 * Callback that carries a request code, a result code and an intent back from a dialog.
 */
package com.eltatra.android.ui.app;

import android.content.Intent;

public interface RoverDialogResultReceiver {
    void onDialogResult(int requestCode, int resultCode, Intent data);


}
