/*
 * Shows an info icon that opens an alert dialog with a title and body when tapped. init reads
 * title, body, image and tint from attributes, falling back to the default info drawable and a
 * gray tint selector, and makes the view clickable. performClick builds the dialog from whatever
 * getTitle and getBody return at tap time, so the setters can change it later.
 */
package com.eltatra.android.ui.widgets;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.ImageViewCompat;

import com.eltatra.android.R;

public class MoreInfoView extends AppCompatImageView {
    private CharSequence title;
    private CharSequence body;

    public MoreInfoView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public MoreInfoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public MoreInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.MoreInfoView, defStyleAttr, 0);
        // Title is set only when the attribute exists, while body is always set and is null when
        // its attribute is absent.
        if (a.hasValue(R.styleable.MoreInfoView_miv_title)) {
            setTitle(a.getText(R.styleable.MoreInfoView_miv_title));
        }

        setBody(a.getText(R.styleable.MoreInfoView_miv_body));

        if (a.hasValue(R.styleable.MoreInfoView_miv_image)) {
            setImageDrawable(a.getDrawable(R.styleable.MoreInfoView_miv_image));
        } else {
            setImageResource(R.drawable.ic_24_info);
        }

        if (a.hasValue(R.styleable.MoreInfoView_miv_imageTint)) {
            ImageViewCompat.setImageTintList(this, a.getColorStateList(R.styleable.MoreInfoView_miv_imageTint));
        } else {
            ImageViewCompat.setImageTintList(this, ResourcesCompat.getColorStateList(getResources(), R.color.gray_3_selector, null));
        }

        a.recycle();

        // Lets taps reach performClick even with no listener attached.
        setClickable(true);
    }

    public CharSequence getBody() {
        return body;
    }

    public CharSequence getTitle() {
        return title;
    }

    @Override
    public boolean performClick() {
        // super.performClick returns true when an OnClickListener was set and run; that listener
        // then handles the tap and no dialog opens.
        if (super.performClick()) return true;

        AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
        // A null title leaves the dialog without a title.
        if (getTitle() != null) {
            alert.setTitle(getTitle());
        }

        alert.setMessage(getBody())
                .setPositiveButton(R.string.dismiss, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //no-op
                    }
                }).show();

        return true;
    }

    public void setBody(CharSequence body) {
        this.body = body;
    }

    public void setTitle(CharSequence title) {
        this.title = title;
    }
}
