/*
 * Acts as a small callback whose behaviour depends on variant, and holds static helpers for
 * scoring decoders, hashing, building strings and raising null-parameter errors. The two secondary
 * constructors ignore their arguments and only choose the variant, 2 or 1. invoke then either
 * notifies a seek discontinuity (variant 0) or only checks the listener type.
 */
package app.misc

import com.google.android.exoplayer2.Player
import com.facebook.appevents.restrictivedatafilter.RestrictiveDataManager
import com.facebook.internal.FeatureManager
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil
import java.io.IOException
import kotlin.jvm.internal.Intrinsics
import io.reactivex.rxjava3.functions.Function

/**
 * Runs one of several small callbacks, chosen by [variant], and holds string building helpers.
 */
class GeneralHelper(@JvmField val variant: Int) : com.google.android.exoplayer2.util.ListenerSet.Event<Any>, Function<Any?, Any?>, FeatureManager.Callback {

    constructor(eventTime: com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime, value: Int) : this(2)

    constructor(
        eventTime: com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime,
        loadInfo: com.google.android.exoplayer2.source.LoadEventInfo,
        loadData: com.google.android.exoplayer2.source.MediaLoadData,
        error: IOException,
        wasCanceled: Boolean
    ) : this(1)

    /**
     * Returns false for any input, null included.
     */
    override fun apply(p: Any?): Any {
        return false
    }

    /**
     * Ranks a decoder. Names starting with OMX.google or c2.android score 1, such as
     * c2.android.aac.decoder; other names score 0, except one decoder on older SDKs.
     */
    fun getScore(codecInfo: MediaCodecInfo): Int {
        val name = codecInfo.name
        if (!name.startsWith("OMX.google") && !name.startsWith("c2.android")) {
            // This one decoder scores -1 only while Util.SDK_INT is below 26.
            if (com.google.android.exoplayer2.util.Util.SDK_INT < 26 && name == "OMX.MTK.AUDIO.DECODER.RAW") {
                return -1
            }
            return 0
        }
        return 1
    }

    override fun invoke(p0: Any) {
        when (variant) {
            0 -> (p0 as Player.Listener).onPositionDiscontinuity(Player.DISCONTINUITY_REASON_SEEK)
            // The callback does nothing here; only the listener type is checked
            1 -> p0 as com.google.android.exoplayer2.analytics.AnalyticsListener
            else -> p0 as com.google.android.exoplayer2.analytics.AnalyticsListener
        }
    }

    /**
     * A false flag leaves the restrictive data manager untouched.
     */
    override fun onCompleted(enabled: Boolean) {
        if (enabled) RestrictiveDataManager.enable()
    }

    companion object {

        @JvmStatic
        fun combineHash(
            hash: Int,
            programId: Int,
            multiplier: Int
        ): Int {
            // For an Int, hashCode is the value itself, so combineHash(3, 4, 31) gives (3 + 4) *
            // 31 = 217; the product can wrap on overflow.
            return (hash.hashCode() + programId) * multiplier
        }

        @JvmStatic
        fun appendInt(v: Int, name: String): String {
            // appendInt(5, "count=") gives "count=5": the name comes first even though it is the
            // second argument.
            return StringBuilder(name).append(v).toString()
        }

        @JvmStatic
        fun formatList(format: String, name: String, values: List<*>): String {
            // The list goes between the two strings: formatList("[", "]", listOf(1, 2)) gives
            // "[[1, 2]]".
            return StringBuilder(format).append(values).append(name).toString()
        }

        @JvmStatic
        fun appendIntSuffix(sb: StringBuilder, value: Int, suffix: String): String {
            sb.append(value)
            sb.append(suffix)
            // sb is changed in place, and the returned text includes whatever sb already held; the
            // same holds for the append helpers that follow.
            return sb.toString()
        }

        @JvmStatic
        fun appendString(sb: StringBuilder, prefix: String, value: String): String {
            sb.append(prefix)
            sb.append(value)
            return sb.toString()
        }

        /** Appends [value] (a list, or any value) and [suffix] to sb and returns the whole text. */
        @JvmStatic
        fun appendListAndString(sb: StringBuilder, value: Any?, suffix: String): String {
            sb.append(value)
            sb.append(suffix)
            return sb.toString()
        }

        @JvmStatic
        fun appendList(sb: StringBuilder, prefix: List<*>, suffix: String): String {
            sb.append(prefix)
            sb.append(suffix)
            return sb.toString()
        }

        @JvmStatic
        fun throwParameterIsNullIfZero(flag: Int, name: String) {
            if (flag == 0) {
                val e = NullPointerException("Parameter specified as non-null is null: parameter $name")
                // Removes the Intrinsics frames so the trace begins at the caller that passed the
                // null; a nonzero flag returns without effect.
                e.stackTrace = e.stackTrace.filter { it.className != Intrinsics::class.java.name }.toTypedArray()
                throw e
            }
        }
    }
}
