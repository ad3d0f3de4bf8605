package org.dalririx.livestream.presentation.view

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

/** A spinner shown over a live screen while a request runs; it can't be cancelled by the user. */
class LiveProgressDialog : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply {
            addView(ProgressBar(context), FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        }

    companion object {
        const val TAG = "LiveProgressDialog"
    }
}

/** Shows the progress dialog once; a second call while it is shown does nothing. */
fun Fragment.showProgressDialog() {
    if (!isAdded || childFragmentManager.findFragmentByTag(LiveProgressDialog.TAG) != null) return
    LiveProgressDialog().showNow(childFragmentManager, LiveProgressDialog.TAG)
}

/** Hides the progress dialog if it is shown. */
fun Fragment.hideProgressDialog() {
    if (!isAdded) return
    (childFragmentManager.findFragmentByTag(LiveProgressDialog.TAG) as? DialogFragment)?.dismissAllowingStateLoss()
}
