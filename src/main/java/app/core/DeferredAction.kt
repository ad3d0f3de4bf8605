/*
 * Packs a target, a selector and an argument into one Runnable, so one class can stand for several
 * unrelated deferred calls. Each branch of run() casts first and second to the classes its kind
 * expects, and other objects fail with ClassCastException when run() is called. Any kind outside 0
 * to 5 falls into the last branch.
 */
package app.core

import androidx.viewpager2.widget.ViewPager2

import concurrency.TaskExecutor

import executor.SerialExecutor

import org.dalririx.mycourses.presentation.views.MyCoursesDownloadsFragment

import sink.SinkEvents
import sink.SinkState

/** Runs the action chosen by [kind] with [first] and [second]. */
class DeferredAction(val first: Any?, val kind: Int, val second: Any?) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val firstController = first as CrashReportController
                val secondString = second as String?
                firstController.add(secondString, false)
            }

            1 -> {
                val obj = first as SinkEvents.Dispatcher
                val secondState = second as SinkState?
                obj.listener.onAudioSinkChanged(secondState)
            }

            2 -> {
                val obj = first as com.google.android.exoplayer2.audio.a_2.a_3
                val secondName = second as String?
                obj.b.H(secondName)
            }

            3 -> {
                val obj = first as com.google.android.exoplayer2.drm.c_2.a_2
                val firstEvent = obj.a
                val secondEvent = obj.b
                (second as com.google.android.exoplayer2.drm.c_2).K(
                    firstEvent,
                    secondEvent
                )
            }

            // The finally block calls complete() on the entry whether the wrapped runnable returns
            // or throws.
            4 -> {
                val secondRunnable = second as Runnable
                val firstCallback = first as SerialExecutor.Entry
                try {
                    secondRunnable.run()
                } finally {
                    firstCallback.complete()
                }
            }


            // The tab's ordinal is used directly as the page index, so the order of the
            // MyCoursesTab constants must match the pager's page order.
            5 -> {
                val firstFragment = first as MyCoursesDownloadsFragment
                val secondTab = second as MyCoursesDownloadsFragment.MyCoursesTab
                (firstFragment.requireBinding().viewPager as ViewPager2).setCurrentItem(secondTab.ordinal)
            }
            else -> {
                val firstRunnable = first as Runnable
                // The failure goes to the job's outer handler and is then rethrown, so the caller
                // of run() still sees it.
                try {
                    firstRunnable.run()
                } catch (e: Exception) {
                    (second as TaskExecutor.Job).outer.onFailure(e)
                    throw e
                }
            }
        }
    }
}
