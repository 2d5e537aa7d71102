/*
 * Shows one style-guide page chosen by position. create stores the position in the fragment's
 * arguments, onCreateView inflates that page's layout from the shared items list, and
 * onViewCreated runs the page's setup action on the inflated root. Both look up the same index, so
 * it must be within the list or indexing throws.
 */
package com.eltatra.android.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

class StyleGuideFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // requireArguments throws if the fragment was not built through create.
        val arg: Int = requireArguments().getInt(POSITION)
        return inflater.inflate(
            (items[arg] as StyleGuidePage).layout,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (items[requireArguments().getInt(POSITION)] as StyleGuidePage)
            .setupAction?.setupPage(view as ViewGroup)
    }

    companion object {
        private const val POSITION = "POSITION"
        /**
         * Storing the position in arguments lets it survive fragment recreation.
         */
        fun create(position: Int): StyleGuideFragment {
            val styleGuideFragment = StyleGuideFragment()
            val args = Bundle()
            args.putInt(POSITION, position)
            styleGuideFragment.arguments = args
            return styleGuideFragment
        }
    }
}
