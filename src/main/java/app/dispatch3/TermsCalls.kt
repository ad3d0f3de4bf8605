package app.dispatch3

import android.widget.TextView
import androidx.core.widget.ContentLoadingProgressBar
import io.noties.markwon.Markwon
import termsbinding.TermsAndConditionsBinding

// The terms dialog's views and renderer under the names this package's terms branch uses.

/** The dialog's loading spinner. */
internal val TermsAndConditionsBinding.progressView: ContentLoadingProgressBar get() = progress

/** The text the terms are rendered into. */
internal val TermsAndConditionsBinding.termsText: TextView get() = tvContent

/**
 * The dialog's markdown renderer, read the way the branch written against a lazily held renderer
 * reads it: the dialog holds the renderer itself (by inject()), so its value is the renderer.
 */
internal inline val Markwon.value: Markwon
    get() = this

/**
 * Shows the spinner after [delayMs], unless [showLoadedState] ends the loading first. The pending
 * show is kept as the spinner's tag, so the loaded state can take it back.
 */
internal fun ContentLoadingProgressBar.showAfterDelay(delayMs: Long) {
    val pendingShow = Runnable { show() }
    tag = pendingShow
    postDelayed(pendingShow, delayMs)
}

/** Ends the loading: a show still pending from [showAfterDelay] is dropped and the spinner hides. */
internal fun ContentLoadingProgressBar.showLoadedState() {
    (tag as? Runnable)?.let { removeCallbacks(it) }
    tag = null
    hide()
}
