package app.ripple

import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.util.lerp
import androidx.compose.ui.unit.Dp

class CommonRippleIndicationInstance(
    @JvmField val p: Boolean,
    @JvmField val q: Float,
    @JvmField val r: State<Color>,
    @JvmField val s: State<g_2>
) :
    p_2(p, s),
    RememberObserver {
    /**
     * Live ripples keyed by interaction; each entry is removed when its coroutine ends.
     */
    @JvmField
    val t = SnapshotStateMap<PressInteraction.Press, k_2>()

    override fun a(drawScope: ContentDrawScope) {
        val rippleColorValue = r.value

        drawScope.drawContent()
        f(drawScope, q, rippleColorValue)
        for (entry in t.entries) {
            val rippleInstance = entry.value
            val alpha = s.value.d
            // s.value.d is the same for every entry, so a zero value skips them all.
            if (alpha == 0f) continue

            val rippleColor = rippleColorValue.copy(alpha = alpha)
            val canvas = drawScope
            // The start radius is fixed on first draw at 0.3 of the larger size component, so 200
            // and 100 give 60.
            if (rippleInstance.d == null) {
                val size = canvas.size
                l_2.a
                rippleInstance.d = Math.max(size.width, size.height) * 0.3f
            }
            val bounded = rippleInstance.c
            // NaN targetRadius means the end radius is derived from the canvas size; otherwise it
            // is converted with H0.
            if (rippleInstance.e == null) {
                val targetRadius = rippleInstance.b
                rippleInstance.e = if (targetRadius.isNaN()) {
                    l_2.a(drawScope, bounded, canvas.size)
                } else {
                    with(drawScope) { Dp(targetRadius).toPx() }
                }
            }
            if (rippleInstance.a == null) {
                rippleInstance.a = canvas.center
            }
            // The end position is half of each size component, captured once, so later resizes
            // don't move it.
            if (rippleInstance.f == null) {
                rippleInstance.f = (
                    Offset(canvas.size.width / 2f, canvas.size.height / 2f)
                )
            }
            // Once l is set and k is not, alpha stays at 1 instead of following g.
            val animatedAlpha = if (rippleInstance.l.value && !rippleInstance.k.value) {
                1f
            } else {
                rippleInstance.g.d()
            }
            // The !! uses hold because d, e, a and f are all filled earlier in this pass.
            val currentRadius = lerp(rippleInstance.d!!, rippleInstance.e!!, rippleInstance.h.d())
            val centerX = lerp(
                rippleInstance.a!!.x,
                rippleInstance.f!!.x,
                rippleInstance.i.d()
            )
            val centerY = lerp(
                rippleInstance.a!!.y,
                rippleInstance.f!!.y,
                rippleInstance.i.d()
            )
            val center = Offset(centerX, centerY)
            val drawColor = rippleColor.copy(alpha = rippleColor.alpha * animatedAlpha)
            if (bounded) {
                // Bounded ripples are drawn clipped to the canvas size
                val width = canvas.size.width
                val height = canvas.size.height
                val clipOp = ClipOp.Intersect
                val drawContext = canvas.drawContext
                // previousSize is put back after drawing, so later entries see the original size.
                val previousSize = drawContext.size
                drawContext.canvas.save()
                drawContext.transform.clipRect(0f, 0f, width, height, clipOp)
                drawScope.drawCircle(drawColor, currentRadius, center)
                drawContext.canvas.restore()
                drawContext.size = previousSize
            } else {
                drawScope.drawCircle(drawColor, currentRadius, center)
            }
        }
    }

    /**
     * Drops every tracked ripple; coroutines already launched are not cancelled here.
     */
    override fun onForgotten() {
        t.clear()
    }

    override fun onAbandoned() {
        t.clear()
    }

    override fun onRemembered() {
    }

    override fun addRipple(interaction: PressInteraction.Press, scope: CoroutineScope) {
        val instances = t
        // Ripples already running start to fade out
        for (entry in instances.entries) {
            val rippleInstance = entry.value
            rippleInstance.l.value = true
            rippleInstance.j.S(Unit)
        }
        val ripple = k_2(
            if (p) {
                interaction.pressPosition
            } else {
                null
            },
            q,
            p,
            null
        )
        // The ripple is stored before launch so g can find it straight away.
        instances[interaction] = ripple
        scope.launch {
            try {
                ripple.a()
            } finally {
                instances.remove(interaction)
            }
        }
    }

    /**
     * Releasing an interaction with no tracked ripple does nothing.
     */
    override fun g(interaction: PressInteraction.Press) {
        val ripple = t[interaction]
        if (ripple != null) {
            ripple.l.value = true
            ripple.j.S(Unit)
        }
    }
}
