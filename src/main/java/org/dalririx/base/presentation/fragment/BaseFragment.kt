package org.dalririx.base.presentation.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import disposables.DisposableBag
import app.insets.PaddingInsetsListener
import org.koin.androidx.scope.ScopeFragment

public abstract class BaseFragment : ScopeFragment() {

    public val subscriptions: DisposableBag = DisposableBag()

    public val mainHandler: Handler = Handler(Looper.getMainLooper())

    public fun setWindowInsetsListener(view: View?) {
        view?.setOnApplyWindowInsetsListener(PaddingInsetsListener())
    }

    /** Sets the fragment's root [view] up: it pads itself for the system bars. */
    public fun setupRootView(view: View?) {
        setWindowInsetsListener(view)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    override fun onDestroyView() {
        if (!subscriptions.isDisposed) {
            subscriptions.clear()
        }
        super.onDestroyView()
    }

    override fun onPause() {
        // clear() drops the current subscriptions but leaves the bag reusable, as it does in
        // onDestroyView.
        subscriptions.clear()
        // A null token removes every pending callback and message, so none runs while paused.
        mainHandler.removeCallbacksAndMessages(null)
        super.onPause()
    }
}
