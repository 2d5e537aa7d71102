/*
 * Provides a text view that behaves like a spinner field. It styles itself with an edit-text
 * background and a tinted arrow drawn as a right compound drawable. It also builds what subclasses
 * need for a selection dialog: a dialog builder carrying the optional title, description text
 * prefixed with a font glyph or a loaded image, and a copy of the hint in the hint color. Three
 * nested adapters back those dialogs: a multi-choice list that keeps its own checked flags, a
 * variant that adds a trailing row for creating items, and a single-choice list that asks the
 * subclass which row is checked. Every constructor runs init, so the styling is in place before
 * subclass code touches the view.
 */
package com.eltatra.android.ui.forms.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatDrawableManager;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

import com.bumptech.glide.Glide;
import com.google.common.collect.Lists;
import com.eltatra.android.R;
import com.eltatra.android.RoverApplication;
import com.eltatra.android.ui.FontRover;
import com.eltatra.android.ui.Icons;
import com.eltatra.android.ui.RoundedAvatarDrawable;
import com.eltatra.android.ui.RoundedAvatarTarget;
import com.eltatra.android.ui.widgets.ViewHelper;
import com.eltatra.android.utils.UrlHelper;
import com.eltatra.android.utils.date.UIDates;
import com.eltatra.api.models.ObjectWithDescription;
import com.eltatra.api.models.ObjectWithIcon;
import com.eltatra.func.Callback;

import java.util.Arrays;
import java.util.List;

abstract public class RoverSpinnerBase extends AppCompatTextView implements View.OnClickListener {

    /**
     * Used as the dialog title by getAlertDialogBuilder when not null; setTitle(0) clears it.
     */
    private CharSequence title;
    /**
     * The tinted arrow is kept so showToggleArrow can change its alpha on this view's own copy.
     */
    private Drawable toggle;
    protected UIDates uiDates;

    public RoverSpinnerBase(Context context) {
        super(context);
        init();
    }

    public RoverSpinnerBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RoverSpinnerBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @Override
    public boolean callOnClick() {
        // Unlike the platform version, a disabled view returns false and runs no click handling,
        // because && stops before performClick.
        return isEnabled() && performClick();
    }

    protected AlertDialog.Builder getAlertDialogBuilder() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        if (title != null)
            builder.setTitle(title);
        return builder;
    }

    /**
     * Only values that also implement ObjectWithIcon get a prefix. A font icon name is resolved at
     * once into a glyph. A lookup that yields Icons.ERROR is handled like one that found nothing,
     * so a non-null name then falls through to the image load.
     */
    protected CharSequence getDescription(final ObjectWithDescription value) {
        final SpannableStringBuilder sb = new SpannableStringBuilder(value.getDescription());
        if (value instanceof ObjectWithIcon) {
            String icon = ((ObjectWithIcon) value).getIcon();
            Object found = icon != null ? FontRover.Icon.find(icon) : null;
            if (found != null && found != Icons.ERROR) {
                // Both inserts go at index 0, so the later one, the glyph, ends up first: a
                // description "Car" becomes the glyph followed by " Car".
                sb.insert(0, " ").insert(0, FontRover.format("{0}", (FontRover.Icon) found));
            } else if (icon != null && !ViewHelper.isActivityDestroyed(getContext())) {
                // Not a font icon: load it as an image and prepend it once ready
                Glide.with(getContext())
                    .asBitmap()
                    .load(UrlHelper.fixUriString(icon))
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            Drawable drawable = new
                                RoundedAvatarDrawable(resource);
                            drawable.setBounds(0, 0, getLineHeight(), getLineHeight());
                            ImageSpan span = new ImageSpan(drawable);
                            sb.insert(0, "  ").setSpan(span, 0, 1, 0);
                        }
                    });
            }
        }
        return sb;
    }

    protected Spannable getFormattedHint() {
        // With no hint the result is null rather than an empty spannable.
        if (getHint() == null) {
            return null;
        }
        //These takes the existing hint and make it into a formatted spannable
        final SpannableString ss = new SpannableString(getHint());
        // The span uses the hint color current at call time, and a copy already returned keeps
        // that color.
        ss.setSpan(new ForegroundColorSpan(getCurrentHintTextColor()),
            0, ss.length(), 0);
        return ss;
    }

    public CharSequence getTitle() {
        return title;
    }

    @SuppressLint("PrivateResource")
    protected void init() {
        uiDates = RoverApplication.component(getContext()).uiDates();
        // Clearing the transformation method shows the text exactly as set.
        setTransformationMethod(null);
        setBackgroundResource(R.drawable.abc_edit_text_material);

        // The arrow is wrapped so tinting works through DrawableCompat on every API level. It is
        // tinted with a color state list so its color follows the view's state, and mutated before
        // being stored so tint and alpha changes stay on this view.
        Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(getContext(), R.drawable.abc_spinner_mtrl_am_alpha));
        DrawableCompat.setTintList(drawable, ContextCompat.getColorStateList(getContext(), R.color.primary_1_selector));

        toggle = drawable.mutate();
        setCompoundDrawablesWithIntrinsicBounds(null, null, toggle, null);

        // A text view is not clickable by default; this lets taps reach performClick.
        setClickable(true);
    }

    public void onClick(View view) {
        if (isEnabled())
            performClick();
    }

    @Override
    public void setBackgroundResource(int resid) {
        // Every background set by resource passes through here, including those set by init and
        // setEnabled. mutate gives this view its own drawable state, so the alpha change in
        // showToggleArrow does not reach other views using the same resource.
        setBackgroundDrawable(AppCompatDrawableManager
            .get()
            .getDrawable(getContext(), resid)
            .mutate());
    }

    @SuppressLint("PrivateResource")
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Swaps between the normal and dimmed backgrounds. The replacement is a fresh drawable, so
        // an alpha that showToggleArrow set on the old background no longer applies.
        setBackgroundResource((enabled ? R.drawable.abc_edit_text_material : R.drawable.edit_text_holo_dark));
    }

    public void setTitle(int resId) {
        // A resource id of 0 clears the title instead of being looked up.
        setTitle(resId == 0 ? null : getContext().getString(resId));
    }

    public void showToggleArrow(boolean show) {
        // Hiding works through alpha, not by removing the drawables, so the arrow keeps its space
        // and the text does not shift. The arrow and the background fade together.
        this.toggle.setAlpha((show ? 255 : 0));
        getBackground().setAlpha((show ? 255 : 0));
    }

    public void setTitle(CharSequence title) {
        this.title = title;
    }

    /**
     * Provides the backing for a selectable list attached to a RoverSpinner.
     * <p/>
     * This adapter draws a select dialog on the RoverSpinner.
     * In addition to text, it allows an icon on the RoverSpinner.
     * <p/>
     * The adapter requires a List of type T which can be converted to both
     * a string for display and a String representing an Icon.
     *
     * @param <T> the type of backing objects.
     */
    public static abstract class MultiChoiceWithIconsAdapter<T> extends ArrayAdapter<T> {

        /**
         * Holds one checked flag per row, indexed by position. It must be at least as long as the
         * item list, because getView reads it by position.
         */
        private boolean[] selected;

        MultiChoiceWithIconsAdapter(Context context, List<T> objects, boolean[] selected) {
            super(context, 0, objects);
            // The caller's array is cloned so later edits on either side stay apart; null gives
            // every row unchecked.
            this.selected = selected != null ? selected.clone() : new boolean[objects.size()];
        }

        public boolean[] getSelected() {
            // Returns a copy, so callers cannot change the adapter's flags through it.
            return selected.clone();
        }

        @NonNull
        public View getView(final int position, View convertView, @NonNull ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(getContext(), R.layout.select_dialog_multichoice_material_with_icon, null);
            }
            ImageView icon = (ImageView) convertView.findViewById(android.R.id.icon);
            CheckedTextView text = (CheckedTextView) convertView.findViewById(android.R.id.text1);

            // Set on every bind because a recycled row view keeps the checked state of the row it
            // showed before.
            text.setChecked(selected[position]);

            T obj = getItem(position);
            text.setText(getText1(obj));
            Object iconValue = getIcon(obj);
            // A String is first tried as a font icon name; any other value is used as is, so a
            // subclass may return a FontRover.Icon directly.
            Object found = iconValue instanceof String ? FontRover.Icon.find((String) iconValue) : iconValue;
            if (found instanceof FontRover.Icon && found != Icons.ERROR) {
                int textFill = getContext().getResources().getColor(R.color.text_primary);
                icon.setImageBitmap(FontRover.icon(getContext(), 32, (FontRover.Icon) found, textFill));
            } else if (!(iconValue instanceof String)) {
                icon.setImageDrawable(null);
            } else if (!ViewHelper.isActivityDestroyed(getContext())) {
                Glide.with(getContext())
                    .asBitmap()
                    .load(UrlHelper.fixUriString((String) iconValue))
                    .into(new RoundedAvatarTarget(icon));
            }

            icon.setOnClickListener((v) -> text.performClick());
            // The new state is stored before the hook runs, so getSelected already reflects the
            // change inside onClick.
            text.setOnClickListener((v) -> {
                text.toggle();
                selected[position] = text.isChecked();
                onClick(position, text.isChecked());
            });

            return convertView;
        }

        @Override
        public void insert(T object, int index) {
            // New items start selected. The flag is inserted at the same index as the item.
            boolean[] grown = Arrays.copyOf(selected, selected.length + 1);
            // Example: for flags [true, false] and index 0, copyOf gives [true, false, false], the
            // arraycopy shifts both old flags up to give [true, true, false], and slot 0 is then
            // set true. The flags grow before the item list changes.
            System.arraycopy(selected, index, grown, index + 1, selected.length - index);
            grown[index] = true;
            selected = grown;

            super.insert(object, index);
        }

        abstract protected Object getIcon(T item);

        abstract protected CharSequence getText1(T obj);

        /**
         * Called after a row's checked state has changed, with the new state; the default does
         * nothing.
         */
        protected void onClick(int position, boolean current) {
            // Do nothing
        }
    }

    /**
     * Adds a creation row after the real items. The list is copied with a trailing null, and that
     * last position gets view type 1 and its own layout. Tapping it asks the subclass for a new
     * item, which is inserted just before the creation row and starts checked.
     */
    protected static abstract class MultiChoiceWithIconsAndCreationAdapter<T> extends MultiChoiceWithIconsAdapter<T> {
        MultiChoiceWithIconsAndCreationAdapter(Context context, List<T> objects, boolean[] selected) {
            super(context, extend(objects), selected);
        }

        private static <T> List<T> extend(List<T> list) {
            // The caller's list is copied, so the null row is never added to it.
            List<T> result = Lists.newArrayList(list);
            result.add(null);

            return result;
        }

        @Override
        public int getItemViewType(int position) {
            // Only the last position is the creation row: with three items, getCount is 4 and
            // position 3 returns 1. This must agree with getViewTypeCount returning 2.
            return position == getCount() - 1 ? 1 : 0;
        }

        @NonNull
        @Override
        public View getView(int position, View convertView, @NonNull ViewGroup parent) {
            if (getItemViewType(position) == 0) {
                // Real rows use the parent's binding; the creation row never reads the checked
                // flags.
                return super.getView(position, convertView, parent);
            }

            if (convertView == null) {
                convertView = View.inflate(getContext(), R.layout.select_dialog_multichoice_material_with_icon_creation, null);
            }
            ImageView icon = (ImageView) convertView.findViewById(android.R.id.icon);
            TextView text = (TextView) convertView.findViewById(android.R.id.text1);

            text.setText(getCreateText1());
            int textFill = getContext().getResources().getColor(R.color.text_primary);
            icon.setImageBitmap(FontRover.icon(getContext(), 32, Icons.ADD, textFill));

            icon.setOnClickListener((v) -> text.performClick());
            // The callback inserts at getCount() - 1, the creation row's current position: with
            // three items the new one takes position 3 and the creation row moves to 4.
            text.setOnClickListener((v) -> onCreateClick(item -> insert(item, getCount() - 1)));

            return convertView;
        }

        abstract protected CharSequence getCreateText1();

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        /**
         * The item is added only when the subclass runs the callback it receives here.
         */
        abstract protected void onCreateClick(Callback<T> callback);
    }

    /**
     * Provides the backing for a selectable list attached to a RoverSpinner.
     * <p/>
     * This adapter draws a select dialog on the RoverSpinner.
     * In addition to text, it allows an icon on the RoverSpinner.
     * <p/>
     * The adapter requires a List of type T which can be converted to both
     * a string for display and a String representing an Icon.
     *
     * @param <T> the type of backing objects.
     */
    public static abstract class SingleChoiceWithIconsAdapter<T> extends ArrayAdapter<T> {

        protected SingleChoiceWithIconsAdapter(Context context, List<T> objects) {
            super(context, 0, objects);
        }

        @NonNull
        public View getView(final int position, View convertView, @NonNull ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(getContext(), R.layout.select_dialog_singlechoice_material_with_icon, null);
            }
            ImageView icon = (ImageView) convertView.findViewById(android.R.id.icon);
            CheckedTextView text = (CheckedTextView) convertView.findViewById(android.R.id.text1);

            T obj = getItem(position);
            text.setText(getText1(obj));
            // The check mark comes from the subclass on each bind rather than being stored here,
            // so the list has to be redrawn for a new selection to show.
            text.setChecked(position == getSelectedPosition());

            Object iconValue = getIcon(obj);
            Object found = iconValue instanceof String ? FontRover.Icon.find((String) iconValue) : iconValue;
            if (found instanceof FontRover.Icon && found != Icons.ERROR) {
                int textFill = getContext().getResources().getColor(R.color.text_primary);
                icon.setImageBitmap(FontRover.icon(getContext(), 32, (FontRover.Icon) found, textFill));
            } else if (!(iconValue instanceof String)) {
                icon.setImageDrawable(null);
            } else if (!ViewHelper.isActivityDestroyed(getContext())) {
                Glide.with(getContext())
                    .asBitmap()
                    .load(UrlHelper.fixUriString((String) iconValue))
                    .into(new RoundedAvatarTarget(icon));
            }
            icon.setOnClickListener((v) -> {
                text.performClick();
            });
            // A tap does not change the check mark itself; it only reports the position to the
            // onClick hook.
            text.setOnClickListener((v) -> onClick(position));

            return convertView;
        }

        abstract protected Object getIcon(T item);

        @Override
        public long getItemId(int position) {
            // Ids are positions, which hasStableIds reports as stable.
            return position;
        }

        abstract protected int getSelectedPosition();

        abstract protected CharSequence getText1(T obj);

        @Override
        public boolean hasStableIds() {
            return true;
        }

        protected void onClick(int position) {
            // Do nothing
        }
    }
}
