/*
 * Tracks one animated ripple per interaction in the map t and draws all of them on each frame.
 * addRipple marks every running ripple as ending, stores a new k_2 under the interaction and
 * launches its animation. The coroutine's finally block then drops that entry. g ends a single
 * ripple. The draw pass draws the content and f's layer first. For each ripple it then fills in
 * the size-dependent radii and centers on the first draw and draws a circle, which is clipped when
 * the ripple is bounded.
 */
package app.ripple

import C.o_2
import D.g0_2
import E0.E_2
import S.S0_2
import S.u1_2
import app.collections.u_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import m0.x_2
import m0.y_2

class CommonRippleIndicationInstance(
    @JvmField val p: Boolean,
    @JvmField val q: Float,
    @JvmField val r: u1_2<y_2>,
    @JvmField val s: u1_2<g_2>
) :
    p_2(p, s),
    S0_2 {
    /**
     * Keyed by interaction, so that g and the finally block in addRipple can find or drop a
     * ripple; the draw loop iterates its entries.
     */
    @JvmField
    val t = u_2<o_2, k_2>()

    override fun a(drawScope: E_2) {
        val rippleColorValue = r.value.a

        drawScope.n1()
        f(drawScope, q, rippleColorValue)
        for (entry in t.p) {
            val rippleInstance = entry.value
            val alpha = s.value.d
            // alpha comes from s rather than from the ripple, so a zero value skips every ripple
            // on this frame.
            if (alpha == 0f) continue

            val rippleColor = y_2.b(rippleColorValue, alpha)
            val canvas = drawScope.o
            // The start radius is 0.3 of the larger size component: a 200 by 100 canvas gives 60.
            // It is set once and kept afterwards.
            if (rippleInstance.d == null) {
                val size = canvas.x()
                l_2.a
                rippleInstance.d = Math.max(l0.g_2.d(size), l0.g_2.b(size)) * 0.3f
            }
            val bounded = rippleInstance.c
            // A NaN radius from k_2 means the target radius is computed from the canvas by l_2.a;
            // otherwise the given radius is passed through H0.
            if (rippleInstance.e == null) {
                val targetRadius = rippleInstance.b
                rippleInstance.e = if (targetRadius.isNaN()) {
                    l_2.a(drawScope, bounded, canvas.x())
                } else {
                    drawScope.H0(targetRadius)
                }
            }
            // Unbounded ripples are created with a null origin, so they take canvas.V0() when they
            // are first drawn.
            if (rippleInstance.a == null) {
                rippleInstance.a = l0.c_2(canvas.V0())
            }
            // f holds half of each size component, so a 200 by 100 canvas gives (100, 50).
            if (rippleInstance.f == null) {
                rippleInstance.f = l0.c_2(
                    A9.e_2.a(l0.g_2.d(canvas.x()) / 2f, l0.g_2.b(canvas.x()) / 2f)
                )
            }
            // Once l is set and k is not, the ripple is drawn at full alpha instead of g's
            // animated value.
            val animatedAlpha = if (rippleInstance.l.value && !rippleInstance.k.value) {
                1f
            } else {
                rippleInstance.g.d()
            }
            val currentRadius = g0_2.n(rippleInstance.d!!, rippleInstance.e!!, rippleInstance.h.d())
            val centerX = g0_2.n(
                l0.c_2.d(rippleInstance.a!!.a),
                l0.c_2.d(rippleInstance.f!!.a),
                rippleInstance.i.d()
            )
            val centerY = g0_2.n(
                l0.c_2.e(rippleInstance.a!!.a),
                l0.c_2.e(rippleInstance.f!!.a),
                rippleInstance.i.d()
            )
            val center = A9.e_2.a(centerX, centerY)
            val drawColor = y_2.b(rippleColor, y_2.d(rippleColor) * animatedAlpha)
            if (bounded) {
                // Bounded ripples are drawn clipped to the canvas size
                val width = l0.g_2.d(canvas.x())
                val height = l0.g_2.b(canvas.x())
                val clipOp = x_2.b
                val drawContext = canvas.p
                // The size read before clipping is written back after the draw, so each bounded
                // ripple leaves the context's size as it found it.
                val previousSize = drawContext.d()
                drawContext.a().d()
                drawContext.a.c(0f, 0f, width, height, clipOp)
                o0.d_2.Q(drawScope, drawColor, currentRadius, center, 120)
                drawContext.a().p()
                drawContext.h(previousSize)
            } else {
                o0.d_2.Q(drawScope, drawColor, currentRadius, center, 120)
            }
        }
    }

    /**
     * b and c both discard every tracked ripple, so the next draw pass has nothing to draw.
     */
    override fun b() {
        t.clear()
    }

    override fun c() {
        t.clear()
    }

    override fun d() {
    }

    override fun addRipple(interaction: o_2, scope: CoroutineScope) {
        val instances = t
        // Ripples already running start to fade out
        for (entry in instances.p) {
            val rippleInstance = entry.value
            rippleInstance.l.value = true
            rippleInstance.j.S(Unit)
        }
        // The origin is the interaction's position only for bounded ripples; unbounded ones get
        // null here.
        val ripple = k_2(
            if (p) {
                l0.c_2(interaction.a)
            } else {
                null
            },
            q,
            p,
            null
        )
        instances[interaction] = ripple
        // finally removes the entry whether the animation completes or scope is cancelled, so an
        // ended ripple stops being drawn.
        scope.launch {
            try {
                ripple.a()
            } finally {
                instances.remove(interaction)
            }
        }
    }

    /**
     * Ends one ripple the same way addRipple ends the earlier ones; an interaction that is not in
     * t is ignored.
     */
    override fun g(interaction: o_2) {
        val ripple = t[interaction]
        if (ripple != null) {
            ripple.l.value = true
            ripple.j.S(Unit)
        }
    }
}
