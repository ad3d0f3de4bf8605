package com.google.android.exoplayer2.upstream

import kotlin.jvm.internal.J_2
import r5.i_2
import r5.j
import java.io.IOException

interface c_2 {
    /**
     * A fallback selection for a load error. The second value must be greater or equal to zero.
     */
    class b_2(val a: Int, val b: Long) {
        /**
         * b must be zero or greater; zero passes the check.
         */
        init {
            J_2.k(b >= 0L)
        }
    }

    /** Parameters of potential fallbacks.  */
    class a_2(
        val a: Int,
        val b: Int,
        val c: Int,
        val d: Int
    )

    /**
     * Information about a load error.
     */
    class c_3(
        @Suppress("UNUSED_PARAMETER") loadEventInfo: i_2,
        @Suppress("UNUSED_PARAMETER") mediaLoadData: j,
        val a: IOException,
        val b: Int
    )
}
