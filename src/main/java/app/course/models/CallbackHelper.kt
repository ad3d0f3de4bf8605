/*
 * One class implements several unrelated listener, predicate and conversion interfaces; its
 * constructors set an integer mode, which only invoke reads. The overrides keep no state between
 * calls, and the companion adds static helpers for integer math, string building and Parcel
 * reading and writing.
 */
package app.course.models

import adapters.Adapter
import android.content.Context
import android.os.Parcel
import app.topic.PostCommentsViewModel
import integration.AppEventsStartCallbacks
import com.facebook.internal.FeatureManager
import com.google.android.gms.internal.ads.l6_2
import entries.DefaultSource
import geometry.Rect2
import transforms.Settings
import kotlinx.coroutines.Job
import events.EventSource
import holders.Holder
import com.google.android.exoplayer2.metadata.id3.Id3Decoder.FramePredicate as LessonRowListener
import io.reactivex.rxjava3.functions.Function
import listeners.ListenerGroup
import components.ContextReader
import providers.ProviderSource
import providers.ResourceEntry
import transforms.Transformer

class CallbackHelper(val mode: Int) : LessonRowListener, ListenerGroup.ProgressListener, Function<Any?, Any?>, ContextReader.ResultListener, FeatureManager.Callback, ProviderSource, Transformer, EventSource.EventHandler {
    override fun createEntries(): Array<ResourceEntry> = arrayOf(DefaultSource())

    // Minimum supported version
    override fun extract(context: Context): String = context.applicationInfo?.minSdkVersion?.toString() ?: ""

    // Matches the ids COMM and MLLT; for version 2 only the first three characters are checked
    override fun evaluate(version: Int, id0: Int, id1: Int, id2: Int, id3: Int): Boolean =
        id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || version == 2)
                || id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || version == 2)

    /**
     * Every branch casts the listener to Holder, so whatever the mode, the argument must be a
     * non-null Holder or the cast throws.
     */
    override fun invoke(listener: Any?) {
        when (mode) {
            2 -> (listener as Holder).javaClass
            3 -> (listener as Holder).javaClass
            else -> (listener as Holder).javaClass
        }
    }

    override fun onCompleted(enabled: Boolean) {
        AppEventsStartCallbacks.d(enabled)
    }

    /**
     * True when other contains the center of rect; swapping the arguments changes the result.
     */
    override fun test(rect: Rect2, other: Rect2): Boolean = other.contains(rect.getCenter())

    override fun transform(value: Double): Double {
        val companion = Settings.Companion
        return value
    }

    /**
     * The value must be a Throwable or the cast throws; the returned string is the same whatever
     * the error.
     */
    override fun apply(value: Any?): Any {
        val error = value as Throwable
        val index = PostCommentsViewModel.UNUSED_INDEX
        return "UNKNOWN_CURRENT_USER_ID"
    }

    /**
     * Arguments are ignored; the constructors fix mode at 2 here, at 4 with a job and at 3 with a
     * flag.
     */
    constructor(callback: Holder.Callback, text: String, first: Long, second: Long) : this(2)

    constructor(callback: Holder.Callback, job: Job) : this(4)

    constructor(callback: Holder.Callback, flag: Boolean) : this(3)

    companion object {
        // Multiplies before the truncating division: 7, 3, 2, 1 gives 21 / 2 = 10, plus 1 is 11; a
        // divisor of 0 throws.
        @JvmStatic
        fun scaleThenAdd(value: Int, multiplier: Int, divisor: Int, offset: Int): Int = value * multiplier / divisor + offset

        @JvmStatic
        fun appendFourParts(builder: StringBuilder, number: Int, first: String, second: String, third: String) {
            builder.append(number); builder.append(first); builder.append(second); builder.append(third)
        }

        @JvmStatic
        fun concatToBuilder(first: String, second: String, third: String, fourth: String, fifth: String): StringBuilder =
            StringBuilder(first).append(second).append(third).append(fourth).append(fifth)

        // Returns the builder's whole contents, so text already in it stays in front: a builder
        // holding "x", with 5 and "s", gives "x5s".
        @JvmStatic
        fun appendLongAndText(value: Long, text: String, builder: StringBuilder): String { builder.append(value); builder.append(text); return builder.toString() }

        // Wraps the binder read from source, then passes reply to l6_2.b before returning the
        // adapter.
        @JvmStatic
        fun readAdapterFromParcel(source: Parcel, reply: Parcel): Adapter = Adapter.Factory.fromBinder(source.readStrongBinder()).also { l6_2.b(reply) }

        // Writes marker, then 1 or 0; a null value throws at !!.
        @JvmStatic
        fun writeBooleanFlag(parcel: Parcel, marker: Int, value: Boolean?) { parcel.writeInt(marker); parcel.writeInt(if (value!!) 1 else 0) }
    }
}
