/*
 * Shows a vertical list of checkable choices and publishes the checked ones as a stream.
 * setChoices inflates one row per choice, tags the row with its choice, and binds it with either
 * the image layout or the text-only layout, chosen from attributes at construction. Every checkbox
 * change, and the end of setChoices, runs handleToggle. It walks the rows, writes each checkbox
 * state back into its choice's isChecked and emits the checked list through the subject behind
 * selectedChoices.
 */
package com.eltatra.android.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.bumptech.glide.Glide
import com.eltatra.android.R
import com.eltatra.android.ui.RoundedAvatarTarget
import com.eltatra.android.ui.views.extension.setVisible
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class MultipleChoiceView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

  @LayoutRes
  private var layoutResource: Int = R.layout.view_selectable_choice
  private val selectedChoicesSubject =
    BehaviorSubject.createDefault<List<ChoiceConfigurationPresentation>>(emptyList())

  /**
   * Exposed as a plain Observable so callers can only subscribe; as a BehaviorSubject it starts
   * with an empty list and replays the latest list to each new subscriber.
   */
  val selectedChoices: Observable<List<ChoiceConfigurationPresentation>> = selectedChoicesSubject

  init {
    orientation = VERTICAL
    attrs?.let {
      val styledAttrs = context.obtainStyledAttributes(
        it,
        R.styleable.MultipleChoiceView,
        defStyleAttr,
        0
      )
      // mcv_textOnly selects the text-only choice layout
      layoutResource = if (styledAttrs.getBoolean(R.styleable.MultipleChoiceView_mcv_textOnly, false))
        R.layout.view_selectable_text_choice
      else
        R.layout.view_selectable_choice
      styledAttrs.recycle()
    }
  }

  private fun bindCheckbox(choiceView: View, choice: ChoiceConfigurationPresentation) {
    val checkbox: CheckBox = choiceView.findViewById(R.id.checkbox)
    // The state is set before the listener below is attached, so binding does not fire
    // handleToggle once per row.
    checkbox.isChecked = choice.isChecked

    // Tapping anywhere on the row flips the checkbox, which in turn triggers the change listener.
    choiceView.setOnClickListener {
      choiceView.findViewById<CheckBox>(R.id.checkbox).isChecked =
          !choiceView.findViewById<CheckBox>(R.id.checkbox).isChecked
    }
    checkbox.setOnCheckedChangeListener { _, _ -> handleToggle() }
  }

  private fun bindImageChoice(
    choiceView: View,
    choice: ChoiceConfigurationPresentation
  ) {
    choiceView.findViewById<TextView>(R.id.description).apply {
      setVisible(!choice.description.isNullOrBlank())
      text = choice.description
    }

    bindCheckbox(choiceView, choice)

    choiceView.findViewById<ImageView>(R.id.choiceImage).apply {
      setVisible(!choice.imageUrl.isNullOrBlank())
    }

    // Loads only when imageUrl is non-null, showing the placeholder until the bitmap reaches the
    // rounded target.
    choice.imageUrl?.let { imageUrl ->
      Glide.with(context)
        .asBitmap()
        .load(imageUrl)
        .placeholder(R.drawable.ic_paw_placeholder).into(
          RoundedAvatarTarget(choiceView.findViewById(R.id.choiceImage))
        )
    }
    choiceView.findViewById<View>(R.id.divider).apply {
      setVisible(choice.showDivider)
    }
  }

  /**
   * Rows without a checkbox or without a choice tag are skipped, and the emitted list keeps row
   * order.
   */
  private fun handleToggle() {
    val checked = mutableListOf<ChoiceConfigurationPresentation>()
    (0 until childCount).forEach { index ->
      getChildAt(index)?.findViewById<CheckBox>(R.id.checkbox)?.let { cb ->
        getChildAt(index).tag.let {
          (it as? ChoiceConfigurationPresentation)?.let { choice ->
            choice.isChecked = cb.isChecked
            if (choice.isChecked) {
              checked.add(choice)
            }
          }
        }
      }
    }
    selectedChoicesSubject.onNext(checked)
  }

  fun setChoices(choices: List<ChoiceConfigurationPresentation>) {
    removeAllViews()
    choices.forEach { choice ->
      val choiceView = LayoutInflater.from(context).inflate(layoutResource, null).apply {
        // The tag is how handleToggle maps a row back to its choice.
        tag = choice
        findViewById<TextView>(R.id.title).text = choice.title
      }
      // Image rows also bind description, image and divider before the checkbox; text-only rows
      // bind just the checkbox.
      if (layoutResource != R.layout.view_selectable_text_choice) {
        bindImageChoice(choiceView, choice)
      } else {
        bindCheckbox(choiceView, choice)
      }
      addView(choiceView)
    }
    // Emits the initial selection so subscribers see which supplied choices start checked.
    handleToggle()
  }
}
