/*
 * Helpers for an icon font loaded from assets into one shared static Typeface. Icons are strings
 * in that font, wrapped by Icon, and are turned into styled spans, formatted text or bitmaps.
 * Spans, applyMenuIcon and bitmap drawing all read typeFace when they run, so init or getTypeFace
 * must run first. Named Icons register themselves in a static cache so find can look them up by
 * name.
 */
package com.eltatra.android.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.ClickableSpan;
import android.text.style.MetricAffectingSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import com.google.common.collect.Maps;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FontRover {
    /**
     * Matches {digits}, {{} and {}}; the last two are escapes that emit a literal { or }.
     */
    static Pattern formatter = Pattern.compile("\\{([0-9]+|\\{|\\})\\}");
    /**
     * Named aliases that reuse another icon's glyph string and are entered in the Icon cache under
     * these names.
     */
    public static final FontRover.Icon ALIAS_FUTURE_SERVICE_DOG_WALKING = new FontRover.Icon("dog-walking", Icons.HAS_DOGS);
    public static final FontRover.Icon ALIAS_FUTURE_SERVICE_CAT_CARE = new FontRover.Icon("cat-care", Icons.HAS_CATS);

    /**
     * Appends a space and the info icon, with a clickable span covering those appended characters
     * that opens a dialog showing help_text. A null or empty help text returns src unchanged.
     */
    public static CharSequence addHelpText(CharSequence src, final String help_text) {
        if (help_text == null || help_text.length() == 0)
            return src;

        SpannableStringBuilder helpText = new SpannableStringBuilder(src).append(" ").append(Icons.INFO.toString());
        helpText.setSpan(clickableSpan(new View.OnClickListener() {
            public void onClick(View v) {
                new AlertDialog.Builder(v.getContext())
                    .setMessage(help_text)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .show();
            }
        }), src.length(), helpText.length(), 0);

        return helpText;
    }

    /**
     * Stays null until init loads the font.
     */
    static Typeface typeFace = null;

    public static TextView applyMenuIcon(TextView f, Icon g) {
        // Null arguments leave f untouched; f is returned either way so calls can be chained.
        if (f != null && g != null) {
            f.setTypeface(typeFace);
            f.setText(g.toString());
        }

        return f;
    }

    /**
     * The span draws in the icon typeface and exposes a fresh icon-font span as its underlying
     * style. Because updateDrawState does not call the superclass, ClickableSpan's link color and
     * underline are not applied.
     */
    public static Object clickableSpan(final View.OnClickListener listener) {
        final ClickableSpan cs = new ClickableSpan() {
            public CharacterStyle wrapped = span();

            @Override
            public CharacterStyle getUnderlying() {
                return wrapped;
            }

            public void onClick(View v) {
                listener.onClick(v);
            }

            public void updateDrawState(TextPaint ds) {
                ds.setTypeface(typeFace);
            }
        };

        return cs;
    }

    private static Bitmap createBitmapCompat(DisplayMetrics dm, int px) {
        return Bitmap.createBitmap(dm, px, px, Bitmap.Config.ARGB_8888);
    }

    public static Bitmap fabIcon(Context context, Icon g) {
        return icon(context, 32, g, Color.WHITE);
    }

    /**
     * Copies the text between markers and replaces each {n} with icons[n], setting the font span
     * on the last character appended. Each n must be less than icons.length. Example: "A{0}B"
     * gives A, the glyph, then B.
     */
    public static SpannableStringBuilder format(String msg, Icon... icons) {
        SpannableStringBuilder b = new SpannableStringBuilder();
        Matcher matcher = formatter.matcher(msg);
        int start = 0;
        while (matcher.find()) {
            b.append(msg, start, matcher.start());
            start = matcher.end();
            String numstr = matcher.group(1);
            if ("{".equals(numstr)) {
                b.append("{");
            } else if ("}".equals(numstr)) {
                b.append("}");
            } else {
                int i = Integer.parseInt(numstr);
                b.append(icons[i].toString());
                b.setSpan(FontRover.span(), b.length() - 1, b.length(), 0);
            }
        }

        // Appends any text after the last marker.
        if (start < msg.length())
            b.append(msg, start, msg.length());

        return b;
    }

    /**
     * Loads the font lazily on first request.
     */
    public static Typeface getTypeFace(Context c) {
        if (typeFace == null) {
            init(c);
        }
        return  typeFace;
    }

    public static Bitmap icon(Context context, int targetSize, Icon g, int color) {
        return FontRover.icon(context, targetSize, g, color, Color.TRANSPARENT);
    }

    public static void init(Context context) {
        typeFace = Typeface.createFromAsset(context.getAssets(), "fonts/rover-icomoon.ttf");

        // touch Icons so that its constants get created
        Icons.ADB.toString();
    }

    public static Drawable menuIcon(Context context, Icon g) {
        // Passing 0 as the background equals Color.TRANSPARENT, so no square is filled.
        return new BitmapDrawable(context.getResources(), icon(context, 28, g, Color.WHITE, 0));
    }

    public static MetricAffectingSpan span() {
        MetricAffectingSpan span = new MetricAffectingSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setTypeface(typeFace);
            }

            @Override
            public void updateMeasureState(TextPaint p) {
                p.setTypeface(typeFace);
            }
        };

        return span;
    }

    /**
     * score must be non-null because it is unboxed. Example for x = 3: score 2 gives difference -1
     * and an outline star, 2.5 gives -0.5 and a half star, and 3.2 gives 0.2 and a full star.
     */
    public static FontRover.Icon star(int x, Float score) {
        float difference = score - x;

        if (difference <= -1)
            return Icons.STAR_OUTLINE;
        else if (difference >= 0)
            return Icons.STAR2;
        else
            return Icons.STAR_HALF;
    }

    /**
     * Holds a glyph string s and an optional name. Each named Icon is put into the shared cache,
     * and a later Icon with the same name replaces the earlier one.
     */
    public static class Icon {
        final public String name;
        final public String s;

        static Map<String, Icon> cache = null;

        Icon(Icon icon) {
            this(icon.toString());
        }

        Icon(String name, Icon g) {
            this(name, g.toString());
        }

        Icon(String s) {
            this(null, s);
        }

        Icon(String name, String s) {
            this.name = name;
            this.s = s;
            if (name != null) {
                if (cache == null) {
                    cache = Maps.newHashMap();
                }
                cache.put(name, this);
            }
        }
        /**
         * Unknown names fall back to Icons.ERROR instead of returning null.
         */
        public static FontRover.Icon find(String name) {
            Icon icon = cache.get(name);
            if (icon == null)
                return Icons.ERROR;
            else
                return icon;
        }

        /**
         * Creates an unnamed Icon, so it is never put in the cache.
         */
        public static FontRover.Icon fromResource(Context c, @StringRes int res) {
            return new Icon(c.getString(res));
        }

        public String toString() {
            return s;
        }
    }

    public static Bitmap icon(Context context, int targetSize, Icon g, int color, int backgroundColor) {
        return icon(context, targetSize, g.toString(), color, backgroundColor);
    }

    public static Drawable menuIcon(Context context, Icon g, int color) {
        return new BitmapDrawable(context.getResources(), FontRover.icon(context, 28, g, color, Color.TRANSPARENT));
    }

    public static Bitmap icon(Context context, int targetSize, String g, int color) {
        return FontRover.icon(context, targetSize, g, color, Color.TRANSPARENT);
    }

    public static Bitmap icon(Context context, int targetSize, String g, int color, int backgroundColor) {
        final DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Sizes are in dp: 32 at density 3.0 gives a 96-pixel square.
        int px = (int) (targetSize * dm.density);
        // Integer arithmetic runs before the float conversion: 96 * 90 / 100 gives 86.
        float size = px * 90 / 100;
        Bitmap bitmap = createBitmapCompat(dm, px);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new TextPaint();
        if (backgroundColor != Color.TRANSPARENT) {
            paint.setColor(backgroundColor);
            canvas.drawRect(0, 0, px, px, paint);
        }
        paint.setTypeface(typeFace);
        paint.setTextSize(size);
        paint.setAntiAlias(true);

        final Path path = new Path();
        paint.getTextPath(g, 0, g.length(), 0, 0, path);
        final RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        // Offsets the glyph outline by its measured bounds so the shape, not the text baseline, is
        // centered in the square.
        float left = (px - bounds.width()) / 2f - bounds.left;
        float top  = (px - bounds.height()) / 2f - bounds.top;

        Path p = new Path();

        p.addPath(path, left, top);

        paint.setColor(color);
        canvas.drawPath(p, paint);

        return bitmap;
    }

    /**
     * One icon per position 1 to 5. Example: v = 3.5 gives full, full, full, half and outline
     * stars.
     */
    public static CharSequence star(float v) {
        Icon[] stars = new Icon[5];

        for(int i = 0; i < stars.length; ++i) {
            stars[i] = FontRover.star(i + 1, v);
        }

        return format("{0}{1}{2}{3}{4}", stars);
    }

    public static CharSequence star(float v, int votes) {
        Icon[] stars = new Icon[5];

        for(int i = 0; i < stars.length; ++i) {
            stars[i] = FontRover.star(i + 1, v);
        }
        // The vote count is spliced in as plain text; it has no braces, so format leaves it as
        // literal text.
        return format("{0}{1}{2}{3}{4} (" + votes + ")", stars);
    }
}
