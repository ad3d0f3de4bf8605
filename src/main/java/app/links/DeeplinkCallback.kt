package app.links

import L5.l_2
import P3.H_2
import P3.J_2
import P3.n_2
import W4.h_2
import W4.k_2
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoTimeoutException
import com.google.android.gms.internal.ads.da0
import ua.i_2

// 多用途回调：具体行为由 number 决定
class DeeplinkCallback(val number: Int) : i_2<Any, Any>, l_2.a_2<Any>, k_2 {

    override fun a() = arrayOf<h_2>(Z4.a_2())

    // 0：出错时返回 false；其他：返回空字符串
    override fun apply(obj: Any): Any {
        // The cast only checks that the input is a Throwable. Its value is never read, so every
        // error maps to the same fallback.
        obj as Throwable
        return when (number) {
            0 -> false
            else -> ""
        }
    }

    override fun invoke(obj: Any) {
        // Only number 1 does any work; any other number just casts obj and throws if it is not an
        // R4.c_2.
        when (number) {
            1 -> {
                // 超时后向监听器报告播放错误
                val listener = obj as Q4.W_2.b_2
                val exception = ExoTimeoutException(1)
                val error = ExoPlaybackException.createForUnexpected(exception, 1003)
                listener.g(error)
            }
            else -> obj as R4.c_2
        }
    }

    /**
     * eventTime is ignored; only number is kept.
     */
    constructor(eventTime: R4.c_2.a_2, number: Int) : this(number)

    /**
     * Always selects number 2; eventTime and error are ignored.
     */
    constructor(eventTime: R4.c_2.a_2, error: Exception) : this(2)

    companion object {

        @JvmStatic
        fun wrap(
            adapter: J_2,
        ) = P3.c_2.a(H_2(adapter))

        @JvmStatic
        fun Char.concatWith(prefix: String, suffix: String) =
            StringBuilder(prefix).append(suffix).append(this).toString()

        @JvmStatic
        fun StringBuilder.appendPair(key: Boolean?, separator1: String, value: Boolean?, separator2: String) {
            append(key)
            append(separator1)
            append(value)
            append(separator2)
        }

        @JvmStatic
        fun computeIndex(index: Int, factor: Int, offset: Int) = da0.c(index) * factor + offset

        @JvmStatic
        fun buildRequest(key: String, value: String) =
            n_2.a_2(
                key, value
            ).a()
    }
}
