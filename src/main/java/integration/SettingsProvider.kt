/*
 * Bundles string helpers with callbacks for DRM setup, settings errors, state combination and
 * color transfer. The secondary constructors fix kind at 5 or 4, but no method here reads it. Each
 * override casts or forwards its argument and keeps no state between calls.
 */
package integration

import I5.k_2
import L5.l_2
import O.T_2
import O.t_2
import O.u_2
import O.x_2
import Tn.Q_2
import Tn.S_2
import android.media.UnsupportedSchemeException
import android.util.Log
import androidx.fragment.app.Fragment
import app.content3.q_2
import com.facebook.FacebookSdk
import com.facebook.internal.FeatureManager
import com.google.android.exoplayer2.drm.UnsupportedDrmException
import com.google.android.exoplayer2.drm.h_2
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import java.util.UUID
import kotlin.math.pow
import ua.i_2
import y7.r_2

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class SettingsProvider(val kind: Int) :
    D6.f_2, u_2, l_2.a_2, ua.c_2, i_2, com.google.android.exoplayer2.drm.g_2.c_2, FeatureManager.Callback, n0.i_2, y7.d_2 {

    constructor(source: R4.c_2.a_2, t: r5.t_2, k: k_2) : this(5)

    constructor(source: R4.c_2.a_2, z: Boolean) : this(4)

    companion object {
        // Only 1 to 4 have names, so 3 gives "onePixel". Any other value, such as 0 or 5, throws
        // NullPointerException.
        @JvmStatic
        fun viewabilityStateName(state: Int): String {
            return when (state) {
                1 -> "beginToRender"
                2 -> "definedByJavascript"
                3 -> "onePixel"
                4 -> "unspecified"
                else -> throw NullPointerException()
            }
        }

        // Interleaves as s1, i1, s2, i2: (3, 4, "w=", " h=") gives "w=3 h=4".
        @JvmStatic
        fun joinFourParts(i1: Int, i2: Int, s1: String, s2: String): String {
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

        // a1.a(d1) runs only for its effect, and the returned pair holds only a2 and d2.
        @JvmStatic
        fun createPair(a1: tu.a_2, d1: ru.d_2, a2: tu.a_2, d2: ru.d_2): pu.d_2<Any, Any> {
            a1.a(d1)
            return pu.d_2(a2, d2)
        }

        @JvmStatic
        fun appendLongWithPrefix(s1: String, l: Long, s2: String, sb: StringBuilder) {
            sb.append(StringBuilder(s1).append(l).append(s2).toString())
        }
    }

    /**
     * If creating h_2 throws, an exception object is built with reason 1 for an unsupported scheme
     * or reason 2 for any other failure. Control then falls through to the log and a new e_2 is
     * returned, so no exception reaches the caller.
     */
    override fun a(uuid: UUID): com.google.android.exoplayer2.drm.g_2 {
        try {
            return h_2(uuid)
        } catch (e: UnsupportedSchemeException) {
            UnsupportedDrmException(1, e)
        } catch (e: Exception) {
            UnsupportedDrmException(2, e)
        }
        Log.e("FrameworkMediaDrm", "Failed to instantiate a FrameworkMediaDrm for uuid: $uuid.")
        return com.google.android.exoplayer2.drm.e_2()
    }

    /**
     * Every Throwable maps to the same placeholder id, and any other argument throws
     * ClassCastException.
     */
    override fun apply(o: Any): Any {
        o as Throwable
        return "UNKNOWN_CURRENT_USER_ID"
    }

    override fun e(source: T_2): t_2 {
        return x_2.a(source, u_2.a_2.a.a)
    }

    override fun f(exception: Exception) {
        B7.g_2.b.c("Error fetching settings.", exception)
    }

    /**
     * Both inputs must be q_2.b_2 holding Booleans. Pending false with saved true gives S_2, and
     * both false gives T_2. Pending true gives Q_2 whatever saved holds, and any other input gives
     * Tn.f_2.
     */
    override fun g(o: Any, o2: Any): Any {
        val hasTheUserPendingTransactions = o as q_2
        val areDownloadsSaved = o2 as q_2
        if (hasTheUserPendingTransactions is q_2.b_2 && areDownloadsSaved is q_2.b_2) {
            val pending = hasTheUserPendingTransactions.a as Boolean
            if (!pending && (areDownloadsSaved.a as Boolean)) return S_2
            if (!pending && !(areDownloadsSaved.a as Boolean)) return Tn.T_2
            return Q_2
        }
        return Tn.f_2
    }

    override fun h(r: r_2): Any =
        FirebaseSessionsRegistrar.b(r)

    // sRGB encoding of the magnitude, sign kept
    override fun i(value: Double): Double {
        // Works on the magnitude and restores the sign: -0.001 is below the 0.0031308 switch
        // point, so 0.001 / 0.0773994 ≈ 0.0129 is returned as -0.0129.
        val magnitude = if (value < 0.0) -value else value
        val scaled = if (magnitude >= 0.0031308049535603718) (magnitude.pow(0.4166666666666667) - 0.05213270142180095) / 0.9478672985781991 else magnitude / 0.07739938080495357
        return Math.copySign(scaled, value)
    }

    override fun invoke(o: Any) {
        o as R4.c_2
    }

    override fun onCompleted(z: Boolean) {
        FacebookSdk.h(z)
    }
}
