/*
 * Runs an activity-for-result round trip through a headless fragment and passes the outcome to Rx
 * subscribers. reactiveActivityResult adds a fragment carrying the intent in its arguments and
 * returns the shared subject's single item as a Single. The fragment's onCreate launches the
 * intent, and onActivityResult pushes the result into the subject, completes it and removes the
 * fragment. The subject and the launch flag live in the companion, so every instance shares them
 * and they outlive a fragment recreated by the system. Disposing the Single removes the fragment
 * by tag and clears the flag.
 */
package com.eltatra.android.reactive

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.eltatra.android.ActivityRequestCodes
import com.eltatra.android.reactive.RxActivityResult.ActivityResult
import com.eltatra.api.LogManager
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

class RxFragment : Fragment() {

    /**
     * Reads the intent stored under KEY_INTENT by reactiveActivityResult; the non-null cast fails
     * if no intent was stored there.
     */
    private val intent: Intent by lazy {
        requireArguments().getParcelable<Intent>(KEY_INTENT) as Intent
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!intentLaunched) {
            intentLaunched = true
            try {
                // onActivityResult never checks this request code, so any result delivered to this
                // fragment is taken as the answer.
                startActivityForResult(intent, ActivityRequestCodes.REQUEST_REACTIVE_RESULT.ordinal)
                LogManager.Remote.send("sdv_image_request_open")
            } catch (e: SecurityException) {
                LogManager.Remote.send("image_capture_permission_revoked", e)
                // The subscriber receives the error and the fragment removes itself, so a failed
                // launch is not retried on recreation and the next request launches its own intent.
                intentLaunched = false
                subject.onError(e)
                requireActivity().supportFragmentManager.beginTransaction()
                        .remove(this)
                        .commit()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every code other than RESULT_OK, including custom result codes, is logged as canceled,
        // but the subscriber still receives the raw code.
        when(resultCode) {
            Activity.RESULT_OK -> LogManager.Remote.send("sdv_image_result_ok")
            else -> LogManager.Remote.send("sdv_image_result_canceled")
        }
        val activityResult = ActivityResult(resultCode, data)

        // singleOrError succeeds only when the subject completes after exactly one item, so onNext
        // must come before onComplete.
        subject.onNext(activityResult)
        subject.onComplete()
        // Cleared so that the fragment added by the next request launches its own intent.
        intentLaunched = false

        requireActivity().supportFragmentManager.beginTransaction()
                .remove(this)
                .commit()
    }

    companion object {

        private const val KEY_INTENT = "key_intent"

        internal val TAG: String = RxFragment::class.java.simpleName
        /**
         * Once it has completed or failed, reactiveActivityResult replaces it, so a new request
         * never subscribes to a finished subject.
         */
        internal var subject: PublishSubject<ActivityResult> = PublishSubject.create()

        // guards against a later onCreate re-launching the intent before a result arrives
        private var intentLaunched = false

        fun reactiveActivityResult(activity: FragmentActivity, intent: Intent): Single<ActivityResult> {
            // defer adds the fragment and picks the subject at each subscription rather than when
            // the Single is built.
            return Single.defer {
                val newFragment = RxFragment()
                val args = Bundle()
                args.putParcelable(KEY_INTENT, intent)
                newFragment.arguments = args
                val transaction = activity.supportFragmentManager.beginTransaction()
                // commit only schedules the transaction, so the subscription below is normally in
                // place before onCreate launches the intent.
                transaction.add(newFragment, TAG)
                        .commit()

                // start from a fresh subject when the current one is finished
                if (subject.hasComplete() || subject.hasThrowable()) {
                    subject = PublishSubject.create()
                }
                // A PublishSubject does not replay, so this subscriber sees only what arrives
                // after it subscribes.
                return@defer subject.singleOrError()

            }.doOnDispose {
                // Found by tag because the fragment may have been recreated since it was added,
                // and commitAllowingStateLoss lets the removal go through even after state has
                // been saved.
                val rxFragment = activity.supportFragmentManager.findFragmentByTag(TAG)
                rxFragment?.let {
                    activity.supportFragmentManager.beginTransaction()
                            .remove(it)
                            .commitAllowingStateLoss()
                }
                intentLaunched = false

            }
        }
    }
}
