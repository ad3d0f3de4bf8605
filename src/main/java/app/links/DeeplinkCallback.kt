/*
 * Gives one class several callback roles, and its only state is the number fixed at construction.
 * As an RxJava Function it maps a Throwable to a fallback value, and as an ExoPlayer listener
 * event it may report a timeout error. As an ExtractorsFactory it supplies an AMR extractor. The
 * companion object holds static helpers that share no state with instances.
 */
package app.links

import com.google.android.exoplayer2.util.ListenerSet
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.nullable
import com.google.android.exoplayer2.extractor.Extractor
import com.google.android.exoplayer2.extractor.ExtractorsFactory
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoTimeoutException
import com.google.android.gms.internal.ads.da0
import io.reactivex.rxjava3.functions.Function

// 多用途回调：具体行为由 number 决定
class DeeplinkCallback(val number: Int) : Function<Any, Any>, ListenerSet.Event<Any>, ExtractorsFactory {

    override fun createExtractors() = arrayOf<Extractor>(com.google.android.exoplayer2.extractor.amr.AmrExtractor())

    // 0：出错时返回 false；其他：返回空字符串
    override fun apply(obj: Any): Any {
        // The cast runs before the number is checked, so a non-Throwable argument throws
        // ClassCastException even where the result ignores it.
        obj as Throwable
        return when (number) {
            0 -> false
            else -> ""
        }
    }

    override fun invoke(obj: Any) {
        // Only number 1 does any work; any other number just casts obj and throws if it is not an
        // com.google.android.exoplayer2.analytics.AnalyticsListener.
        when (number) {
            1 -> {
                // 超时后向监听器报告播放错误
                val listener = obj as com.google.android.exoplayer2.Player.Listener
                val exception = ExoTimeoutException(1)
                val error = ExoPlaybackException.createForUnexpected(exception, 1003)
                listener.onPlayerError(error)
            }
            else -> obj as com.google.android.exoplayer2.analytics.AnalyticsListener
        }
    }

    constructor(eventTime: com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime, number: Int) : this(number)

    /**
     * Instances built through this constructor always have number 2, so invoke takes the cast-only
     * branch and apply returns an empty string.
     */
    constructor(eventTime: com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime, error: Exception) : this(2)

    companion object {

        @JvmStatic
        fun <T : Any> wrap(
            adapter: NullableAdapter<T>,
        ) = ListAdapter(adapter).nullable()

        // The receiver char goes last, not first: 'x'.concatWith("a", "b") gives "abx".
        @JvmStatic
        fun Char.concatWith(prefix: String, suffix: String) =
            StringBuilder(prefix).append(suffix).append(this).toString()

        @JvmStatic
        fun StringBuilder.appendPair(key: Boolean?, separator1: String, value: Boolean?, separator2: String) {
            // A nullable Boolean goes through append(Any?), so a null key or value is written as
            // the text null; appendPair(true, "=", null, ";") adds "true=null;".
            append(key)
            append(separator1)
            append(value)
            append(separator2)
        }

        @JvmStatic
        fun computeIndex(index: Int, factor: Int, offset: Int) = da0.c(index) * factor + offset

        @JvmStatic
        fun buildRequest(key: String, value: String) =
            CompiledArgument.Builder(
                key, value
            ).build()
    }
}
