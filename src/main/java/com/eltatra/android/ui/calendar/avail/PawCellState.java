/*
 * Describes a calendar day cell as a set of boolean states and turns them into a background
 * drawable level and a text color. Impl.setBackground maps the states to one of six even base
 * levels and adds one for today. It sets that level on the view's LayerDrawable background, taking
 * a new one from DrawableProvider when the view lacks it. A level set on a LayerDrawable passes
 * down to its layers, so after each change every nested ClipDrawable is put back to 5000.
 */
package com.eltatra.android.ui.calendar.avail;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.widget.TextView;

import com.eltatra.android.R;

import java.util.ArrayList;
import java.util.List;

public interface PawCellState {
    boolean isActivated();
    boolean isHighlighted();
    boolean isStart();
    boolean isEnd();
    boolean isVisible();

    boolean isToday();

    /**
     * Base levels are even so that adding 1 for today gives a distinct odd level. For example,
     * highlight start 6 becomes 7.
     */
    int BACKGROUND_LEVEL_STATE_NORMAL = 0;
    int BACKGROUND_LEVEL_STATE_ENABLED = 2;
    int BACKGROUND_LEVEL_STATE_HIGHLIGHT_SINGLE = 4;
    int BACKGROUND_LEVEL_STATE_HIGHLIGHT_START = 6;
    int BACKGROUND_LEVEL_STATE_HIGHLIGHT_MID = 8;
    int BACKGROUND_LEVEL_STATE_HIGHLIGHT_END = 10;

    class Impl {
        /**
         * Collects every ClipDrawable reachable from b into a new list.
         */
        private static Iterable<? extends ClipDrawable> findClips(Drawable b) {
            ArrayList<ClipDrawable> r = new ArrayList<>();
            findClips(b, r);
            return r;
        }

        private static void findClips(Drawable b, List<ClipDrawable> acc) {
            // A ClipDrawable is treated as a leaf, and the drawable it wraps is not searched.
            if (b instanceof ClipDrawable) {
                acc.add((ClipDrawable)b);
            } else {
                if (b instanceof LayerDrawable) {
                    LayerDrawable l = (LayerDrawable)b;
                    for (int i = 0; i < l.getNumberOfLayers(); ++i) {
                        findClips(l.getDrawable(i), acc);
                    }
                }
                // DrawableContainer children come from its constant state. A null entry in that
                // array is harmless, because instanceof is false for null and the recursive call
                // does nothing.
                if (b instanceof DrawableContainer) {
                    DrawableContainer.DrawableContainerState ds = (DrawableContainer.DrawableContainerState)b.getConstantState();
                    Drawable[] children = ds.getChildren();
                    for (int i = 0; i < children.length; ++i) {
                        findClips(children[i], acc);
                    }
                }
            }
        }

        static void setBackground(View v, TextView tv, PawCellState cellState, DrawableProvider drawableProvider) {
            if (cellState.isVisible()) {
                v.setVisibility(View.VISIBLE);

                int targetLevel = BACKGROUND_LEVEL_STATE_NORMAL;

                // Highlight overrides activation: a highlighted cell gets a highlight level
                // whether or not it is activated.
                if (cellState.isActivated()) {
                    targetLevel = BACKGROUND_LEVEL_STATE_ENABLED;
                }

                if (cellState.isHighlighted()) {
                    // Having both start and end set means a one-day range, which gives level 4, or
                    // 5 when the cell is today.
                    if (cellState.isStart() && cellState.isEnd()) {
                        targetLevel = BACKGROUND_LEVEL_STATE_HIGHLIGHT_SINGLE;
                    } else if (cellState.isStart()) {
                        targetLevel = BACKGROUND_LEVEL_STATE_HIGHLIGHT_START;
                    } else if (cellState.isEnd()) {
                        targetLevel = BACKGROUND_LEVEL_STATE_HIGHLIGHT_END;
                    } else {
                        targetLevel = BACKGROUND_LEVEL_STATE_HIGHLIGHT_MID;
                    }
                }

                if (cellState.isToday()) {
                    targetLevel += 1;
                }

                Drawable d = v.getBackground();

                // Any background that is not a LayerDrawable, including none, is replaced by a
                // fresh copy. Its level is forced to 5000, outside the 0 to 11 range targetLevel
                // can take, so the check below always applies the target and resets the clips on a
                // new drawable.
                if (d == null || !(d instanceof LayerDrawable)) {
                    d = drawableProvider.getBackground();
                    v.setBackgroundDrawable(d);
                    d.setLevel(5000);
                }
                if (d.getLevel() != targetLevel) {
                    d.setLevel(targetLevel);
                    // Keep nested clip layers at half width
                    for (ClipDrawable c : Impl.findClips(d)) {
                        c.setLevel(5000);
                    }
                }
                // Only levels 0 and 1, a plain cell with or without today, get black text. Every
                // enabled or highlighted cell gets white.
                tv.setTextColor(targetLevel <= 1? Color.BLACK : Color.WHITE);
            } else {
                // INVISIBLE rather than GONE keeps the cell's space in the grid.
                v.setVisibility(View.INVISIBLE);
            }
        }
    }

    final class DrawableProvider {
        final Drawable src;
        public DrawableProvider(Context ctx) {
            // Loaded once per provider. getBackground makes a separate drawable on each call, so
            // each cell's level is its own.
            src = ctx.getResources().getDrawable(R.drawable.calendar_day);
        }

        public Drawable getBackground() {
            return src.getConstantState().newDrawable();
        }
    }
}
