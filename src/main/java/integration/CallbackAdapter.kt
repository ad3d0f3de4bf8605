/*
 * Adapts one stored target to several callback interfaces. Each method casts target to the one
 * type it needs and forwards to it, so calling a method whose type the target lacks throws
 * ClassCastException. The secondary constructor drops its first argument and keeps only the second
 * as target.
 */
package integration

import L5.l_2
import M5.x_2
import android.os.Bundle
import com.facebook.FacebookException
import com.facebook.internal.FacebookDialogFragment
import com.facebook.internal.WebDialog
import com.google.firebase.remoteconfig.RemoteConfigRegistrar
import kotlin.math.pow
import n0.i_2
import n0.p_2
import y7.q_2
import y7.r_2

@Suppress("UNUSED_PARAMETER")
class CallbackAdapter(val target: Any) : D7.a_2, y4.f_2, l_2.a_2, ua.a_2, WebDialog.OnCompleteListener, i_2, y7.d_2 {

    constructor(source: R4.c_2.a_2, target: x_2) : this(target as Any)

    /**
     * The lock makes the type check, the add to c and the forwarding to b a single step for other
     * code that locks the same object. The handler reaches b whether or not it was recorded.
     */
    override fun a(handler: Ac.a_2) { val deferred = target as A7.d_2; synchronized(deferred) { if (deferred.b is D7.b_2) { deferred.c.add(handler) }; deferred.b.a(handler) } }

    override fun h(r: r_2): Any { return RemoteConfigRegistrar.a(target as q_2, r) }

    // Inverse of the parametric transfer curve held by the target
    override fun i(d: Double): Double {
        val rgbCompanion = p_2.r; val self = target as n0.q_2; val threshold = self.e; val scale = self.d
        // With a=2, b=1, c=0, d=1 and e=0.5, input 0.81 is at least 0.5 and gives 0.9, while 0.4
        // falls below and gives 0.4/1 = 0.4.
        return if (d >= threshold * scale) ((d.pow(1.0 / self.a)) - self.c) / self.b else d / scale
    }

    override fun invoke(o: Any) { o as R4.c_2; val value = (target as x_2).a }

    override fun onComplete(bundle: Bundle?, e: FacebookException?) { FacebookDialogFragment.h2(target as FacebookDialogFragment, bundle, e) }

    /**
     * The flag is stored before the collection is emptied.
     */
    override fun run() { val o = target as Yc.a_2; o.b.n("CHANGE_LANGUAGE_NEEDED", true); o.a.clear() }
}
