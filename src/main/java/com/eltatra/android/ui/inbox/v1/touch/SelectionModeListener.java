/*
 * Lets an adapter react when the list enters and leaves selection mode.
 */
package com.eltatra.android.ui.inbox.v1.touch;

public interface SelectionModeListener {
    public void enterSelectionMode();

    public void exitSelectionMode();
}
