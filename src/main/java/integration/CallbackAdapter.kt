@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package integration

import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.exoplayer2.video.VideoSize
import android.os.Bundle
import com.facebook.FacebookException
import com.facebook.internal.FacebookDialogFragment
import com.facebook.internal.WebDialog
import com.google.firebase.remoteconfig.RemoteConfigRegistrar
import kotlin.math.pow
import androidx.compose.ui.graphics.colorspace.DoubleFunction
import androidx.compose.ui.graphics.colorspace.Rgb
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.crashlytics.AnalyticsDeferredProxy
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource
import io.reactivex.rxjava3.functions.Action
import androidx.compose.ui.graphics.colorspace.TransferParameters

@Suppress("UNUSED_PARAMETER")
class CallbackAdapter(val target: Any) : BreadcrumbSource, ListenerSet.Event<Any>, Action, WebDialog.OnCompleteListener, DoubleFunction, ComponentFactory<Any> {

    /**
     * The source argument is ignored; only the target is kept.
     */
    constructor(source: com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime, target: VideoSize) : this(target as Any)

    /**
     * The lock on the deferred makes the check and the add atomic. The handler is queued by the
     * deferred breadcrumb source until analytics is there, and reaches it in every case.
     */
    override fun registerBreadcrumbHandler(handler: BreadcrumbHandler?) { val deferred = target as AnalyticsDeferredProxy; synchronized(deferred) { deferred.deferredBreadcrumbSource.registerBreadcrumbHandler(handler) } }

    override fun create(r: ComponentContainer): Any { return RemoteConfigRegistrar().components[0].factory.create(r)!! }

    // Inverse of the parametric transfer curve held by the target
    override fun invoke(d: Double): Double {
        val rgbCompanion = Rgb.Companion; val self = target as TransferParameters; val threshold = self.d; val scale = self.c
        // Inputs at or above threshold times scale go through the power segment; smaller inputs
        // are divided by scale, giving the linear segment.
        return if (d >= threshold * scale) ((d.pow(1.0 / self.gamma)) - self.b) / self.a else d / scale
    }

    override fun invoke(o: Any) { o as com.google.android.exoplayer2.analytics.AnalyticsListener; val value = (target as VideoSize).width }

    override fun onComplete(bundle: Bundle?, e: FacebookException?) { FacebookDialogFragment.h2(target as FacebookDialogFragment, bundle, e) }

    /**
     * The flag is set before o.a is cleared.
     */
    override fun run() { val o = target as Yc.a_2; o.b.n("CHANGE_LANGUAGE_NEEDED", true); o.a.clear() }
}
