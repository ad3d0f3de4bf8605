package app.course.item

import C0.O_2
import H7.Q_2
import P3.H_2
import P3.J_2
import Q4.K_2
import discover2.NoAlert
import android.database.Cursor
import android.os.Parcel
import android.util.Base64
import android.util.JsonReader
import com.facebook.FacebookSdk
import com.facebook.internal.FeatureManager
import com.google.firebase.datatransport.TransportRegistrar
import java.util.Collections

// The kind selects which of the shared callbacks this instance stands for.
class SharedHelpers(val kind: Int) : I7.c_2.a_2, M4.p_2.a_2, ua.i_2,
        y7.d_2, L5.l_2.a_2, FeatureManager.Callback {

    /**
     * Each secondary constructor only fixes kind; its arguments are not kept.
     */
    constructor(source: R4.c_2.a_2) : this(8)

    constructor(source: R4.c_2.a_2, value: Long) : this(7)

    constructor(source: R4.c_2.a_2, extra: K_2, index: Int) : this(9)

    constructor(source: R4.c_2.a_2, extra: T4.d_2) : this(10)

    override fun apply(o: Any?): Any? {
        // Kind 3 turns a cursor into a list, kind 4 yields 0, and every other kind yields
        // NoAlert.instance.
        return when (kind) {
            3 -> {
                val cursor = o as Cursor
                val list = ArrayList<Any?>()
                // Reads columns 1 to 3 of every remaining row; the cursor ends past its last row.
                while (cursor.moveToNext()) {
                    val builder = F4.k_2.a_2()
                    builder.c = C4.g_2.DEFAULT
                    builder.b(cursor.getString(1))
                    builder.c = P4.a_2.b(cursor.getInt(2))
                    val string = cursor.getString(3)
                    // Column 3 holds optional Base64 text; null stays null instead of decoding to
                    // an empty array.
                    builder.b = if (string == null) null else Base64.decode(string, Base64.DEFAULT)
                    list.add(builder.a())
                }
                list
            }

            4 -> 0

            else -> NoAlert.instance
        }
    }

    /**
     * Reads one JSON object; unknown keys are skipped, and a null frames or name throws
     * NullPointerException.
     */
    override fun c(reader: JsonReader): Any {
        val builder = Q_2.a_2()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "frames" -> {
                    val frames = I7.c_2.d(reader, I7.b_2(0))
                        ?: throw NullPointerException("Null frames")
                    builder.c = frames
                }

                "name" -> {
                    val name = reader.nextString()
                        ?: throw NullPointerException("Null name")
                    builder.a = name
                }

                "importance" -> {
                    builder.b = reader.nextInt()
                    // Bit 0 of d records that importance was present.
                    builder.d = builder.d or 1
                }

                else -> reader.skipValue()
            }
        }
        reader.endObject()
        return builder.a()
    }

    override fun h(r: y7.r_2): Any {
        return TransportRegistrar.c(r)
    }

    override fun invoke(o: Any?) {
        // Every event handled here is a no-op; only the listener's type is checked.
        o as R4.c_2
    }

    override fun onCompleted(z: Boolean) {
        FacebookSdk.f(z)
    }

    companion object {
        /**
         * (value - offset) * scale + base; value 5, offset 1, scale 2, base 3 gives 11.
         */
        @JvmStatic
        fun scaleOffset(value: Float, offset: Float, scale: Float, base: Float): Float =
            (value - offset) * scale + base

        @JvmStatic
        fun hashWithDouble(hash: Int, multiplier: Int, value: Double): Int =
            (value.hashCode() + hash) * multiplier

        @JvmStatic
        fun futureFrom(resolver: P3.c_2.e): J_2 = P3.c_2.a(H_2(resolver))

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
        fun qualifierOf(module: tu.a_2, definition: ru.e_2, name: String): vu.b_2 {
            pu.d_2(module, definition)
            return vu.b_2(name)
        }

        @JvmStatic
        fun checkValues(first: Int, second: Int, third: Int, fourth: Int, fifth: Int) {
            O_2.c(first)
            O_2.c(second)
            O_2.c(third)
            O_2.c(fourth)
            O_2.c(fifth)
        }
    }
}
