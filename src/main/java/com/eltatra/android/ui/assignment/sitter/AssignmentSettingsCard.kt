/*
 * Shows a card that first offers a yes/no prompt and later shows a confirmed or unavailable result
 * with the current address. The state field decides which children updateViews hides or reveals
 * through the constraint layout and which click handlers it wires. Both lateinit fields are read
 * by updateViews or its click handlers, so callers must call setListener before any tap and
 * setData before entering a confirmed or unavailable state. The intermediate states show a
 * message, then post a delayed setState that moves the card to its final state after three
 * seconds.
 */
package com.eltatra.android.ui.assignment.sitter

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.eltatra.android.R
import com.eltatra.android.ui.views.RConstraintLayout
import com.eltatra.api.models.Address
import com.eltatra.api.models.AssignmentSettings

class AssignmentSettingsCard : CardView {

  /**
   * Starts as UNKNOWN, so the constructors draw the yes/no prompt. Every later change must go
   * through setState so that the views are redrawn.
   */
  private var state: SettingsState = SettingsState.UNKNOWN

  /**
   * Each constructor inflates the same layout into this card before calling updateViews, because
   * updateViews looks up its children by id.
   */
  constructor(context: Context) : super(context, null) {
    LayoutInflater.from(getContext()).inflate(R.layout.assignment_settings_availability_card, this, true)
    updateViews()
  }

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
    LayoutInflater.from(getContext()).inflate(R.layout.assignment_settings_availability_card, this, true)
    updateViews()
  }

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    LayoutInflater.from(getContext()).inflate(R.layout.assignment_settings_availability_card, this, true)
    updateViews()
  }

  private fun updateViews() {

    when (state) {
      SettingsState.UNKNOWN -> {
        findViewById<RConstraintLayout>(R.id.constraintLayout).hide(findViewById<TextView>(R.id.message))
        findViewById<RConstraintLayout>(R.id.constraintLayout).hide(findViewById<LinearLayout>(R.id.settingsLayout))
        findViewById<RConstraintLayout>(R.id.constraintLayout).reveal(findViewById<TextView>(R.id.promptTitle))
        findViewById<RConstraintLayout>(R.id.constraintLayout).reveal(findViewById<LinearLayout>(R.id.buttonLayout))
        // These lambdas read listener only when a button is clicked. So setListener may be called
        // after construction, but it must come before the first tap.
        findViewById<Button>(R.id.yes).setOnClickListener { listener.onYes() }
        findViewById<Button>(R.id.no).setOnClickListener { listener.onNo() }
      }
      SettingsState.CONFIRMED -> {
        findViewById<RConstraintLayout>(R.id.constraintLayout).hide(findViewById<TextView>(R.id.message))
        findViewById<RConstraintLayout>(R.id.constraintLayout).hide(findViewById<TextView>(R.id.promptTitle))
        findViewById<RConstraintLayout>(R.id.constraintLayout).hide(findViewById<LinearLayout>(R.id.buttonLayout))

        findViewById<TextView>(R.id.settingsTitle).setTextColor(ContextCompat.getColor(getContext(), R.color.green_700))
        findViewById<TextView>(R.id.settingsTitle).text = resources.getString(R.string.asa_confirmed_title)
        findViewById<RConstraintLayout>(R.id.constraintLayout).reveal(findViewById<LinearLayout>(R.id.settingsLayout))
        // Reading settingsData requires setData to have been called first, or the lateinit access
        // throws.
        findViewById<TextView>(R.id.settingsAddress).text = Address.singleLine(settingsData.currentAddress)

        // In a final state, tapping anywhere on the card asks the listener to reload the settings.
        this.setOnClickListener { listener.loadSettings() }
      }
      SettingsState.UNAVAILABLE -> {
        findViewById<RConstraintLayout>(R.id.constraintLayout).hide(findViewById<TextView>(R.id.message))
        findViewById<RConstraintLayout>(R.id.constraintLayout).hide(findViewById<TextView>(R.id.promptTitle))
        findViewById<RConstraintLayout>(R.id.constraintLayout).hide(findViewById<LinearLayout>(R.id.buttonLayout))

        findViewById<TextView>(R.id.settingsTitle).setTextColor(ContextCompat.getColor(getContext(), R.color.text_secondary))
        findViewById<TextView>(R.id.settingsTitle).text = resources.getString(R.string.asa_unavailable_title)
        findViewById<RConstraintLayout>(R.id.constraintLayout).reveal(findViewById<LinearLayout>(R.id.settingsLayout))
        findViewById<TextView>(R.id.settingsAddress).text = Address.singleLine(settingsData.currentAddress)

        this.setOnClickListener { listener.loadSettings() }
      }
      // Leaves the settings layout as it is and replaces the buttons with a message. After 3000 ms
      // it switches to CONFIRMED on the Looper of the thread that made the Handler.
      SettingsState.CONFIRMED_INTERMEDIATE -> {
        findViewById<RConstraintLayout>(R.id.constraintLayout).hide(findViewById<LinearLayout>(R.id.buttonLayout))
        findViewById<RConstraintLayout>(R.id.constraintLayout).reveal(findViewById<TextView>(R.id.message))
        findViewById<TextView>(R.id.message).text = resources.getString(R.string.asa_message_confirmed_intermediate)
        Handler().postDelayed({ setState(SettingsState.CONFIRMED) }, 3000)
      }
      // Works like the confirmed intermediate case, but moves to UNAVAILABLE after 3000 ms.
      SettingsState.UNAVAILABLE_INTERMEDIATE -> {
        findViewById<RConstraintLayout>(R.id.constraintLayout).hide(findViewById<LinearLayout>(R.id.buttonLayout))
        findViewById<RConstraintLayout>(R.id.constraintLayout).reveal(findViewById<TextView>(R.id.message))
        findViewById<TextView>(R.id.message).text = resources.getString(R.string.asa_message_unavailable_intermediate)
        Handler().postDelayed({ setState(SettingsState.UNAVAILABLE) }, 3000)

      }
    }

  }

  private lateinit var listener : StateListener

  private lateinit var settingsData: AssignmentSettings

  fun setData(assignmentSettings: AssignmentSettings) {
    this.settingsData = assignmentSettings
  }

  fun setListener(listener : StateListener) {
    this.listener = listener
  }

  /**
   * Stores the state and redraws at once. Setting an intermediate state again posts another
   * delayed transition, so two final-state redraws can follow.
   */
  fun setState(state : SettingsState) {
    this.state = state
    updateViews()
  }
}
