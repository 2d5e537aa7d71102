/*
 * Gives the style guide's multiple-choice page three sample choices for MultipleChoiceView. All
 * three use the same image URL and differ only in id, title, description and checked state.
 */
package com.eltatra.android.settings.pages

import android.view.ViewGroup
import com.eltatra.android.R
import com.eltatra.android.settings.StyleGuidePage
import com.eltatra.android.ui.views.ChoiceConfigurationPresentation
import com.eltatra.android.ui.views.MultipleChoiceView

class MultipleChoiceSetup: StyleGuidePage.SetupPageAction {
	override fun setupPage(root: ViewGroup) {
		// Only the first choice starts selected. The third's long description checks text
		// wrapping.
		val choices = listOf(
			ChoiceConfigurationPresentation(
				choiceId = "1",
				title = "Option 1",
				description = "Description 1",
				imageUrl = "https://turfstoredirect.com/wp-content/uploads/2016/08/pets-dogs-800x532.jpg",
				isChecked = true
			),
			ChoiceConfigurationPresentation(
				choiceId = "2",
				title = "Option 2",
				description = "Description 2",
				imageUrl = "https://turfstoredirect.com/wp-content/uploads/2016/08/pets-dogs-800x532.jpg",
				isChecked = false
			),
			ChoiceConfigurationPresentation(
				choiceId = "3",
				title = "Option 3",
				description = "Description 3, longer text to check how wrap up looks like ...",
				imageUrl = "https://turfstoredirect.com/wp-content/uploads/2016/08/pets-dogs-800x532.jpg",
				isChecked = false
			)
		)
		// The list is passed in its written order with ids "1" to "3". R.id.optionList must exist
		// in root as a MultipleChoiceView; otherwise the lookup returns null and setChoices
		// throws.
		root.findViewById<MultipleChoiceView>(R.id.optionList).setChoices(choices)
	}
}
