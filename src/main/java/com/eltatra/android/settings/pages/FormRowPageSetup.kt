/*
 * Fills the style guide's form-row page with sample data. Three pill rows each get a fixed list of
 * labels, added in the order written, and the tag view gets three sample tags of different
 * lengths. Each id must name a view of that type inside root; otherwise findViewById returns null
 * and the first call on it throws.
 */
package com.eltatra.android.settings.pages

import android.view.ViewGroup
import com.eltatra.android.R
import com.eltatra.android.settings.StyleGuidePage
import com.eltatra.android.ui.views.RTagView
import com.eltatra.android.ui.views.RTextPillFormRow

class FormRowPageSetup : StyleGuidePage.SetupPageAction {
	override fun setupPage(root: ViewGroup) {
		root.findViewById<RTextPillFormRow>(R.id.pill_dog_lbs).apply {
			addItem("", "1-15")
			addItem("", "16-40")
			addItem("", "41-100")
			addItem("", "100+")
		}
		root.findViewById<RTextPillFormRow>(R.id.pill_dog_age).apply {
			addItem("", "Puppy (less than 1 year)")
			addItem("", "Adult")
		}
		root.findViewById<RTextPillFormRow>(R.id.pill_yes_no_unsure).apply {
			addItem("", "Yes")
			addItem("", "No")
			addItem("", "Unsure")
		}
		root.findViewById<RTagView>(R.id.highlight_feature).apply {
			setTags(ArrayList<String>().apply {
				add("Lorem ipsum dolor Lorem ipsum dolor Lorem ipsum dolor")
				add("Sapien varius ajhjashs jahsjha")
				add("veltjahsja jahsjahs jhasj")
			})
		}
        ArrayList<String>().apply {
            add("Lorem ipsum dolor Lorem ipsum dolor Lorem ipsum dolor")
            add("Sapien varius ajhjashs jahsjha")
        }
	}
}
