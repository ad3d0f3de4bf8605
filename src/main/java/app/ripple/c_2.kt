/*
 * Returns the fixed color y_2.c, plus an alpha: s_2.b when A_2.f of that color exceeds 0.5, else
 * s_2.c. Each value is computed between composer calls.
 */
package app.ripple

import m0.A_2
import m0.y_2

object c_2 : r_2 {
    override fun a(composer: S.l_2): Long {
        composer.e(2042140174)
        S.o_2.a
        val color = y_2.c
        A_2.f(color)
        composer.H()
        return color
    }

    override fun b(composer: S.l_2): g_2 {
        composer.e(-1629816343)
        S.o_2.a
        val alpha = if (A_2.f(y_2.c) > 0.5) s_2.b else s_2.c
        composer.H()
        return alpha
    }
}
