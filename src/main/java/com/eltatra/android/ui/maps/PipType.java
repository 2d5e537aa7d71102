/*
 * Source-only int constants choosing the marker style. With none, MapRadiusDrawable draws nothing.
 */
package com.eltatra.android.ui.maps;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({PipType.PIP_TYPE_NONE, PipType.PIP_TYPE_EXACT, PipType.PIP_TYPE_FUZZY})
@Retention(RetentionPolicy.SOURCE)
public @interface PipType {
    int PIP_TYPE_NONE = 0;
    int PIP_TYPE_FUZZY = 1;
    int PIP_TYPE_EXACT = 2;
}
