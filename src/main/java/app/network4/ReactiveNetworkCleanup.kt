/*
 * Serves two unrelated roles, chosen by what the three untyped constructor arguments hold. As an
 * RxJava Action, run tears down a ReactiveNetworkMonitor's registrations through a
 * ConnectivityManager and Context. As a Play Tasks completion listener, onComplete handles a
 * review request for a RatingFlowPresenter and activity. Each method casts the arguments it needs,
 * so an instance built for one role throws ClassCastException if used in the other.
 */
package app.network4

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import app.ui.openPlayStore
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import io.reactivex.rxjava3.functions.Action
import ratings.RatingFlowPresenter
import com.google.android.play.core.review.ReviewInfo
import tasks.LessonRowListener
import tasks.Post2
import com.google.android.gms.tasks.OnCompleteListener as TaskCompleteListener

class ReactiveNetworkCleanup(
    val owner: Any?,
    val host: Any?,
    val dependency: Any?
) : Action, TaskCompleteListener<Any> {

    override fun run() {
        val monitor = this.owner as ReactiveNetworkMonitor
        val connMgr = this.host as ConnectivityManager
        val context = this.dependency as Context
        // Each unregistration has its own try, so a callback that was never registered still lets
        // the receiver be unregistered.
        try {
            connMgr.unregisterNetworkCallback(monitor.networkCallback)
        } catch (e: Exception) {
            Log.e("ReactiveNetwork", "could not unregister network callback", e)
        }

        try {
            context.unregisterReceiver(monitor.idleReceiver)
        } catch (e: Exception) {
            Log.e("ReactiveNetwork", "could not unregister receiver", e)
        }
    }

    override fun onComplete(result: Task<Any>) {
        val presenter = this.owner as RatingFlowPresenter
        val host = this.host as AppCompatActivity
        if (!result.isSuccessful) {
            // The review request failed: open the store page instead.
            host.openPlayStore()
            return
        }
        // With no navigator set, a successful result is dropped and nothing is shown.
        val navigator = presenter.navigator
        if (navigator != null) {
            // The review info comes from the dependency's result, not from the completed task
            // passed in.
            val reviewInfo = (this.dependency as LessonRowListener).result() as ReviewInfo
            // The library's launchReviewFlow starts its dialog wrapper activity with the review's
            // confirmation intent, or completes at once for a no-op review.
            navigator.launchReviewFlow(host, reviewInfo)
        }
    }
}
