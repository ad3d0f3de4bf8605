/*
 * Groups independent helpers for packed ranges, OpenGL ES shaders, Android meta-data and
 * dimensions, null-aware JSON reads, Apollo response parsing, transport stream clock reads,
 * unsigned decimal parsing, channel-to-flow emission and Realm. The functions share no state
 * beyond the TAG and TIME_UNSET constants. linkProgram creates a program, runs attachShader for
 * the vertex source and then the fragment source, links it, and calls checkGlError between stages,
 * so all of them need a current GL context on the calling thread. packRange writes the layout that
 * clampRange reads back.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")

package app.util2

import io.customer.sdk.core.di.SDKComponent
import app.support.ComposeHelpers
import androidx.compose.ui.text.TextRange
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.AdapterContext
import com.apollographql.apollo3.api.Error
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.nullable
import android.content.Context
import android.content.pm.PackageManager
import android.opengl.GLES20
import android.opengl.GLU
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.annotation.DimenRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import com.braintreepayments.api.HttpResponseCallback
import io.realm.Realm
import io.realm.RealmModel
import io.realm.annotations.RealmClass
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import java.util.UUID
import org.json.JSONObject
import com.apollographql.apollo3.api.json.readAny
import com.apollographql.apollo3.api.variables
import kotlinx.coroutines.channels.cancelConsumed
import kotlin.text.checkRadix
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.ThrowingCollector

/**
 * Start goes into the high 32 bits and end into the low 32, so start 2 and end 5 give
 * 0x0000000200000005.
 */
fun packRange(start: Int, end: Int): Long {
    require(start >= 0) { "start cannot be negative. [start: $start, end: $end]" }
    require(end >= 0) { "end cannot be negative. [start: $start, end: $end]" }
    return start.toLong() shl 32 or (end.toLong() and 0xFFFFFFFFL)
}

/**
 * A failed compile is only logged together with its source, and the shader is attached anyway.
 */
fun attachShader(type: Int, program: Int, source: String) {
    val shader = GLES20.glCreateShader(type)
    GLES20.glShaderSource(shader, source)
    GLES20.glCompileShader(shader)
    val result = IntArray(1)
    GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, result, 0)
    if (result[0] != 1) {
        val errorLog = GLES20.glGetShaderInfoLog(shader)
        Log.e(TAG, errorLog + ", source: " + source)
    }
    GLES20.glAttachShader(program, shader)
    // Deleting right after attaching only marks the shader, and GL frees it once it is no longer
    // attached to the program.
    GLES20.glDeleteShader(shader)
    checkGlError()
}

/**
 * Returns null when the lookup throws, in which case the error goes to the SDK logger, and also
 * when the app has no meta-data.
 */
fun getApplicationMetaData(context: Context): Bundle? {
    val applicationInfo = try {
        // API 33 and later use the ApplicationInfoFlags overload, and older levels use the int
        // flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.packageManager.getApplicationInfo(context.packageName,
                PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA.toLong())
            )
        } else {
            context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        }
    } catch (ee: Exception) {
        SDKComponent.logger
            .error("Failed to get ApplicationInfo with error: " + ee.message)
        null
    }
    return applicationInfo?.metaData
}

/**
 * A link failure is only logged, and the handle is returned either way.
 */
fun linkProgram(vertexShaderSource: String, fragmentShaderSource: String): Int {
    val programHandle = GLES20.glCreateProgram()
    checkGlError()
    attachShader(GLES20.GL_VERTEX_SHADER, programHandle, vertexShaderSource)
    attachShader(GLES20.GL_FRAGMENT_SHADER, programHandle, fragmentShaderSource)
    GLES20.glLinkProgram(programHandle)

    val result = IntArray(1)
    GLES20.glGetProgramiv(programHandle, GLES20.GL_LINK_STATUS, result, 0)
    if (result[0] != 1) {
        val errorLog = GLES20.glGetProgramInfoLog(programHandle)
        Log.e(TAG, "Unable to link shader program: \n$errorLog")
    }
    checkGlError()
    return programHandle
}

/**
 * glGetError reports one pending error flag per call, so the loop runs until GL_NO_ERROR. Each
 * error is logged, and none is thrown.
 */
fun checkGlError() {
    while (true) {
        val error = GLES20.glGetError()
        if (error == GLES20.GL_NO_ERROR) break
        Log.e(TAG, "glError " + GLU.gluErrorString(error))
    }
}

/**
 * Both ends are clamped to [0, length], and the range is repacked only if one of them moved. With
 * length 3, range (1, 5) becomes (1, 3), while (1, 2) comes back as the same Long.
 */
fun clampRange(length: Int, range: Long): Long {
    val rangeStart = (range shr 32).toInt()
    val start = rangeStart.coerceIn(0, length)
    val rangeEnd = (range and 0xFFFFFFFFL).toInt()
    val end = rangeEnd.coerceIn(0, length)
    return if (start == rangeStart && end == rangeEnd) range else packRange(start, end)
}

/**
 * The buffer is direct, in native byte order, with 4 bytes per float, so 3 floats take 12 bytes.
 * Casting to Buffer makes flip resolve to the Buffer method, which leaves position 0 and the limit
 * at the end of the data.
 */
fun createFloatBuffer(coords: FloatArray): FloatBuffer {
    return (ByteBuffer.allocateDirect(coords.size * Float.SIZE_BYTES)
        .order(ByteOrder.nativeOrder())
        .asFloatBuffer().put(coords) as Buffer).flip() as FloatBuffer
}

// Converts the pixel size of a dimension resource into dp
@Composable
fun getDimensionPx(@DimenRes resId: Int) : Float {
    // It reads composition locals, so it can only run during composition.
    val context = LocalContext.current
    val density = LocalDensity.current
    // For example, 48 px at density 3.0 gives 16.
    return context.resources.getDimension(resId) / density.density
}

// Largest distance from the anchor to one of the corners of the (0, 0, width, height) rectangle
fun maxDistance(anchorX: Float, anchorY: Float, width: Float, height: Float): Float {
    // a, b, c and d are the distances to (0, 0), (width, 0), (width, height) and (0, height). With
    // the anchor at (0, 0) in a 3 by 4 rectangle they are 0, 3, 5 and 4, so c is returned.
    val zero = (0f - anchorX).toDouble()
    val zeroOne = (0f - anchorY).toDouble()
    val a = Math.hypot(zero, zeroOne).toFloat()
    val right = (width - anchorX).toDouble()
    val b = Math.hypot(right, zeroOne).toFloat()
    val bottom = (height - anchorY).toDouble()
    val c = Math.hypot(right, bottom).toFloat()
    val d = Math.hypot(zero, bottom).toFloat()

    // Each test uses strict comparison, so on a tie the later candidate wins.
    return when {
        a > b && a > c && a > d -> a
        b > c && b > d -> b
        c > d -> c
        else -> d
    }
}

/**
 * A missing key or an explicit JSON null gives null instead of optString's fallback.
 */
fun optJsonString(source: String, entity: JSONObject): String? {
    return if (entity.isNull(source)) null else entity.optString(source)
}

/**
 * A missing key or JSON null gives null, and a value that is not an object gives null from
 * optJSONObject.
 */
fun optJsonObject(source: String, entity: JSONObject): JSONObject? {
    return if (entity.isNull(source)) null else entity.optJSONObject(source)
}

/**
 * A missing key or JSON null gives null; otherwise optLong returns 0 when the value cannot be read
 * as a number.
 */
fun optJsonLong(source: String, entity: JSONObject): Long? {
    return if (entity.isNull(source)) null else entity.optLong(source)
}

// Reads a JSON response object with "data", "errors" and "extensions" members for this operation
fun <D : Operation.Data> Operation<D>.parseJsonResponse(jsonReader: JsonReader, customScalarAdapters: CustomScalarAdapters): ApolloResponse<D> {
    // The operation's variables are placed in the adapter context so the data adapter can read
    // them while parsing.
    val variables = this.variables(customScalarAdapters)
    val adaptersBuilder = CustomScalarAdapters.Builder()
    adaptersBuilder.addAll(customScalarAdapters)
    val adapterContext = customScalarAdapters.adapterContext
    val contextBuilder = adapterContext.newBuilder()
    contextBuilder.variables(variables)
    adaptersBuilder.adapterContext(contextBuilder.build())
    val adapters = adaptersBuilder.build()

    // use closes the reader on every path, including a parse error.
    return jsonReader.use { reader ->
        reader.beginObject()
        var data: D? = null
        var errors: List<*>? = null
        var extensions: Map<*, *>? = null
        while (reader.hasNext()) {
            // Members may arrive in any order, and unknown ones are skipped. If "data" is absent,
            // data stays null.
            when (reader.nextName()) {
                "data" -> data = adapter().nullable().fromJson(reader, adapters) as D?
                "errors" -> errors = (reader.readAny() as List<*>?)?.map { com.apollographql.apollo3.api.internal.ResponseParser.parseError(it as Map<String, Any?>) }
                "extensions" -> extensions = reader.readAny() as? Map<*, *>
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        // Each parsed response gets a fresh random UUID as its request id.
        val uuid = UUID.randomUUID()
        val responseBuilder = ApolloResponse.Builder<D>(this, uuid, data)
        responseBuilder.errors(errors as List<Error>?)
        responseBuilder.extensions(extensions as Map<String, Any?>?)
        responseBuilder.build()
    }
}

// Reads the clock reference of a transport stream packet with the given PID, or TIME_UNSET if it carries none
fun readPcrFromPacket(packet: com.google.android.exoplayer2.util.ParsableByteArray, startOfPacket: Int, pid: Int): Long {
    packet.setPosition(startOfPacket)
    if (packet.bytesLeft() < 5) return TIME_UNSET
    // The MPEG-TS header is read here: 0x800000 is the transport error indicator, 0x1fff00 holds
    // the 13-bit PID, and 0x20 marks an adaptation field.
    val header = packet.readInt()
    if ((header and 0x800000) != 0) return TIME_UNSET
    if (((header and 0x1fff00) shr 8) != pid) return TIME_UNSET
    // The reads in this condition run in order, and each one advances the position. The adaptation
    // field length must be at least 7, and the 0x10 bit of the flags byte must be set.
    if ((header and 0x20) != 0 && packet.readUnsignedByte() >= 7 && packet.bytesLeft() >= 7 && (packet.readUnsignedByte() and 0x10) == 0x10) {
        val pcrBytes = ByteArray(6)
        packet.readBytes(pcrBytes, 0, 6)
        // Bytes 0 to 3 give 32 bits and the top bit of byte 4 gives one more, which makes the
        // 33-bit PCR base. The other bits read into pcrBytes are not used.
        return ((pcrBytes[0].toLong() and 0xffL) shl 25) or ((pcrBytes[1].toLong() and 0xffL) shl 17) or
            ((pcrBytes[2].toLong() and 0xffL) shl 9) or ((pcrBytes[3].toLong() and 0xffL) shl 1) or
            ((pcrBytes[4].toLong() and 0xffL) shr 7)
    }
    return TIME_UNSET
}

/**
 * Using min and max means a reversed TextRange(5, 2) still gives characters 2 to 4.
 */
fun subSequenceOf(range: TextRange, text: CharSequence) = text
    .subSequence(range.min, range.max)
    .toString()

/**
 * It always throws and never returns normally.
 */
fun throwIllegalArgument(msg: String) {
    throw IllegalArgumentException(msg)
}

/**
 * Parses this string as an unsigned decimal [Int] number and returns the result,
 * or `null` if the string is not a valid unsigned number.
 */
fun String.toUIntOrNullSupported(): UInt? {
    checkRadix(10)

    val length = length
    if (length == 0) return null

    val firstChar = this[0]
    // Any first character below '0' other than '+' (such as '-' or a space) gives null, and so
    // does a lone '+'.
    val start = if (firstChar < '0') { // Possible leading '+' sign
        if (length == 1 || firstChar != '+') return null

        1
    } else {
        0
    }

    // Overflow is checked against a cheap bound of MAX/36 first. The first time the result passes
    // it, the bound is raised once to MAX/10, and passing that means the multiply would overflow.
    // For "4294967295", the last digit meets 429496729, which raises the bound and passes.
    val limitForMaxRadix = UInt.MAX_VALUE / 36u
    var limitBeforeMul = limitForMaxRadix
    var result = 0u
    for (i in start until length) {
        // Character.digit also accepts non-ASCII Unicode decimal digits.
        val digit = Character.digit(this[i].code, 10)
        if (digit < 0) return null // Invalid digit
        if (result > limitBeforeMul) {
            if (limitBeforeMul != limitForMaxRadix) return null
            limitBeforeMul = UInt.MAX_VALUE / 10u
            if (result > limitBeforeMul) return null
        }
        result *= 10u
        val beforeAdding = result
        result += digit.toUInt()
        // A wrapped add leaves a smaller value. For "4294967296", 4294967290 plus 6 wraps, so the
        // result is null.
        if (result < beforeAdding) return null
    }
    return result
}

/**
 * Parses this string as an unsigned decimal [Long] number and returns the result,
 * or `null` if the string is not a valid unsigned number.
 */
fun String.toULongOrNullSupported(): ULong? {
    checkRadix(10)

    val length = length
    if (length == 0) return null

    val firstChar = this[0]
    val start = if (firstChar < '0') { // Possible leading '+' sign
        if (length == 1 || firstChar != '+') return null
        1
    } else {
        0
    }

    // The ULong version uses the same scheme with ULong bounds. For "18446744073709551616" the
    // final add wraps, so the result is null.
    val limitForMaxRadix = ULong.MAX_VALUE / 36u
    var limitBeforeMul = limitForMaxRadix
    var result = 0uL
    for (i in start until length) {
        val digit = Character.digit(this[i].code, 10)
        if (digit < 0) return null // Invalid digit
        if (result > limitBeforeMul) {
            if (limitBeforeMul != limitForMaxRadix) return null
            limitBeforeMul = ULong.MAX_VALUE / 10u
            if (result > limitBeforeMul) return null
        }
        result *= 10u
        val beforeAdding = result
        result += digit.toUInt()
        if (result < beforeAdding) return null
    }
    return result
}

// Runs the block in a transaction unless one is already active, then closes the realm
fun executeInTransaction(realm: Realm, block: (Realm) -> Unit) {
    // use closes this realm after the block, even when an outer transaction is still open on it.
    realm.use {
        // Inside an active transaction, the block runs directly and its writes join that
        // transaction.
        if (!realm.isInTransaction) {
            realm.executeTransaction { block(realm) }
        } else {
            block(realm)
        }
    }
}

/**
 * Log tag for the GL helpers.
 */
private const val TAG = "GlUtil"
/**
 * Equals Long.MIN_VALUE + 1, and readPcrFromPacket returns it when there is no PCR.
 */
private const val TIME_UNSET = -9223372036854775807L

// Converts the bits of an unsigned 64-bit value to a double
fun toUnitDouble(bits: Long): Double {
    // ushr leaves the top 53 bits non-negative, so values with the sign bit set still convert as
    // unsigned before the low 11 bits are added back. -1 gives about 1.8446744073709552E19.
    return ((bits ushr 11).toDouble() * 2048) +
        (bits and 2047L).toDouble()
}

/**
 * Elements are emitted in channel order. When cancelConsumed is set, the channel is cancelled with
 * the failure as cause if iteration or emit throws, or with no cause after a normal end. Any
 * exception is rethrown.
 */
suspend fun <T> FlowCollector<T>.collectFlow(channel: ReceiveChannel<T>, cancelConsumed: Boolean) {
    // A ThrowingCollector rethrows its stored exception before the channel is read.
    if (this is ThrowingCollector) throw e
    try {
        val iterator = channel.iterator()
        while (iterator.hasNext()) {
            emit(iterator.next())
        }
    } catch (e: Throwable) {
        if (cancelConsumed) channel.cancelConsumed(e)
        throw e
    }
    if (cancelConsumed) channel.cancel(null)
}

/**
 * The class is looked up in the schema by simple name, and a class missing from the schema throws
 * instead of returning false.
 */
fun RealmModel.hasPrimaryKey(realm: Realm): Boolean {
    val className = javaClass.simpleName
    if (realm.schema.get(className) == null) {
        throw IllegalArgumentException(
            javaClass.simpleName
                    + " is not part of the schema for this Realm. Did you added realm-android plugin in your build.gradle file?"
        )
    }
    val table = realm.schema.get(
        javaClass.simpleName
    )
    return table != null && table.hasPrimaryKey()
}

// Gives every object whose primary key is still null the next free key after the current maximum
fun assignPrimaryKeys(objects: Collection<*>, realm: Realm) {
    // The collection must be non-empty, because first() throws otherwise. The key field and the
    // current maximum come from the first object's class.
    val firstObject = objects.first() as RealmModel
    val className = firstObject.javaClass.simpleName
    val primaryKeyField = realm.schema.get(className)?.getPrimaryKey()

    val primaryKeyFieldFromObject = realm.where(firstObject.javaClass).max(primaryKeyField ?: "")
    // Each key is the maximum plus one plus the object's index, and the index counts every object.
    // With maximum 7 and keys [null, 4, null], the objects get 8, 4 and 10.
    var primaryKey = ComposeHelpers.unboxOrZero(primaryKeyFieldFromObject?.toLong()) + 1

    var objectIndex = 0
    for (obj in objects) {
        val realmObject = obj as RealmModel
        val objectPrimaryKeyField = realm.schema.get(realmObject.javaClass.simpleName)?.getPrimaryKey()
        // getDeclaredField finds only fields declared on the object's own class.
        val field = realmObject.javaClass.getDeclaredField(objectPrimaryKeyField.toString())
        try {
            // The field's previous accessibility is restored after the write.
            var isFieldAccessible = field.isAccessible
            field.isAccessible = true
            var currentValue: Any?
            try {
                currentValue = field[realmObject]
            } catch (e: NullPointerException) {
                currentValue = null
            }

            if (currentValue == null) {
                field[realmObject] = primaryKey + objectIndex
            }
            field.isAccessible = isFieldAccessible
            objectIndex++
        } catch (e: IllegalArgumentException) {
            throw IllegalArgumentException("Primary key field " + objectPrimaryKeyField + " must be of type Long to set a primary key automatically")
        }
    }
}

fun RealmModel.hasRealmClassAnnotation(): Boolean {
    val annotations = javaClass.declaredAnnotations
    for (annotation in annotations) {
        if (annotation.annotationClass == RealmClass::class) {
            return true
        }
    }
    return false
}

/**
 * Serves as an RxJava Function that maps one object into another, and as an HTTP callback that
 * discards every result.
 */
class CommonUtils : Function<Any, Any>, HttpResponseCallback {

    companion object {
        /** The flag, with null read as false. */
        @JvmStatic
        fun orFalse(value: Boolean?): Boolean = value ?: false
    }

    // Reported errors are ignored
    override fun onResult(message: String?, error: Exception?) {}

    /**
     * Any other input type fails the cast with ClassCastException. Each item, in order, becomes
     * one element built from four values read from item.a().
     */
    override fun apply(o: Any): Any {
        val response = o as Js.c_2
        val items = response.a() as Iterable<Js.a_2>
        return Gs.c_2(items.map { item ->
            Gs.b_2(item.a().d(), item.a().a(), item.a().b(), item.a().c())
        })
    }
}
