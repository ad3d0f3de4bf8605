/*
 * Each override casts target and arg to the types its own callback needs and then delegates. An
 * adapter therefore works only through the method that matches what it was built with, and other
 * methods throw ClassCastException at a cast. Input arrives as the callback argument, is joined
 * with the two stored references, and leaves as a return value, a forwarded call, or an event set
 * on target.
 */
package app.payment

import android.view.MotionEvent
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.ads.AdInteractionListener
import app.ads.AdListenerEntry
import app.ads.listeners.ListenerHolder
import app.content3.Result
import app.domain.model.PlanPrice
import app.domain.model.SubscriptionStatus
import app.functions.Consumer
import app.functions.Function
import app.lesson.download.CloseAction
import app.lesson.download.ShowLoading
import app.lessons.LessonDownloadsViewModel
import app.subscription3.SubscriptionPlanDetailsDependencies
import com.braintreepayments.api.PayPalAccountNonce
import com.braintreepayments.api.PayPalBrowserSwitchResultCallback
import com.braintreepayments.api.PayPalClient
import com.google.android.gms.internal.ads.UC
import com.google.android.gms.internal.ads.le_2
import com.google.android.gms.internal.ads.tD
import com.google.android.gms.tasks.Task
import downloads.LessonDownloadParams
import org.dalririx.progress.ProgressView
import org.dalririx.toolbar.ToolbarCustom
import org.json.JSONObject

/**
 * Adapter shared by several unrelated callbacks; what [target] and [arg] hold
 * depends on the caller that created it.
 */
class CallbackAdapter(@JvmField val target: Any?, @JvmField val arg: Any?) :
    PayPalBrowserSwitchResultCallback, le_2, AdInteractionListener, Consumer, Function {

    /**
     * Takes arg before target and stores them in the primary order; swapped is never read.
     */
    constructor(arg: Any?, target: Any?, swapped: Boolean) : this(target, arg)

    /**
     * layout is not kept; progressView becomes target and toolbar becomes arg.
     */
    constructor(layout: ConstraintLayout, progressView: ProgressView, toolbar: ToolbarCustom) :
        this(progressView, toolbar)

    override fun onResult(tokenizedPayPalAccount: PayPalAccountNonce?, error: Exception?) {
        // The credit event is recorded only for a non-null account with credit financing; the PayPal
        // client's own braintree client (not public) sends it. The forward below runs in every
        // case, including errors.
        if (tokenizedPayPalAccount != null && tokenizedPayPalAccount.creditFinancing != null) {
            arg as PayPalClient
        }
        (target as PayPalBrowserSwitchResultCallback).onResult(tokenizedPayPalAccount, error)
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(o: Any?): Any? {
        // Needs o to be a SubscriptionStatus, target a SubscriptionPlanDetailsDependencies, and
        // arg the plan price list. The result is whatever that mapper returns for them.
        val planSubscription = o as SubscriptionStatus
        val mapper = (target as SubscriptionPlanDetailsDependencies).planSubscriptionAndPriceMapper
        return mapper.mapSubscription(planSubscription, arg as List<PlanPrice>)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onResult(o: Any?) {
        val result = o as Result<*>
        val viewModel = target as LessonDownloadsViewModel
        // This is true only for a Result.Success holding Boolean true. A failure, or a Success
        // holding false or null, gives false, and a Success holding any other type throws at the
        // cast.
        val succeeded = ((result as? Result.Success<*>)?.value as Boolean?) == true
        val events = viewModel.mutableEvents
        if (succeeded) {
            // On success each download in arg is tracked once before CloseAction is emitted. An
            // empty list closes with nothing tracked.
            for (download in arg as List<LessonDownloadParams>) {
                viewModel.downloadsTracking.track(download)
            }
            events.setValue(CloseAction)
            return
        }
        // Every other outcome emits ShowLoading instead of closing.
        events.setValue(ShowLoading)
    }

    override fun onTouchEvent(motionEvent: MotionEvent?) {
        (target as tD).onTouch(null, motionEvent)
    }

    /**
     * completedTask is never inspected, so target is removed from arg's listeners whatever the
     * outcome.
     */
    override fun onComplete(completedTask: Task<*>?) {
        (arg as ListenerHolder).listeners.remove(target as AdListenerEntry)
    }

    override fun zza_3(): JSONObject? {
        return (target as tD).zzo()
    }

    override fun zzb(): JSONObject? {
        return (target as tD).zzp()
    }

    /**
     * Looks up each key of UC.B, for indices below keys.r, in the map from zzm. The first non-null
     * value calls onClick with arg as the ViewGroup and returns, so onClick runs at most once. A
     * null map or no hit does nothing.
     */
    override fun zzc() {
        UC.B.let { keys ->
            val ad = target as tD
            ad.zzm()?.let { adData ->
                for (index in 0 until keys.r) {
                    if (adData[keys[index] as String] != null) {
                        ad.onClick(arg as ViewGroup)
                        return
                    }
                }
            }
        }
    }
}
