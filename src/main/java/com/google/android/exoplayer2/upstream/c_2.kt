package com.google.android.exoplayer2.upstream

import com.google.android.exoplayer2.util.Assertions
import com.google.android.exoplayer2.source.LoadEventInfo
import com.google.android.exoplayer2.source.MediaLoadData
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
            Assertions.checkArgument(b >= 0L)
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
        @Suppress("UNUSED_PARAMETER") loadEventInfo: LoadEventInfo,
        @Suppress("UNUSED_PARAMETER") mediaLoadData: MediaLoadData,
        val a: IOException,
        val b: Int
    )
}
