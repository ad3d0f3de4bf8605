/*
 * Groups unrelated callbacks and stateless helpers in one class. Only apply reads kind, and the
 * secondary constructors fix kind at 0, 9 or 8. The companion helpers build strings, pick list
 * elements, write to a Parcel or create Koin qualifiers. The method c turns one JSON object into a
 * Crashlytics binary image.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE")

package integration

import com.google.android.exoplayer2.util.ListenerSet
import androidx.compose.foundation.text.selection.SelectionLayout
import androidx.compose.foundation.text.selection.Selection
import androidx.compose.foundation.text.selection.SelectionAdjustment
import com.google.android.exoplayer2.MediaMetadata
import android.os.Parcel
import android.util.Base64
import android.util.JsonReader
import android.util.Log
import androidx.recyclerview.widget.RecyclerView
import app.content3.s_2
import com.facebook.FacebookSdk
import com.facebook.internal.FeatureManager
import com.google.firebase.datatransport.TransportRegistrar
import java.io.IOException
import java.util.ArrayList
import kotlin.jvm.internal.ReflectionFactory
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.PropertyReference1Impl
import androidx.compose.ui.graphics.Color
import io.reactivex.rxjava3.functions.Function
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import com.google.firebase.analytics.connector.AnalyticsConnector
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.crashlytics.AnalyticsDeferredProxy
import com.google.firebase.crashlytics.internal.Logger
import com.google.firebase.crashlytics.internal.analytics.CrashlyticsOriginAnalyticsEventLogger
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import androidx.compose.foundation.text.selection.CrossStatus

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class ProviderFactory(val kind: Int) :
    Deferred.DeferredHandler<Any?>, Function<Any?, Any?>, SelectionAdjustment, ComponentFactory<Any>, ListenerSet.Event<Any>, FeatureManager.Callback {

    constructor(source: AnalyticsDeferredProxy) : this(0)

    constructor(source: com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime, i: Int) : this(9)

    constructor(source: com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime, l: MediaMetadata) : this(8)

    companion object {
        // Counts n from the end, starting at one. For a list of five, n=1 reads index 4 and n=5
        // reads index 0. An n of 0, an n above the size, or any empty list throws
        // IndexOutOfBoundsException.
        @JvmStatic
        fun getFromEnd(n: Int, stack: ArrayList<Any>): Any =
            stack[stack.lastIndex - n + 1]

        @JvmStatic
        fun describeView(v: RecyclerView, sb: StringBuilder): String {
            sb.append(v.B()); return sb.toString()
        }

        // Changes sb and returns all of its content, not only the two appended values: "x" with
        // 1.5f and ';' gives "x1.5;".
        @JvmStatic
        fun appendFloatAndChar(sb: StringBuilder, f: Float, c: Char): String {
            sb.append(f); sb.append(c); return sb.toString()
        }

        @JvmStatic
        fun newMemberReference(c: Class<*>, s: String, s2: String, i: Int, r: ReflectionFactory): PropertyReference1Impl {
            val res = PropertyReference1Impl(c, s, s2, i); return res
        }

        // Each checkNotNullParameter throws if its value is null, using the string beside it as
        // the name in the message. The qualifier is built from m alone.
        @JvmStatic
        fun createPendingRequest(a: Scope, s: String, f: ParametersHolder, slot: String, m: String): StringQualifier {
            Intrinsics.checkNotNullParameter(a, s); Intrinsics.checkNotNullParameter(f, slot); return StringQualifier(m)
        }

        /** The same qualifier, under the name the Koin definitions ask for it by. */
        @JvmStatic
        fun qualifierFor(a: Scope, s: String, f: ParametersHolder, slot: String, m: String): StringQualifier =
            createPendingRequest(a, s, f, slot, m)

        // The Int passed to StringBuilder is its starting capacity, not text. So i=16, label
        // "retries=" and i2=3 log "retries=3" under tag.
        @JvmStatic
        fun logWarning(i: Int, i2: Int, label: String, tag: String) {
            Log.w(tag, StringBuilder(i).append(label).append(i2).toString())
        }

        @JvmStatic
        fun appendTimestamp(l: Long, suffix: String, sb: StringBuilder) {
            sb.append(Color(l.toULong()) as Any); sb.append(suffix)
        }

        // A reader must take the Int and then the Double. A null d throws NullPointerException
        // after the Int is already written.
        @JvmStatic
        fun writeTaggedDouble(p: Parcel, i: Int, d: Double?) {
            p.writeInt(i); p.writeDouble(d!!)
        }
    }

    /**
     * The argument must be a Throwable, or the cast throws. Which Throwable it is has no effect:
     * kind 3 yields false and every other kind yields a new s_2.
     */
    override fun apply(o: Any?): Any {
        o as Throwable
        when (kind) {
            3 -> {
                return false
            }
            else -> {
                return s_2()
            }
        }
    }

    /**
     * Needs the reader at the start of one object. Keys may come in any order and unknown keys are
     * skipped. A null name throws "Null name". The uuid text is Base64-decoded with flag 2,
     * Android's NO_WRAP, before being stored as bytes.
     */
    @Throws(IOException::class)
    fun c(json: JsonReader): Any {
        json.beginObject()
        val b = CrashlyticsReport.Session.Event.Application.Execution.BinaryImage.builder()
        while (json.hasNext()) {
            val name = json.nextName()
            when (name) {
                "baseAddress" -> { b.setBaseAddress(json.nextLong()) }
                "size" -> { b.setSize(json.nextLong()) }
                "name" -> { b.setName(json.nextString() ?: throw NullPointerException("Null name")) }
                "uuid" -> { b.setUuidFromUtf8Bytes(Base64.decode(json.nextString(), 2)) }
                else -> json.skipValue()
            }
        }
        json.endObject()
        return b.build()
    }

    /**
     * Both raw handle offsets are used unchanged, each turned into an anchor by its own side's
     * info, so no snapping to words happens.
     */
    override fun adjust(source: SelectionLayout): Selection {
        val v = source.startInfo
        // The third argument is true only when source.crossStatus is CROSSED.
        return Selection(v.anchorForOffset(v.rawStartHandleOffset), source.endInfo.anchorForOffset(source.endInfo.rawEndHandleOffset), source.crossStatus == CrossStatus.CROSSED)
    }

    override fun handle(handler: Provider<Any?>) {
        Logger.getLogger().d("AnalyticsConnector now available.", null)
        val connector = handler.get() as AnalyticsConnector
        CrashlyticsOriginAnalyticsEventLogger(connector)
        Logger.getLogger().d("Could not register AnalyticsConnectorListener with Crashlytics origin.", null)
        Logger.getLogger().w("Could not register Firebase Analytics listener; a listener is already registered.", null)
    }

    /**
     * Builds a new TransportRegistrar on each call and uses the factory of the component at index
     * 1, so that list needs at least two entries. A null result throws through !!.
     */
    override fun create(r: ComponentContainer): Any =
        TransportRegistrar().components[1].factory.create(r)!!

    override fun invoke(o: Any) {
        o as com.google.android.exoplayer2.analytics.AnalyticsListener
    }

    override fun onCompleted(z: Boolean) {
        FacebookSdk.g(z)
    }
}
