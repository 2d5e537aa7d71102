/*
 * Callback that receives the view whose value changed.
 */
package com.eltatra.android.ui.widgets;

import android.view.View;

public interface OnChangeListener {
    void onChanged(View v);
}
