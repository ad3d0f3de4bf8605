/*
 * Sets the holder's download progress view to COMPLETED when invoked, if the row has views.
 */
package app.download.lessons

import org.dalririx.progress.DownloadProgressView

class CompletedStatusAction(private val holder: LessonViewHolder) : () -> Unit {

    override fun invoke() {
        holder.binding?.progressView?.setStatus(DownloadProgressView.Status.COMPLETED)
    }

}
