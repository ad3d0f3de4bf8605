/*
 * Puts several unrelated deferred jobs behind one Runnable. kind picks the job, and first and
 * second are cast to what that job needs, so a mismatched pairing fails with ClassCastException
 * only when the task runs. Kind 6 chains serial execution, and every kind above 6 installs a
 * one-shot provider.
 */
package app.tasks2

import android.content.Context
import android.util.Log

import androidx.fragment.app.strictmode.Violation

import com.facebook.appevents.AppEventsLoggerImpl
import com.facebook.appevents.suggestedevents.ViewOnClickListener
import com.google.firebase.messaging.FirebaseMessaging

import components.OneTimeProvider
import decoding.DecoderStats
import executors.SerialRunner
import inject.ValueProvider
import tasks.TaskSource

class TaskRunnable(@JvmField val first: Any?, @JvmField val kind: Int, @JvmField val second: Any?) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val dispatcher = first as VideoEventListener.Dispatcher
                val stats = second as DecoderStats
                // The empty synchronized block waits for any thread holding the stats lock. This
                // makes writes done under that lock visible before the listener reads the stats.
                synchronized(stats) {}
                dispatcher.listener.reportDecoderStats(stats)
            }
            1 -> {
                val dispatcher = first as com.google.android.exoplayer2.audio.a_2.a_3
                dispatcher.b.Q(second as DecoderStats?)
            }
            2 -> {
                val context = first as Context
                val appEventsLoggerImpl = second as AppEventsLoggerImpl
                AppEventsLoggerImpl.Companion.a(context, appEventsLoggerImpl)
            }
            3 -> {
                val fragmentName = first as String?
                val violation = second as Violation
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in $fragmentName", violation)
                // Throwing after logging makes the violation crash whichever thread runs this
                // task.
                throw violation
            }
            4 -> {
                val messaging = first as FirebaseMessaging?
                val completion = second as TaskSource
                try {
                    // A null messaging object throws inside the try, so that case goes to fail
                    // like any other exception instead of escaping run.
                    val token = messaging!!.a()
                    completion.complete(token)
                } catch (e: Exception) {
                    completion.fail(e)
                }
            }
            5 -> {
                ViewOnClickListener.Companion.a(first as String, second as String)
            }
            6 -> {
                val command = first as Runnable
                val runner = second as SerialRunner
                try {
                    command.run()
                } finally {
                    // finally hands off to the next queued command even when this one throws, so
                    // one failure does not stall the runner.
                    runner.scheduleNext()
                }
            }
            else -> {
                val provider = first as OneTimeProvider
                val newProvider = second as ValueProvider?
                if (provider.delegate !== OneTimeProvider.EMPTY_PROVIDER) {
                    throw IllegalStateException("provide() can be called only once.");
                }
                var handler = provider.pendingHandler;
                synchronized(provider) {
                    handler = provider.pendingHandler;
                    provider.pendingHandler = null;
                    provider.delegate = newProvider;
                }
                handler.handle(newProvider);
            }
        }
    }
}
