package app.dispatch2

import android.view.View
import databinding.ActivityPaymentBinding
import org.dalririx.progress.ProgressView

// The payment screens' progress calls of this package's event branches, under the names they use.

/** The payment screen's progress view. */
internal val ActivityPaymentBinding.CProgressViewPaymentMain: ProgressView get() = progressView

/** Ends the loading with the loaded animation. */
internal fun ProgressView.hideWithFadeOut() = showLoadedState()

/** Shows the loading once [delayMs] have passed without a result. */
internal fun ProgressView.loadWithFadeIn(delayMs: Long) = showAfterDelay(delayMs)

/** Hides the progress at once, with no animation; a loading shown later stays hidden with it. */
internal fun ProgressView.concealSilently() {
    visibility = View.GONE
}
