/*
 * Shows joined paragraphs collapsed to a fixed number of lines, ending in an ellipsis and a
 * colored "see more" label, and animates the view's height between that collapsed form and the
 * full text. setParagraphs builds both forms and then calls ellipseText. ellipseText reads the
 * current Layout and cuts the text so the label fits on the last allowed line. A width change sets
 * a flag in onSizeChanged, so onLayout repeats that cut at the new width. expand, collapse and
 * toggle share the animating, expanded and expandable flags, and expand does nothing until
 * ellipseText has found the text too long.
 */
package com.eltatra.android.ui.views;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.common.base.Joiner;
import com.google.common.base.Strings;
import com.eltatra.android.R;
import com.eltatra.android.animation.SimpleAnimatorListener;

public class ExpandableParagraphTextView extends AppCompatTextView {

  /**
   * Put between the cut text and the see-more label, and measured together with the label when
   * deciding how much to cut.
   */
  private static final String ELLIPSE = "\u2026 ";

  /**
   * Line limit of the collapsed form, applied in init and restored when collapsing.
   */
  private int maxLines = 2;
  private long animationDuration = 300;
  private boolean expanded = false;
  private boolean animating = false;
  /**
   * Set only by ellipseText when the last allowed line was ellipsized; until then expand does
   * nothing.
   */
  private boolean expandable = false;
  /**
   * Set by onSizeChanged on a width change so that the next onLayout rebuilds the cut against the
   * new line widths.
   */
  private boolean sizeChanged = false;

  private int expandedHeight;
  private int collapsedHeight;
  private Spannable seeMoreText;
  private String expandedText;
  private Spannable collapsedText;

  public ExpandableParagraphTextView(Context context) {
    super(context);
    init(null, 0);
  }

  public ExpandableParagraphTextView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    init(attrs, 0);
  }

  public ExpandableParagraphTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(attrs, defStyleAttr);
  }

  /**
   * Builds collapsedText only when the layout shows exactly maxLines lines and the last one is
   * ellipsized; in any other case every field stays as it was. It works from the live Layout, so
   * the result is only as current as the last layout pass.
   */
  private void ellipseText() {
    CharSequence text = getText();
    Paint paint = getPaint();
    SpannableStringBuilder ellipsizeStr = new SpannableStringBuilder(ELLIPSE);
    ellipsizeStr.append(seeMoreText);
    float seeMoreWidth = paint.measureText(ellipsizeStr, 0, ellipsizeStr.length());

    if (maxLines == getLineCount()) {
      int maxTextLine = this.maxLines - 1;
      if (getLayout().getEllipsisCount(maxTextLine) > 0) {

        expandable = true;

        int firstLineEndIdx = getLayout().getLineEnd(0);
        CharSequence firstLineSeq = text.subSequence(0, firstLineEndIdx);
        float firstLineWidth = paint.measureText(firstLineSeq, 0, firstLineSeq.length());

        int maxTextLineStartIndex = getLayout().getLineStart(maxTextLine);
        int maxTextEllipseStartIndex = maxTextLineStartIndex + getLayout().getEllipsisStart(maxTextLine);

        CharSequence s = text.subSequence(maxTextLineStartIndex, maxTextEllipseStartIndex);
        // offset counts the characters dropped from the end of s; the do-while always drops at
        // least one and stops once only one character would remain.
        int offset = 0;
        CharSequence trimmed;
        // Shorten the last visible line until it plus the "see more" text fits the first line's width
        do {
          offset++;
          trimmed = s.subSequence(0, s.length() - offset);
        } while (offset < s.length() - 1
            && paint.measureText(trimmed, 0, trimmed.length()) + seeMoreWidth > firstLineWidth);

        // Example: if the last line starts at index 50 and its ellipsis starts 30 characters in,
        // maxTextEllipseStartIndex is 80; with offset 5 this keeps text[0, 74).
        collapsedText = new SpannableString(text.subSequence(0, maxTextEllipseStartIndex - 1 - offset));

        // The newline at the last line's start index puts the kept tail on its own line, and the
        // ellipsis plus label are appended after it.
        collapsedText = new SpannableStringBuilder(collapsedText)
            .insert(maxTextLineStartIndex, "\n")
            .append(ellipsizeStr);

        // Turns off the TextView's own truncation, since the built text already ends with its own
        // ellipsis.
        setEllipsize(null);

        // While expanded the full text stays on screen, and collapsedText is only kept for the
        // next collapse.
        if (!expanded) {
          setText(collapsedText);
        }

      }
    }
  }

  private void init(AttributeSet attrs, int defStyle) {

    setMaxLines(maxLines);

    setSeeMoreText(getContext().getString(R.string.see_more_lowercase), getResources().getColor(R.color.green_600));

  }

  /**
   * Animates from the current measured height down to the collapsedHeight recorded by the last
   * expand, then restores the line limit, the collapsed text and wrap_content height.
   */
  public void collapse() {

    if (!animating) {

      animating = true;
      expanded = false;

      expandedHeight = getMeasuredHeight();

      ValueAnimator valueAnimator = ValueAnimator.ofInt(expandedHeight, collapsedHeight);
      valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
          // TextView.setHeight pins both the minimum and maximum height to the value, so each
          // frame fixes the height exactly.
          setHeight((Integer) animation.getAnimatedValue());
        }
      });

      valueAnimator.addListener(new SimpleAnimatorListener() {
        @Override
        public void onAnimationEnd(Animator animation) {
          super.onAnimationEnd(animation);

          // The line limit is restored before the text is swapped, so the collapsed text is laid
          // out within maxLines.
          setMaxLines(maxLines);

          setText(collapsedText);

          ViewGroup.LayoutParams layoutParams = getLayoutParams();
          layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
          setLayoutParams(layoutParams);

          // Cleared only when the animation ends, so calls that arrive while it runs are ignored.
          animating = false;

        }
      });

      valueAnimator.setDuration(animationDuration).start();

    }

  }

  /**
   * Measures twice at the current width with unbounded height. The first pass, with the collapsed
   * text, gives the start height; the second, after lifting the line limit and setting the full
   * text, gives the end height.
   */
  public void expand() {

    if (expandable && !animating) {

      animating = true;

      expanded = true;

      int widthSpec = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
      int heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);

      measure(widthSpec, heightSpec);
      collapsedHeight = getMeasuredHeight();

      // Without lifting the limit first, the second measure would still be capped at maxLines and
      // the animation would not grow.
      setMaxLines(Integer.MAX_VALUE);
      setText(expandedText);

      measure(widthSpec, heightSpec);
      expandedHeight = getMeasuredHeight();

      ValueAnimator valueAnimator = ValueAnimator.ofInt(collapsedHeight, expandedHeight);
      valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
          setHeight((Integer) animation.getAnimatedValue());
        }
      });
      valueAnimator.addListener(new SimpleAnimatorListener() {
        @Override
        public void onAnimationEnd(Animator animation) {
          super.onAnimationEnd(animation);

          // Undoes the minimum and maximum heights that setHeight pinned during the animation, so
          // the view can size to its content again.
          setMaxHeight(Integer.MAX_VALUE);
          setMinHeight(0);

          ViewGroup.LayoutParams layoutParams = getLayoutParams();
          layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
          setLayoutParams(layoutParams);

          animating = false;

        }
      });

      valueAnimator.setDuration(animationDuration).start();

    }

  }

  /**
   * Picks collapse or expand from the expanded flag; does nothing while an animation is running.
   */
  public void toggle() {

    if (!animating) {

      if (expanded) {
        collapse();
        // Runs right after collapse starts its animation, not when that animation ends.
        setMaxLines(maxLines);
      } else {
        expand();
      }

    }

  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    // Deferred to onLayout so that getLayout and getLineCount already reflect the new width.
    if (sizeChanged) {
      sizeChanged = false;
      ellipseText();
    }
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    if (w != oldw) {
      sizeChanged = true;
    }
  }

  /**
   * Null or empty entries are set to null in the caller's own array and then skipped by the
   * joiner. Example: ("A", "", "B") gives expanded "A\n\nB" and collapsed "A  B", because each
   * newline becomes a space.
   */
  public void setParagraphs(String... paragraphs) {

    for (int i = 0; i < paragraphs.length; i++) {
      String p = paragraphs[i];
      if (Strings.isNullOrEmpty(p)) paragraphs[i] = null;
    }

    expandedText = Joiner.on("\n\n")
        .skipNulls()
        .join(paragraphs);
    collapsedText = new SpannableString(expandedText.replaceAll("\n", " "));
    if (expanded) {
      setText(expandedText);
    } else {
      setText(collapsedText);
    }
    // Replaces collapsedText with the cut version when the current layout shows an ellipsis on the
    // last allowed line.
    ellipseText();
  }

  /**
   * A null label becomes an empty one, so measuring in ellipseText still works. The color span
   * covers the whole label, and a new label only shows after the next ellipseText.
   */
  public void setSeeMoreText(String seeMoreText, int color) {
    if (seeMoreText != null) {
      SpannableString ss = new SpannableString(seeMoreText);
      ss.setSpan(new ForegroundColorSpan(color), 0, seeMoreText.length(), 0);
      this.seeMoreText = ss;
    } else {
      this.seeMoreText = new SpannableString("");
    }
  }
}
