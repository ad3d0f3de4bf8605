@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
package integration

import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.util.ListenerSet
import androidx.compose.foundation.text.selection.SelectionLayout
import androidx.compose.foundation.text.selection.Selection
import androidx.compose.foundation.text.selection.SelectionAdjustment
import Tn.Q_2
import Tn.S_2
import android.media.UnsupportedSchemeException
import android.util.Log
import androidx.fragment.app.Fragment
import app.content3.q_2
import com.facebook.FacebookSdk
import com.facebook.internal.FeatureManager
import com.google.android.exoplayer2.drm.UnsupportedDrmException
import com.google.android.exoplayer2.drm.FrameworkMediaDrm
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import java.util.UUID
import kotlin.math.pow
import io.reactivex.rxjava3.functions.Function
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.crashlytics.internal.Logger
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.ScopedInstanceFactory
import org.koin.core.module.Module
import io.reactivex.rxjava3.functions.BiFunction
import androidx.compose.ui.graphics.colorspace.DoubleFunction

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class SettingsProvider(val kind: Int) :
    OnFailureListener, SelectionAdjustment, ListenerSet.Event<Any>, BiFunction<Any?, Any?, Any?>, Function<Any?, Any?>, com.google.android.exoplayer2.drm.ExoMediaDrm.Provider, FeatureManager.Callback, DoubleFunction, ComponentFactory<Any> {

    /**
     * Both arguments are ignored; this constructor always creates kind 5.
     */
    constructor(source: com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime, t: com.google.android.exoplayer2.source.TrackGroupArray, k: TrackSelectionArray) : this(5)

    /**
     * Both arguments are ignored; this constructor always creates kind 4.
     */
    constructor(source: com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime, z: Boolean) : this(4)

    companion object {
        @JvmStatic
        fun viewabilityStateName(state: Int): String {
            return when (state) {
                // Only states 1 to 4 have names; any other value throws NullPointerException.
                1 -> "beginToRender"
                2 -> "definedByJavascript"
                3 -> "onePixel"
                4 -> "unspecified"
                else -> throw NullPointerException()
            }
        }

        @JvmStatic
        fun joinFourParts(i1: Int, i2: Int, s1: String, s2: String): String {
            // Output order is s1, i1, s2, i2; for example, ("a=", 1, ", b=", 2) gives "a=1, b=2".
            return StringBuilder(s1).append(i1).append(s2).append(i2).toString()
        }

        @JvmStatic
        fun joinThreeParts(i: Int, s1: String, s2: String): String {
            return StringBuilder(s1).append(i).append(s2).toString()
        }

        @JvmStatic
        fun joinWithFragment(s1: String, f: Fragment, s2: String): String {
            return StringBuilder(s1).append(f).append(s2).toString()
        }

        @JvmStatic
        fun appendBoolAndChar(sb: StringBuilder, bool: Boolean, c: Char): String {
            sb.append(bool)
            sb.append(c)
            return sb.toString()
        }

        @JvmStatic
        fun createPair(a1: Module, d1: ScopedInstanceFactory<Any>, a2: Module, d2: ScopedInstanceFactory<Any>): KoinDefinition<Any> {
            // d1 is handed to a1 first. The returned pair holds only a2 and d2.
            a1.indexPrimaryType(d1)
            return KoinDefinition(a2, d2)
        }

        @JvmStatic
        fun appendLongWithPrefix(s1: String, l: Long, s2: String, sb: StringBuilder) {
            sb.append(StringBuilder(s1).append(l).append(s2).toString())
        }
    }

    override fun acquireExoMediaDrm(uuid: UUID): com.google.android.exoplayer2.drm.ExoMediaDrm {
        try {
            return FrameworkMediaDrm.newInstance(uuid)
        } catch (e: UnsupportedSchemeException) {
            UnsupportedDrmException(1, e)
        } catch (e: Exception) {
            UnsupportedDrmException(2, e)
        }
        // Either caught failure reaches this log and returns an e_2 instead of throwing to the
        // caller.
        Log.e("FrameworkMediaDrm", "Failed to instantiate a FrameworkMediaDrm for uuid: $uuid.")
        return com.google.android.exoplayer2.drm.DummyExoMediaDrm()
    }

    override fun apply(o: Any): Any {
        o as Throwable
        // Every throwable maps to this fixed marker string.
        return "UNKNOWN_CURRENT_USER_ID"
    }

    override fun adjust(source: SelectionLayout): Selection {
        return SelectionAdjustment.Word.adjust(source)
    }

    override fun onFailure(exception: Exception) {
        Logger.getLogger().e("Error fetching settings.", exception)
    }

    override fun apply(o: Any, o2: Any): Any {
        val hasTheUserPendingTransactions = o as q_2
        val areDownloadsSaved = o2 as q_2
        // Both values must be q_2.b_2 to decide. If pending is false, saved true gives S_2 and
        // saved false gives SelectionLayout. If pending is true, the result is Q_2. Any other input type gives
        // f_2.
        if (hasTheUserPendingTransactions is q_2.b_2 && areDownloadsSaved is q_2.b_2) {
            val pending = hasTheUserPendingTransactions.a as Boolean
            if (!pending && (areDownloadsSaved.a as Boolean)) return S_2
            if (!pending && !(areDownloadsSaved.a as Boolean)) return Tn.T_2
            return Q_2
        }
        return Tn.f_2
    }

    override fun create(r: ComponentContainer): Any =
        FirebaseSessionsRegistrar().components[1].factory.create(r)!!

    // sRGB encoding of the magnitude, sign kept
    override fun invoke(value: Double): Double {
        // Works on the absolute value and restores the sign afterwards, so -0.5 maps to -0.7354.
        val magnitude = if (value < 0.0) -value else value
        // Above the threshold, the power segment gives 1.055·m^(1/2.4) − 0.055; for example, 0.5
        // gives 0.7354. Below it, the input is multiplied by 12.92; for example, 0.001 gives
        // 0.01292.
        val scaled = if (magnitude >= 0.0031308049535603718) (magnitude.pow(0.4166666666666667) - 0.05213270142180095) / 0.9478672985781991 else magnitude / 0.07739938080495357
        // copySign also carries the sign of -0.0 through unchanged.
        return Math.copySign(scaled, value)
    }

    override fun invoke(o: Any) {
        o as com.google.android.exoplayer2.analytics.AnalyticsListener
    }

    override fun onCompleted(z: Boolean) {
        FacebookSdk.h(z)
    }
}
