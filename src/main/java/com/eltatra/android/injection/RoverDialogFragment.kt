package com.eltatra.android.injection

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import com.eltatra.android.tracking.AnalyticEvent
import dagger.android.support.AndroidSupportInjection
import io.reactivex.disposables.CompositeDisposable

/**
 * A dialog shown by [RoverDialogFragmentActivity], which creates it from its class name. Its
 * layout is the resource id the activity puts under [RoverDialogFragmentActivity.RES]. Cancelling
 * the dialog finishes the host activity, which shows nothing else.
 */
open class RoverDialogFragment : AppCompatDialogFragment() {
    protected var screenName = ""
    protected var pageCategory = ""

    val compositeDisposable = CompositeDisposable()

    open fun updateAnalyticsValues() {}

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layout = arguments?.getInt(RoverDialogFragmentActivity.RES) ?: 0
        return if (layout != 0) inflater.inflate(layout, container, false) else super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        updateAnalyticsValues()
        AnalyticEvent.sendPageView(screenName, pageCategory)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        activity?.finish()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        compositeDisposable.clear()
    }
}
