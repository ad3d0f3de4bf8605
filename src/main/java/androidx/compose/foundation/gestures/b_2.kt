package androidx.compose.foundation.gestures

import B.z_2
import E0.h_2
import E0.m_2
import E0.x0_2
import y0.K_2
import y0.N_2
import y0.l_2
import y0.n_2
import y0.u_2

abstract class b_2(
    var E: (u_2) -> Boolean,
    var F: Boolean,
    var G: C.l_2?,
    var D: z_2,
) : m_2(), x0_2, h_2 {
    var H: vb.b_2? = null
    var I: C.b_2? = null
    var J: Boolean = false
    var K: K_2? = null

    init {
        // Wraps the current E; the wrapper is not kept
        val predicate: (u_2) -> Boolean = { change -> this.E(change) }
    }

    // Cancels the pending interaction, then reports a zero value to M1
    suspend fun G1() {
        val start = I
        if (start != null) {
            G?.a(C.a_2(start))
            I = null
        }
        M1(0L)
    }

    // Cancels any pending interaction, emits a new one and passes the event's value to L1
    suspend fun H1(event: a_2.c_2) {
        val previous = I
        if (previous != null) {
            G?.a(C.a_2(previous))
        }
        val start = C.b_2()
        G?.a(start)
        // Kept so a later stop in I1 or cancel in G1 or J1 ends this same interaction.
        I = start
        L1(event.a)
    }

    // Emits C.c_2 for the pending interaction, then passes the event's value to M1
    suspend fun I1(event: a_2.d_2) {
        val start = I
        if (start != null) {
            G?.a(C.c_2(start))
            I = null
        }
        M1(event.a)
    }

    fun J1() {
        val start = I
        if (start != null) {
            G?.c(C.a_2(start))
            I = null
        }
    }

    override fun b0(event: l_2, pass: n_2, bounds: Long) {
        // The pointer input node is created lazily on the first event while enabled
        if (F && K == null) {
            // Created once only; later events reuse it, and keep reaching it even after F turns
            // false.
            val node = N_2(null, null, null) {}
            D1(node)
            K = node
        }
        K?.b0(event, pass, bounds)
    }

    final override fun h0() {
        K?.h0()
    }

    final override fun w1() {
        // Reset before the pending interaction is cancelled when w1 runs.
        J = false
        J1()
    }

    abstract fun K1(block: f_2.a, owner: f_2): Any?

    abstract fun L1(value: Long)

    abstract fun M1(value: Long)

    abstract fun N1(): Boolean
}
