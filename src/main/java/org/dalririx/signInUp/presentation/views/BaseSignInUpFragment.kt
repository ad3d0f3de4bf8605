package org.dalririx.signInUp.presentation.views

import android.os.Handler
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * Base of the screens that SignInUpActivity shows. The input subscriptions that a screen adds on
 * resume end when it pauses.
 */
abstract class BaseSignInUpFragment : Fragment() {

    val subscriptions = CompositeDisposable()

    /** The handler of the fragment's view, null while it has none. */
    val handler: Handler? get() = view?.handler

    /** Pads [view] at the top by the status bar, so that it is drawn below it. */
    fun setWindowInsetsListener(view: View?) {
        view ?: return
        ViewCompat.setOnApplyWindowInsetsListener(view) { target, insets ->
            val top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            target.setPadding(target.paddingLeft, top, target.paddingRight, target.paddingBottom)
            insets
        }
    }

    override fun onPause() {
        subscriptions.clear()
        super.onPause()
    }
}
