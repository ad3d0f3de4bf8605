/*
 * Bundles several callbacks into one class whose kind picks what apply does: kind 3 turns a Cursor
 * into TransportContext objects, kind 4 returns 0 and any other kind returns NoAlert.instance. The
 * EventTime constructors record only a kind from 7 to 10 and drop their arguments. create, invoke
 * and onCompleted do not look at kind. The companion holds stateless helpers for arithmetic,
 * StringBuilder chains, Parcel list headers, Koin qualifiers and Apollo list adapters.
 */
package app.course.item

import C0.O_2
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.adapters.ListAdapters
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.nullable
import com.google.android.exoplayer2.MediaItem
import discover2.NoAlert
import android.database.Cursor
import android.os.Parcel
import android.util.Base64
import android.util.JsonReader
import com.facebook.FacebookSdk
import com.facebook.internal.FeatureManager
import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.util.PriorityMapping
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.datatransport.TransportRegistrar
import java.util.Collections
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import io.reactivex.rxjava3.functions.Function

// The kind selects which of the shared callbacks this instance stands for.
class SharedHelpers(val kind: Int) : Function<Any?, Any?>,
        ComponentFactory<Any>, com.google.android.exoplayer2.util.ListenerSet.Event<Any>, FeatureManager.Callback {

    /**
     * The event time is not stored; these four constructors differ only in the kind they pass on.
     */
    constructor(source: com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime) : this(8)

    constructor(source: com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime, value: Long) : this(7)

    constructor(source: com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime, extra: MediaItem, index: Int) : this(9)

    constructor(source: com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime, extra: com.google.android.exoplayer2.decoder.DecoderCounters) : this(10)

    override fun apply(o: Any?): Any? {
        return when (kind) {
            3 -> {
                val cursor = o as Cursor
                val list = ArrayList<Any?>()
                // Reads from the cursor's current position to its end; an empty cursor gives an
                // empty list.
                while (cursor.moveToNext()) {
                    val builder = TransportContext.builder()
                    builder.setPriority(Priority.DEFAULT)
                    // Columns read: 1 is the backend name, 2 is the priority as an int mapped by
                    // PriorityMapping, and 3 is the extras as Base64 text or null. Column 0 is not
                    // read.
                    builder.setBackendName(cursor.getString(1))
                    // This priority replaces the DEFAULT set just before.
                    builder.setPriority(PriorityMapping.valueOf(cursor.getInt(2)))
                    val string = cursor.getString(3)
                    // Base64.decode throws IllegalArgumentException on text that is not valid
                    // Base64.
                    builder.setExtras(if (string == null) null else Base64.decode(string, Base64.DEFAULT))
                    list.add(builder.build())
                }
                list
            }

            4 -> 0

            else -> NoAlert.instance
        }
    }

    override fun create(r: ComponentContainer): Any {
        // Builds a new TransportRegistrar and uses the factory of the third component in its list;
        // the !! turns a null result into a NullPointerException.
        return TransportRegistrar().components[2].factory.create(r)!!
    }

    override fun invoke(o: Any) {
        // Every event handled here is a no-op; only the listener's type is checked.
        o as com.google.android.exoplayer2.analytics.AnalyticsListener
    }

    override fun onCompleted(z: Boolean) {
        FacebookSdk.f(z)
    }

    companion object {
        @JvmStatic
        fun scaleOffset(value: Float, offset: Float, scale: Float, base: Float): Float =
            (value - offset) * scale + base

        @JvmStatic
        fun hashWithDouble(hash: Int, multiplier: Int, value: Double): Int =
            (value.hashCode() + hash) * multiplier

        @JvmStatic
        fun futureFrom(resolver: NullableAdapter<String>): NullableAdapter<List<String?>> = ListAdapter(resolver).nullable()

        @JvmStatic
        fun appendAndBuild(builder: StringBuilder, flag: Boolean, suffix: String?): String {
            builder.append(flag)
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        fun builderWith(text: String?): StringBuilder = StringBuilder().append(text)

        @JvmStatic
        fun concatBuilder(first: String, second: String?, third: String?): StringBuilder =
            StringBuilder(first).append(second).append(third)

        @JvmStatic
        fun writeListHeader(parcel: Parcel, flag: Int, list: List<*>): Iterator<*> {
            parcel.writeInt(flag)
            parcel.writeInt(list.size)
            return list.iterator()
        }

        @JvmStatic
        fun unmodifiableCopy(map: HashMap<Any?, Any?>): Map<Any?, Any?> =
            Collections.unmodifiableMap(HashMap(map))

        @JvmStatic
        fun qualifierOf(module: Module, definition: SingleInstanceFactory<*>, name: String): StringQualifier {
            KoinDefinition(module, definition)
            return StringQualifier(name)
        }

        @JvmStatic
        fun checkValues(first: Int, second: Int, third: Int, fourth: Int, fifth: Int) {
            O_2.c(first)
            O_2.c(second)
            O_2.c(third)
            O_2.c(fourth)
            O_2.c(fifth)
        }

        /** Adapter of a list field that may be null and may hold null elements. */
        @JvmStatic
        fun <T> wrapFlow(adapter: Adapter<T>): Adapter<List<T?>?> = ListAdapters.listAdapter(adapter)

        /**
         * listAdapter and nullableList return the same ListAdapters.listAdapter result as
         * wrapFlow.
         */
        @JvmStatic
        fun <T> listAdapter(adapter: Adapter<T>): Adapter<List<T?>?> = ListAdapters.listAdapter(adapter)

        @JvmStatic
        fun <T> nullableList(adapter: Adapter<T>): Adapter<List<T?>?> = ListAdapters.listAdapter(adapter)

        /** Reads a list field; a JSON null gives null. */
        @JvmStatic
        fun <T> readList(adapter: Adapter<T>, reader: com.apollographql.apollo3.api.json.JsonReader,
                customScalarAdapters: CustomScalarAdapters): List<T>? =
            ListAdapters.readList(adapter, reader, customScalarAdapters)
    }
}
