/*
 * DispatchRunnable runs one of four actions picked by kind, casting target and argument to the
 * types that action needs. Kind 0 initializes the core with settings. Kind 1 may register a DRM
 * session reference with its manager. Kind 2 marks a lesson download complete and refreshes the
 * course's downloads. Any other kind runs a callback and then hides a text view, so target there
 * must be a no-argument function and argument a TextView.
 */
package app.core

import android.widget.TextView
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager
import downloadcallbacks.DownloadsConsumer
import downloadstate.DownloadCompleted
import app.lesson.download.DownloadState
import media.TrackFormat
import org.dalririx.downloads.presentation.views.DownloadLessonsActivity
import org.dalririx.progress.DownloadProgressView
import rxinternal.Handlers
import settings.SettingsProvider

// Runs one of several small tasks, selected by kind.
class DispatchRunnable(val target: Any?, val kind: Int, val argument: Any?) : java.lang.Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                (target as CoreInitializer).initialize(argument as SettingsProvider)
                return
            }
            1 -> {
                val reference = target as DefaultDrmSessionManager.d_2
                val manager = reference.`this$0`
                // Nothing happens when manager.o is 0 or reference.q is true. Otherwise manager.s
                // must be non-null, or the !! throws.
                if (manager.o != 0 && !reference.q) {
                    val looper = manager.s!!
                    val format = argument as TrackFormat
                    reference.p = manager.e(looper, reference.o, format, false)
                    manager.m.add(reference)
                }
                return
            }
            2 -> {
                val activity = target as DownloadLessonsActivity
                val event = argument as DownloadState
                val viewModel = activity.viewModel()
                // The event must be a DownloadCompleted. Progress is forced to 100 with COMPLETED
                // status before the refresh starts.
                val completed = event as DownloadCompleted
                val status = DownloadProgressView.Status.COMPLETED
                viewModel.updateProgress(completed.lessonId, 100.0f, status, completed.details)
                val refreshViewModel = activity.viewModel()
                val courseId = activity.courseId()
                val sink = refreshViewModel.repository.refresh(courseId, false)
                // The refresh subscription is kept in the view model's disposables, and its errors
                // go to Handlers.ON_ERROR.
                val subscribe = sink.subscribe(DownloadsConsumer(refreshViewModel, 0), Handlers.ON_ERROR)
                refreshViewModel.disposables.add(subscribe)
                return
            }
            else -> {
                val onAnimationStart = target as () -> Unit
                val textView = argument as TextView
                onAnimationStart.invoke()
                // The text view is made transparent only after the callback has returned.
                textView.setAlpha(0.0f)
                return
            }
        }
    }
}
