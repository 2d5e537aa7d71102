/*
 * Lets the user pick a cancellation reason from a radio list and, when the reason's key is
 * "other", type free text into an input that animates open and closed. Reasons come from an
 * injected LiveData, and the choice and typed text go into two more injected LiveData holders,
 * from which a re-created list restores its checked button. Every change of choice or text re-runs
 * updateFormValidation, which marks the review button activated. The review button checks again at
 * click time, then opens CancelConfirmationFragment on the back stack or shows a Snackbar. Only
 * one expand or collapse animator runs at a time.
 */
package com.eltatra.android.ui.assignment.cancel

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.Button
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.eltatra.android.R
import com.eltatra.android.api.ServiceTypeSlug
import com.eltatra.android.injection.BaseRoverFragment
import com.eltatra.android.tracking.AnalyticEvent
import javax.inject.Inject

class CancelReasonFragment : BaseRoverFragment() {

  @Inject lateinit var serviceType: ServiceTypeSlug
  @Inject lateinit var cancellationReasonsLiveData: CancellationReasonsLiveData
  @Inject lateinit var selectedReasonLiveData: SelectedReasonLiveData
  @Inject lateinit var userEnteredTextLiveData: UserEnteredTextLiveData

  /**
   * Holds the running expand or collapse animation so the next one can cancel it first.
   */
  private var otherInputAnimator: ValueAnimator? = null

  companion object {

    fun newInstance(): CancelReasonFragment {
      return CancelReasonFragment()
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.fragment_cancel_reason, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Quantity 2 selects the plural form of the service type's short name for the title.
    val conversationTypeStr = resources.getQuantityString(serviceType.displayableText.shortName, 2)
    requireView().findViewById<TextView>(R.id.title).text = getString(R.string.cancellation_title, conversationTypeStr)
    // Each emission inflates one radio button per reason and then re-checks the previously saved
    // reason; indexOf returns -1 when that reason is absent or nothing is saved, and check(-1)
    // leaves the group unchecked.
    cancellationReasonsLiveData.observe(viewLifecycleOwner, Observer { reasons ->
      val checkedId = reasons?.indexOf(selectedReasonLiveData.value) ?: -1
      // Each radio button's id is the index of its reason in the list
      reasons?.forEachIndexed { i, reason ->
        val rbn = layoutInflater.inflate(R.layout.r_radio_button, requireView().findViewById<RadioGroup>(R.id.reasonsRadioGroup), false) as RadioButton
        rbn.id = i
        rbn.text = reason.label
        requireView().findViewById<RadioGroup>(R.id.reasonsRadioGroup).addView(rbn)
      }
      requireView().findViewById<RadioGroup>(R.id.reasonsRadioGroup).check(checkedId)
      updateFormValidation()
    })

    requireView().findViewById<RadioGroup>(R.id.reasonsRadioGroup).setOnCheckedChangeListener { _, _checkedId ->
      if (_checkedId >= 0) {
        // Works only because button ids equal list indices, so the checked id doubles as the list
        // position.
        selectedReasonLiveData.value = cancellationReasonsLiveData.value?.get(_checkedId)
        if (selectedReasonLiveData.value?.key == "other") {
          expandOtherInput()
        } else {
          collapseOtherInput()
        }
      }
      updateFormValidation()
    }

    requireView().findViewById<TextInputEditText>(R.id.otherInput).addTextChangedListener(object : TextWatcher {
      override fun afterTextChanged(s: Editable?) {
        // Keeps the stored text in step with every edit, so a later expand can refill the field.
        userEnteredTextLiveData.value = s.toString()
        updateFormValidation()
      }

      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

      }

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

      }
    })

    requireView().findViewById<Button>(R.id.reviewButton).setOnClickListener {
      // isFormValid returns true when no reason is stored at all, so the null check is what
      // rejects an empty choice.
      if (isFormValid() && selectedReasonLiveData.value != null) {
        AnalyticEvent(AnalyticEvent.Type.InquiryCancelPickedReason).send()
        if (selectedReasonLiveData.value != null) {
          // Copies the field's current text into the stored text whatever reason was picked, just
          // before navigating.
          requireView().findViewById<TextInputEditText>(R.id.otherInput).text
              ?.toString()
              ?.let { userEnteredTextLiveData.value = it }

          // Adding to the back stack lets Back return to this picker.
          requireFragmentManager()
              .beginTransaction()
              .replace(R.id.content_frame, CancelConfirmationFragment.newInstance())
              .addToBackStack(null)
              .commit()
        }
      } else {
        Snackbar.make(requireView().findViewById<Button>(R.id.reviewButton), R.string.cancellation_no_reason_selected_validation, Snackbar.LENGTH_SHORT).show()
      }
    }

    updateFormValidation()
  }

  override fun updateAnalyticsValues() {
    screenName = "cancellation-reason-picker"
    pageCategory = "inbox"
  }

  private fun updateFormValidation() {
    // isActivated only changes how the button looks; clicks still reach the listener, which
    // validates again.
    requireView().findViewById<Button>(R.id.reviewButton)?.isActivated = isFormValid()
  }

  private fun isFormValid(): Boolean {
    // A reason keyed "other" needs non-empty text: "other" with "" gives false, "other" with
    // "late" gives true, and any other key or no reason gives true.
    if (selectedReasonLiveData.value?.key == "other") {
      return requireView().findViewById<TextInputEditText>(R.id.otherInput).text?.toString()?.isNotEmpty() == true
    }

    return true
  }

  private fun expandOtherInput() {
    // Cancelling fires the old listener's onAnimationCancel; a cancelled collapse sets the wrapper
    // GONE, which is why VISIBLE is set after this call.
    otherInputAnimator?.cancel()
    // setText fires the text watcher, which writes the same value back and re-runs validation.
    requireView().findViewById<TextInputEditText>(R.id.otherInput).setText(userEnteredTextLiveData.value)

    val wrapperView = requireView().findViewById<FrameLayout>(R.id.otherInputWrapper)
    wrapperView.visibility = View.VISIBLE

    val actualHeight: Int
    // A zero measured height means the input has never been laid out, so it is measured
    // unconstrained to find its natural height.
    if (requireView().findViewById<TextInputEditText>(R.id.otherInput).measuredHeight == 0) {
      requireView().findViewById<TextInputEditText>(R.id.otherInput).measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
      actualHeight = requireView().findViewById<TextInputEditText>(R.id.otherInput).measuredHeight
    } else {
      actualHeight = requireView().findViewById<TextInputEditText>(R.id.otherInput).measuredHeight
    }
    // Pinning the input to its full height keeps it from squeezing while the wrapper grows; with a
    // 120 px input the wrapper animates from 0 to 120.
    requireView().findViewById<TextInputEditText>(R.id.otherInput).layoutParams.height = actualHeight

    val animator = ValueAnimator.ofInt(0, actualHeight)
    animator.interpolator = AccelerateDecelerateInterpolator()
    animator.addUpdateListener { animation ->
      val value = animation.animatedValue as Int
      // Each frame sets the wrapper's height directly and requests a new layout so the growth
      // shows.
      wrapperView.layoutParams.height = value

      wrapperView.requestLayout()
    }
    animator.addListener(ExpandAnimationListener(requireView().findViewById(R.id.otherInputWrapper), requireView().findViewById(R.id.otherInput)))
    animator.duration = resources.getInteger(R.integer.animation_duration).toLong()
    otherInputAnimator = animator
    animator.start()
  }

  private fun collapseOtherInput() {
    otherInputAnimator?.cancel()
    // A hidden wrapper has nothing to collapse, so no animator is started.
    if (requireView().findViewById<FrameLayout>(R.id.otherInputWrapper).visibility == View.VISIBLE) {
      // Starts from the input's current laid-out height and shrinks the wrapper to 0.
      val startHeight = requireView().findViewById<TextInputEditText>(R.id.otherInput).height
      requireView().findViewById<TextInputEditText>(R.id.otherInput).layoutParams.height = startHeight

      val animator = ValueAnimator.ofInt(startHeight, 0)
      animator.interpolator = AccelerateDecelerateInterpolator()
      val wrapperView = requireView().findViewById<FrameLayout>(R.id.otherInputWrapper)
      animator.addUpdateListener { animation ->
        val value = animation.animatedValue as Int
        wrapperView.layoutParams.height = value

        wrapperView.requestLayout()
      }
      animator.addListener(CollapseAnimationListener(requireView().findViewById(R.id.otherInputWrapper), requireView().findViewById(R.id.otherInput)))
      animator.duration = resources.getInteger(R.integer.animation_duration).toLong()
      otherInputAnimator = animator
      animator.start()
    }
  }

  /**
   * Ends or cancels a collapse by hiding the wrapper and putting both heights back to
   * WRAP_CONTENT, so the next expand measures afresh.
   */
  private class CollapseAnimationListener(private val view: View, private val child: View) : Animator.AnimatorListener {

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
      view.visibility = View.GONE
      view.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
      child.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun onAnimationCancel(animation: Animator) {
      view.visibility = View.GONE
      view.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
      child.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun onAnimationStart(animation: Animator) {
    }
  }

  /**
   * Ends or cancels an expand by putting both heights back to WRAP_CONTENT, so the wrapper can
   * follow the input's height, then focuses the input.
   */
  private class ExpandAnimationListener(private val view: View, private val child: View) : Animator.AnimatorListener {

    override fun onAnimationRepeat(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
      view.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
      child.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
      view.requestLayout()
      child.requestFocus()
    }

    override fun onAnimationCancel(animation: Animator) {
      view.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
      child.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
      view.requestLayout()
      child.requestFocus()
    }

    override fun onAnimationStart(animation: Animator) {

    }
  }
}
