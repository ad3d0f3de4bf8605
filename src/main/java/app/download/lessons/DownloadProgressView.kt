package app.download.lessons

import android.animation.Animator
import databinding.DownloadProgressViewBinding
import org.dalririx.progress.RoundedProgressBar

/** The lesson rows' download indicator is the app's circular [org.dalririx.progress.DownloadProgressView]. */
typealias DownloadProgressView = org.dalririx.progress.DownloadProgressView

/** The ring that shows the percent. */
val DownloadProgressViewBinding.progress: RoundedProgressBar get() = downloadProgressRoundedBar

/** Leaves the endless spin, so the ring shows a real percent again. */
fun DownloadProgressView.setIndeterminate() = cancelLoading()

/** Eases the ring to [percent], telling [listener] about the animation. */
fun DownloadProgressView.setProgressPercent(percent: Float, listener: Animator.AnimatorListener?) =
    setProgress(percent, listener)

/** Drops the listeners of the spin; a given [listener] follows the next one. */
fun DownloadProgressView.setProgressListener(listener: Animator.AnimatorListener?) {
    cancelLoading()
    listener?.let { startLoading(it) }
}

fun RoundedProgressBar.setPercent(percent: Float) {
    this.percent = percent
}
