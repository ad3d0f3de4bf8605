/*
 * Wraps one target for several callback interfaces, with each method casting target to the type it
 * needs, so an instance serves only the interfaces its target fits. The value of kind matters only
 * to run.
 */
package integration

import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.exoplayer2.Player
import android.content.Intent
import android.os.Bundle
import com.facebook.FacebookException
import com.facebook.internal.FacebookDialogFragment
import com.facebook.internal.NativeProtocol
import com.facebook.internal.WebDialog
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.crashlytics.AnalyticsDeferredProxy
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger
import io.reactivex.rxjava3.functions.Action
import purchase.CreditsPurchaseUseCase

class TaskListenerAdapter(val target: Any, val kind: Int) :
    AnalyticsEventLogger, Action, ListenerSet.Event<Any>, WebDialog.OnCompleteListener, OnSuccessListener<Any>, OnCompleteListener<Any?> {

    /**
     * Reads the proxy's analyticsEventLogger on every call and hands it the event unchanged.
     */
    override fun logEvent(name: String, bundle: Bundle?) { val o = target as AnalyticsDeferredProxy; o.analyticsEventLogger.logEvent(name, bundle) }

    // The library releases the wake lock of the intents it started itself; its completeWakefulIntent is not public.
    override fun onComplete(task: Task<Any?>) { target as Intent }

    /**
     * Gives each listener the target player's available commands as they are at the moment of the
     * call.
     */
    override fun invoke(o: Any) { (o as Player.Listener).onAvailableCommandsChanged((target as Player).availableCommands) }

    /**
     * Only a null error gives RESULT_OK. The result intent is built from the activity's own
     * intent, and nothing happens when the fragment has no activity.
     */
    override fun onComplete(bundle: Bundle?, e: FacebookException?) { (target as FacebookDialogFragment).activity?.let { it.setResult(if (e == null) android.app.Activity.RESULT_OK else android.app.Activity.RESULT_CANCELED, NativeProtocol.createProtocolResultIntent(it.intent, bundle, e)); it.finish() } }

    override fun onSuccess(o: Any) {
        val target = this.target as FirebaseMessaging
        // Nothing happens unless auto-init is on; the topics subscriber (not public) then syncs its pending
        // operations itself.
        if (!target.isAutoInitEnabled()) return
    }

    /**
     * Kind 1 refreshes credits, and any other kind calls u and then t on the target, in that
     * order.
     */
    override fun run() {
        when (kind) {
            1 -> { val o = target as CreditsPurchaseUseCase; o.refreshCredits() }
            else -> { val m = target as nk.a_2; m.u(); m.t() }
        }
    }
}
