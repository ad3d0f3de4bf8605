package integration

import H7.N_2
import H7.f0_2
import L5.l_2
import O.T_2
import O.t_2
import O.u_2
import Q4.L_2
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
import kotlin.jvm.internal.H_2
import kotlin.jvm.internal.m_2
import kotlin.jvm.internal.r_2
import m0.y_2
import ua.i_2

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class ProviderFactory(val kind: Int) :
    X7.a_2.a_3, I7.c_2.a_2, i_2, u_2, y7.d_2, l_2.a_2, FeatureManager.Callback {

    /**
     * The source argument is ignored; this constructor always creates kind 0.
     */
    constructor(source: A7.d_2) : this(0)

    /**
     * This constructor always creates kind 9 and ignores both arguments.
     */
    constructor(source: R4.c_2.a_2, i: Int) : this(9)

    /**
     * This constructor always creates kind 8 and ignores both arguments.
     */
    constructor(source: R4.c_2.a_2, l: L_2) : this(8)

    companion object {
        @JvmStatic
        fun getFromEnd(n: Int, stack: ArrayList<Any>): Any =
            stack[stack.lastIndex - n + 1]

        @JvmStatic
        fun describeView(v: RecyclerView, sb: StringBuilder): String {
            // Returns the whole builder contents, including anything already in sb, not just the
            // appended part.
            sb.append(v.B()); return sb.toString()
        }

        @JvmStatic
        fun appendFloatAndChar(sb: StringBuilder, f: Float, c: Char): String {
            sb.append(f); sb.append(c); return sb.toString()
        }

        @JvmStatic
        fun newMemberReference(c: Class<*>, s: String, s2: String, i: Int, r: H_2): r_2 {
            val res = r_2(c, s, s2, i); return res
        }

        @JvmStatic
        fun createPendingRequest(a: xu.a_2, s: String, f: uu.a_2, slot: String, m: String): vu.b_2 {
            m_2.f(a, s); m_2.f(f, slot); return vu.b_2(m)
        }

        @JvmStatic
        fun logWarning(i: Int, i2: Int, label: String, tag: String) {
            // i sets the builder's initial capacity and does not appear in the message, which is
            // label followed by i2.
            Log.w(tag, StringBuilder(i).append(label).append(i2).toString())
        }

        @JvmStatic
        fun appendTimestamp(l: Long, suffix: String, sb: StringBuilder) {
            sb.append(y_2.i(l) as Any); sb.append(suffix)
        }

        @JvmStatic
        fun writeTaggedDouble(p: Parcel, i: Int, d: Double?) {
            // The int is written before the double. A null d throws only after i is already in the
            // parcel.
            p.writeInt(i); p.writeDouble(d!!)
        }
    }

    override fun apply(o: Any): Any {
        o as Throwable
        // The throwable is ignored. Kind 3 yields false, and every other kind yields a new s_2.
        when (kind) {
            3 -> {
                return false
            }
            else -> {
                return s_2()
            }
        }
    }

    @Throws(IOException::class)
    override fun c(json: JsonReader): Any {
        json.beginObject()
        val b = N_2.a_2()
        while (json.hasNext()) {
            val name = json.nextName()
            when (name) {
                "baseAddress" -> { b.a = json.nextLong(); b.e = b.e or 1 }
                "size" -> { b.b = json.nextLong(); b.e = b.e or 2 }
                "name" -> { b.c = json.nextString() ?: throw NullPointerException("Null name") }
                "uuid" -> { b.d = String(Base64.decode(json.nextString(), 2), f0_2.a) }
                else -> json.skipValue()
            }
        }
        json.endObject()
        return b.a()
    }

    override fun e(source: T_2): t_2 {
        val v = source.e
        // The third argument is true only when source.a() is CROSSED.
        return t_2(v.a(v.c), v.a(v.d), source.a() == O.m_2.CROSSED)
    }

    override fun g(handler: X7.b_2) {
        B7.g_2.b.b("AnalyticsConnector now available.", null)
        val connector = handler.get() as w7.a_2
        C7.b_2(connector)
        connector.h()
        B7.g_2.b.b("Could not register AnalyticsConnectorListener with Crashlytics origin.", null)
        connector.h()
        B7.g_2.b.f("Could not register Firebase Analytics listener; a listener is already registered.", null)
    }

    override fun h(r: y7.r_2): Any =
        TransportRegistrar.b(r)

    override fun invoke(o: Any) {
        o as R4.c_2
    }

    override fun onCompleted(z: Boolean) {
        FacebookSdk.g(z)
    }
}
