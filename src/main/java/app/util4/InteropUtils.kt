/*
 * Gathers unrelated helpers on one object that holds no fields, so every method is stateless. It
 * serves as an Apollo Adapter that reads untyped JSON through readJsonValue and writes it through
 * writeJsonValue, and as an RxJava Function that turns a plans price response into a list of
 * PlanPrice. The other methods stand alone: key-value pair arrays, Android tracing, coroutine
 * channels and continuations, cache records, emoji font metadata, conversion between
 * android.graphics.Matrix and a 16-float column-major array, shadows, text ranges and video
 * tracking parameters. beginTrace and endTrace must pair up on one thread, and the matrix helpers
 * need an array of at least 16 floats.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")

package app.util4

import com.apollographql.apollo3.cache.normalized.api.CacheKeyGenerator
import com.apollographql.apollo3.cache.normalized.api.Record
import com.apollographql.apollo3.cache.normalized.api.normalize
import android.graphics.Matrix
import android.os.Trace
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ShadowGraphicsLayerElement
import app.course4.CourseLabelHolder
import app.course4.PageType
import app.course4.VideoParams
import app.domain.mapping.PlanTypeResponseToDomainMapper
import app.domain.model.PlanBillingKind
import app.domain.model.PlanPrice
import app.misc.GeneralHelper
import app.subscription2.PlansPriceResponse
import app.util2.CommonUtils
import java.io.IOException
import java.nio.Buffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.util.LinkedHashMap
import java.util.concurrent.CancellationException
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.variables
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.writeJsonValue
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.MapJsonWriter
import io.reactivex.rxjava3.functions.Function
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.DefaultShadowColor
import androidx.compose.ui.text.TextRange
import androidx.emoji2.text.flatbuffer.MetadataList

// InteropUtils - consolidated utility functions
object InteropUtils : Function<PlansPriceResponse, Any>, Adapter<Any?> {

    /**
     * Reads any JSON value into plain Kotlin lists, maps, strings, numbers, booleans or null.
     * toJson below passes values to writeJsonValue for the other direction.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any? = readJsonValue(reader)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any?) = writer.writeJsonValue(value)

    /**
     * Mixes the bits of h by multiplying by a constant, rotating left 15 bits and multiplying by a
     * second constant. Both products wrap on Int overflow, so every input gives a defined result.
     */
    @JvmStatic
    fun smearHash(h: Int): Int {
        val i = h.times(-862048943).let { Integer.rotateLeft(it, 15) }
        return i * 0x1b873593
    }

    /**
     * Renders each value as printable text. Quote, apostrophe and backslash get a backslash,
     * control codes that have a letter escape use it, and printable ASCII from space to tilde is
     * copied. Anything else becomes a backslash and three octal digits. The builder is presized to
     * the same count the loop runs to.
     */
    @JvmStatic
    fun escapeBytes(bytes: com.google.android.gms.internal.play_billing.N_2): String {
        val builder = StringBuilder(bytes.e())
        for (i in 0 until bytes.e()) {
            when (val b = bytes.a(i).toInt()) {
                '\"'.code -> builder.append("\\\"")
                '\''.code -> builder.append("\\\'")
                '\\'.code -> builder.append("\\\\")
                7 -> builder.append("\\a")
                8 -> builder.append("\\b")
                12 -> builder.append("\\f")
                '\n'.code -> builder.append("\\n")
                '\r'.code -> builder.append("\\r")
                9 -> builder.append("\\t")
                11 -> builder.append("\\v")
                else -> {
                    if (b >= ' '.code && b <= '~'.code) {
                        builder.append(b.toChar())
                    } else {
                        // The octal digits take bits 6-7, 3-5 and 0-2 of the value, so only its
                        // low eight bits count. 200 (binary 11001000) gives \310, and 1 gives
                        // \001.
                        builder.append('\\')
                        builder.append('0' + (b ushr 6 and 3))
                        builder.append('0' + (b ushr 3 and 7))
                        builder.append('0' + (b and 7))
                    }
                }
            }
        }
        return builder.toString()
    }

    /**
     * Puts the raw IEEE bits of val1 in the high 32 bits and those of val2 in the low 32. The
     * shift by 32 drops any sign extension of v1.
     */
    @JvmStatic
    fun packFloats(val1: Float, val2: Float): Long {
        val v1 = val1.toRawBits().toLong()
        val v2 = val2.toRawBits().toLong()
        // The mask stops sign extension. -1f has raw bits 0xBF800000, which toLong widens to
        // 0xFFFFFFFFBF800000; unmasked, that would overwrite the high half in the or, while masked
        // it stays 0xBF800000.
        val r = v2 and 0xffffffff.toLong()
        return v1 shl 32 or r
    }

    /**
     * Returns a new array two slots longer, with k and v at index and index+1 and everything from
     * index on moved right by two. [a,b,c,d] with index 2 gives [a,b,k,v,c,d]. The source is not
     * modified, and index must lie in 0..size or copyInto throws.
     */
    @JvmStatic
    fun insertPair(sourceArray: Array<Any?>, index: Int, k: Any?, v: Any?): Array<Any?> {
        val resultArray = arrayOfNulls<Any>(sourceArray.size + 2)
        sourceArray.copyInto(resultArray, endIndex = index)
        sourceArray.copyInto(resultArray, index + 2, index, sourceArray.size)
        resultArray[index] = k
        resultArray[index + 1] = v
        return resultArray
    }

    /**
     * Undoes insertPair by dropping the slots at index and index+1, so [a,b,k,v,c,d] with index 2
     * gives [a,b,c,d]. index+2 must not exceed the size.
     */
    @JvmStatic
    fun removePair(index: Int, sourceArray: Array<Any?>): Array<Any?> {
        val resultArray = arrayOfNulls<Any>(sourceArray.size - 2)
        sourceArray.copyInto(resultArray, endIndex = index)
        sourceArray.copyInto(resultArray, index, index + 2, sourceArray.size)
        return resultArray
    }

    /**
     * Works like removePair for a single slot: [a,b,c] with index 1 gives [a,c]. An empty source
     * fails on the negative array size.
     */
    @JvmStatic
    fun removeAt(index: Int, sourceArray: Array<Any?>): Array<Any?> {
        val resultArray = arrayOfNulls<Any>(sourceArray.size - 1)
        sourceArray.copyInto(resultArray, endIndex = index)
        sourceArray.copyInto(resultArray, index, index + 1, sourceArray.size)
        return resultArray
    }

    /** Stops with an IllegalStateException telling [message]. */
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalStateException(message)

    /**
     * Opens a named trace section only on API 18 and up, where android.os.Trace exists, and does
     * nothing below that. endTrace skips its close under the same check, so pairs stay balanced.
     */
    @JvmStatic
    fun beginTrace(s: String) {
        if (com.google.android.exoplayer2.util.Util.SDK_INT >= 18) {
            Trace.beginSection(s)
        }
    }

    /**
     * Cancels the channel with e itself when e is already a CancellationException. Otherwise it
     * uses a new one whose cause is e, which may be null.
     */
    @JvmStatic
    fun cancelChannel(c: kotlinx.coroutines.channels.ReceiveChannel<*>, e: Throwable?) {
        val exception = e as? CancellationException
            ?: CancellationException("Channel was consumed, consumer had failed").also { it.initCause(e) }
        c.cancel(exception)
    }

    /**
     * Throws NullPointerException at the first null argument, with a message built from its index
     * by GeneralHelper.appendInt. Later elements are not checked, and an empty call returns
     * normally.
     */
    @JvmStatic
    fun requireNonNullElements(vararg arr: Any?) {
        for (i in arr.indices) {
            if (arr[i] == null) {
                throw NullPointerException(GeneralHelper.appendInt(i, "at index "))
            }
        }
    }

    /**
     * Collects the field keys of every record into one set. A key shared by several records
     * appears once, toSet keeps first-seen order, and a null collection gives an empty set.
     */
    @JvmStatic
    fun flattenToSet(entries: Collection<Record>?): Set<Any?> {
        if (entries != null) {
            val list = mutableListOf<Any?>()
            for (entry in entries) {
                list.addAll(entry.fieldKeys())
            }
            return list.toSet()
        }
        return emptySet()
    }

    /**
     * Closes the section most recently opened by beginTrace on this thread, under the same API 18
     * check.
     */
    @JvmStatic
    fun endTrace() {
        if (com.google.android.exoplayer2.util.Util.SDK_INT >= 18) {
            Trace.endSection()
        }
    }

    /**
     * Formats the identity hash code as lowercase hex; the detour through a decimal string parses
     * back to the same Int. Negative codes print as eight two's-complement digits, 255 gives ff,
     * and null gives 0.
     */
    @JvmStatic
    fun identityHexString(obj: Any?): String {
        val hash = System.identityHashCode(obj).toString()
        return Integer.toHexString(hash.toInt())
    }

    /**
     * Shifts right arithmetically and then keeps five bits, so the result is in 0..31. For bits
     * 896 and offset 5, 896 shr 5 is 28, and 28 and 31 is 28.
     */
    @JvmStatic
    fun extractBits(bits: Int, offset: Int): Int {
        return bits shr offset and 0x1f
    }

    /**
     * Normalizes the operation's data into records keyed by cache key and copies them into a
     * LinkedHashMap that iterates in the same order as the returned map. A null resolver throws
     * NullPointerException at the !! before any normalizing.
     */
    @JvmStatic
    fun normalizeResponse(
        query: Operation<Operation.Data>,
        data: Operation.Data,
        customScalarAdapters: CustomScalarAdapters,
        resolver: CacheKeyGenerator?
    ): LinkedHashMap<String, Any?> {
        return LinkedHashMap(query.normalize(data, customScalarAdapters, resolver!!))
    }

    @JvmStatic
    fun unboxOrZero(value: Float?): Float {
        return value ?: 0.0f
    }

    /**
     * Finds the 'meta' table in a big-endian table directory, then its 'Emji' or 'emji' entry, and
     * returns a MetadataList set on that entry's little-endian data. More than 100 tables, or a
     * missing table or entry, ends in IOException.
     */
    @JvmStatic
    fun readMetadataTable(buffer: MappedByteBuffer): MetadataList {
        // A duplicate shares the bytes but has its own position and byte order, so the caller's
        // buffer is not moved while this one seeks.
        val buffer2 = buffer.duplicate()
        buffer2.order(ByteOrder.BIG_ENDIAN)
        (buffer2 as Buffer).position(buffer2.position() + 4)
        // Reads the table count as an unsigned 16-bit value after skipping four header bytes. Six
        // more bytes are skipped after it, giving a 12-byte header before the directory.
        val tableCount = buffer2.getShort().toInt() and 0xFFFF
        if (tableCount > 100) {
            throw IOException("Cannot read metadata.")
        }
        (buffer2 as Buffer).position(buffer2.position() + 6)
        var index = 0
        var matchedTableOffset = -1L
        // Each directory record is 16 bytes: a tag, four skipped bytes, a 32-bit unsigned offset
        // read as a Long, and four more skipped bytes. Breaking on a match leaves index below
        // tableCount.
        while (index < tableCount) {
            val tableId = buffer2.getInt()
            (buffer2 as Buffer).position(buffer2.position() + 4)
            matchedTableOffset = buffer2.getInt().toLong() and 0xFFFFFFFFL
            (buffer2 as Buffer).position(buffer2.position() + 4)
            // 'meta' table tag
            if (1835365473 == tableId) {
                break
            }
            index++
        }
        // Without this reset, a search that found nothing would keep the offset of the last record
        // read.
        if (index >= tableCount) {
            matchedTableOffset = -1L
        }
        if (matchedTableOffset != -1L) {
            // Offsets count from the start of the buffer. The gap from the current position is
            // skipped, then 12 more bytes before the unsigned entry count.
            val skipBytes = matchedTableOffset - buffer2.position()
            (buffer2 as Buffer).position(buffer2.position() + skipBytes.toInt())
            (buffer2 as Buffer).position(buffer2.position() + 12)
            val keyCount = buffer2.getInt().toLong() and 0xFFFFFFFFL
            for (i in 0 until keyCount) {
                val keyValue = buffer2.getInt()
                val valueOffset = buffer2.getInt().toLong() and 0xFFFFFFFFL
                // Entries are 12 bytes: a tag, a data offset relative to the table start, and a
                // third value read only to advance.
                buffer2.getInt()
                // 'Emji' or 'emji' entry tag
                if (1164798569 == keyValue ||
                    1701669481 == keyValue) {
                    (buffer2 as Buffer).position((valueOffset + matchedTableOffset).toInt())
                    // The entry data is little-endian. Its first int is read with an absolute get,
                    // so the position stays put, and the list starts that many bytes further on.
                    buffer2.order(ByteOrder.LITTLE_ENDIAN)
                    val startOffset = buffer2.getInt(buffer2.position())
                    val valueStart = buffer2.position() + startOffset
                    return MetadataList().apply {
                        __init(valueStart, buffer2)
                    }
                }
            }
        }
        // Reached when no table matched, or when the matched table had no accepted entry.
        throw IOException("Cannot read metadata.")
    }

    /**
     * Turns the reader's next value into Kotlin objects by dispatching on the ordinal of the
     * peeked token, so the branches depend on the order of the token enum. Nested arrays and
     * objects recurse once per level.
     */
    @JvmStatic
    fun readJsonValue(jsonReader: JsonReader): Any? {
        val token = jsonReader.peek()
        return when (token.ordinal) {
            // array
            0 -> {
                jsonReader.beginArray()
                // Each element is read recursively until hasNext reports the end, then endArray
                // consumes the close. An empty array gives an empty list.
                ArrayList<Any?>().apply {
                    while (jsonReader.hasNext()) {
                        add(readJsonValue(jsonReader))
                    }
                }.also {
                    jsonReader.endArray()
                }
            }
            // object
            2 -> {
                jsonReader.beginObject()
                // A LinkedHashMap keeps keys in document order. A repeated key keeps its first
                // position but takes the last value.
                LinkedHashMap<String, Any?>().apply {
                    while (jsonReader.hasNext()) {
                        put(jsonReader.nextName(), readJsonValue(jsonReader))
                    }
                }.also {
                    jsonReader.endObject()
                }
            }
            8 -> jsonReader.nextBoolean()
            // numbers
            6, 7 -> {
                // The fallback chain needs each failed read to leave the number unconsumed, so
                // that the next attempt sees the same token.
                try {
                    // Tries the narrowest type first, so small integers come back as Int, larger
                    // ones as Long, fractions as Double, and the rest go to nextNumber().
                    jsonReader.nextInt()
                } catch (e: Exception) {
                    try {
                        jsonReader.nextLong()
                    } catch (e2: Exception) {
                        try {
                            jsonReader.nextDouble()
                        } catch (e3: Exception) {
                            jsonReader.nextNumber()
                        }
                    }
                }
            }
            5 -> jsonReader.nextString()
            // Consumes the null so the reader moves on, then yields Kotlin null. Any ordinal not
            // handled here falls to error, which throws IllegalStateException naming the token.
            9 -> {
                jsonReader.nextNull()
                null
            }
            else -> error("unknown token $token")
        }
    }

    /**
     * Reads a 16-float column-major 4x4 matrix and loads its rows and columns 0, 1 and 3 into the
     * Matrix as a row-major 3x3, dropping row and column 2.
     */
    @JvmStatic
    fun transposeMatrix(matrix: Matrix, values: FloatArray) {
        val v0 = values[0]
        val v1 = values[1]
        val v2 = values[2]
        val v3 = values[3]
        val v4 = values[4]
        val v5 = values[5]
        val v6 = values[6]
        val v7 = values[7]
        val v8 = values[8]
        val v12 = values[12]
        val v13 = values[13]
        val v15 = values[15]
        // The first nine slots are borrowed as the 3x3 buffer for setValues. Its first row is v0,
        // v4 and v12, which are elements (0,0), (0,1) and (0,3) of the column-major matrix.
        values[0] = v0
        values[1] = v4
        values[2] = v12
        values[3] = v1
        values[4] = v5
        values[5] = v13
        values[6] = v3
        values[7] = v7
        values[8] = v15
        matrix.setValues(values)
        // Puts the saved values back, so the caller's array is unchanged on return.
        values[0] = v0
        values[1] = v1
        values[2] = v2
        values[3] = v3
        values[4] = v4
        values[5] = v5
        values[6] = v6
        values[7] = v7
        values[8] = v8
    }

    /**
     * Works the other way from transposeMatrix. The Matrix's row-major 3x3 is written into values
     * as a column-major 4x4, with row and column 2 set to those of the identity.
     */
    @JvmStatic
    fun toMatrix4x4(matrix: Matrix, values: FloatArray) {
        matrix.getValues(values)
        val v0 = values[0]
        val v1 = values[1]
        val v2 = values[2]
        val v3 = values[3]
        val v4 = values[4]
        val v5 = values[5]
        val v6 = values[6]
        val v7 = values[7]
        val v8 = values[8]
        // Column 0 is (v0, v3, 0, v6), column 1 is (v1, v4, 0, v7), column 2 is (0, 0, 1, 0) and
        // column 3 is (v2, v5, 0, v8). The Matrix translation v2, v5 lands in slots 12 and 13.
        values[0] = v0
        values[1] = v3
        values[2] = 0.0f
        values[3] = v6
        values[4] = v1
        values[5] = v4
        values[6] = 0.0f
        values[7] = v7
        values[8] = 0.0f
        values[9] = 0.0f
        values[10] = 1.0f
        values[11] = 0.0f
        values[12] = v2
        values[13] = v5
        values[14] = 0.0f
        values[15] = v8
    }

    /**
     * Appends a ShadowGraphicsLayerElement only when elevation is above zero, and otherwise
     * returns the modifier unchanged. ambientColor is read only for its bit of value 4, which sets
     * the third argument. DefaultShadowColor fills both color arguments.
     */
    @JvmStatic
    fun applyShadow(
        shape: Modifier,
        elevation: Float,
        shapeContainer: Shape,
        ambientColor: Int
    ): Modifier {
        // The flag is true only when that bit is set and elevation is positive: ambientColor 4
        // with elevation 2 gives true, and ambientColor 0 gives false. It therefore never changes
        // the outcome of the check below.
        val isElevationPositive = if ((ambientColor and 4) != 0) {
            elevation.compareTo(0f) > 0
        } else false
        return if (elevation.compareTo(0f) > 0 || isElevationPositive) {
            val red = DefaultShadowColor
            shape.then(
                ShadowGraphicsLayerElement(
                    elevation,
                    shapeContainer,
                    isElevationPositive,
                    red,
                    red
                )
            )
        } else {
            shape
        }
    }

    /**
     * Always throws IllegalArgumentException with the given message.
     */
    @JvmStatic
    fun throwIllegalArgument(message: String) {
        throw IllegalArgumentException(message)
    }

    /**
     * Always throws IllegalStateException, and a null message is allowed. throwIllegalStateMessage
     * below does the same.
     */
    @JvmStatic
    fun throwIllegalState(message: String?) {
        throw IllegalStateException(message)
    }

    @JvmStatic
    fun throwIllegalStateMessage(message: String?) {
        throw IllegalStateException(message)
    }

    /**
     * Builds debug text for a continuation. A DispatchedContinuation gives its own toString. Any
     * other gives its toString plus @ and the identity hex, or, if toString throws, its class name
     * plus @ and the hex, such as SomeContinuation@1b6d3586.
     */
    @JvmStatic
    fun safeToString(continuation: kotlin.coroutines.Continuation<*>): String {
        if (continuation is kotlinx.coroutines.internal.DispatchedContinuation<*>) {
            return continuation.toString()
        }
        return runCatching { "$continuation@${identityHexString(continuation)}" }
            .getOrElse { "${continuation.javaClass.name}@${identityHexString(continuation)}" }
    }

    // Shifts or shrinks the target range for the removal of the reference range.
    @JvmStatic
    fun clampRange(target: TextRange, reference: TextRange): TextRange {
        // Works on min and max, so a reversed range is handled as its normalized form. targetStart
        // and targetEnd hold the bounds of reference.
        var startOffset = target.min
        var endOffset = target.max
        val targetStart = reference.min
        val targetEnd = reference.max

        // The comparisons are strict, so ranges that only touch do not overlap. Target 5..10 and
        // reference 2..4 skip this branch and go to the shift below.
        if (targetStart < target.max && target.min < targetEnd) {
            // When the reference covers the target, the target collapses to reference.min: target
            // 3..6 with reference 1..8 gives 1..1.
            if (reference.min <= target.min &&
                target.max <= reference.max) {
                startOffset = reference.min
                endOffset = startOffset
            } else if (target.min <= reference.min &&
                      reference.max <= target.max) {
                // When the reference lies inside the target, the target keeps its start and loses
                // the removed length: target 2..10 with reference 4..6 gives 2..8.
                endOffset -= reference.length
            } else {
                // Inside the overlap branch, reference.min is always below target.max, so
                // adjustedStart is always reference.min.
                val adjustedStart = if (reference.min >= target.max) {
                    startOffset
                } else {
                    reference.min
                }
                // When the reference cuts the start, target 5..10 with reference 3..7 gives 3..6.
                if (adjustedStart <= startOffset) {
                    startOffset = reference.min
                    endOffset -= reference.length
                } else {
                    // When the reference cuts the end, target 2..6 with reference 4..8 gives 2..4.
                    endOffset = reference.min
                }
            }
        } else if (endOffset > reference.min) {
            // When the reference lies wholly before the target, the target shifts left by its
            // length: 5..10 with 2..4 gives 3..8. A target wholly before the reference is left as
            // it is.
            startOffset -= reference.length
            endOffset -= reference.length
        }

        return TextRange(startOffset, endOffset)
    }


    /** The tracking parameters of a lesson of a course, the other fields left unset. */
    @JvmStatic
    fun createVideoParams(courseId: Int, lessonId: Int): VideoParams = createRequest(courseId, lessonId = lessonId)

    /**
     * Builds VideoParams with every field optional except courseId, which fills both of the first
     * two arguments. Arguments follow the constructor's order, not this parameter list:
     * progressPct comes right after durationMs, and the computed label sits after pageType.
     */
    @JvmStatic
    fun createRequest(
        courseId: Int,
        durationMs: Int? = null,
        positionMs: Int? = null,
        deviceId: String? = null,
        sessionId: String? = null,
        finalSupported: Boolean? = null,
        fullySupported: Boolean? = null,
        progressPct: Double? = null,
        pageType: PageType? = null,
        playbackActive: Boolean? = null,
        interrupted: Boolean? = null,
        url: String? = null,
        chunks: List<Int>? = null,
        preLesson: Boolean = false,
        api: String? = null,
        isRewind: String? = null,
        lessonId: Int = 0,
        activity: String? = null,
        title: String? = null,
        telemetryVersion: Double? = null,
        openLessonId: Int? = null,
        moduleId: Int? = null,
        clampProgress: Boolean? = null
    ): VideoParams {
        // playbackActive and interrupted go through CommonUtils.orFalse, and then
        // CourseLabelHolder.labelFunction, with false as its third argument, produces the label.
        // The as String cast throws unless a non-null String comes back.
        val progress = CommonUtils.orFalse(playbackActive)
        val isTrailer = CommonUtils.orFalse(interrupted)
        val finalClampProgress: String = CourseLabelHolder.labelFunction(progress, isTrailer, false) as String

        return VideoParams(
            courseId,
            courseId,
            durationMs,
            progressPct,
            positionMs,
            deviceId,
            sessionId,
            finalSupported,
            fullySupported,
            pageType,
            finalClampProgress,
            url,
            chunks,
            preLesson,
            api,
            isRewind,
            lessonId,
            activity,
            title,
            telemetryVersion,
            openLessonId,
            moduleId,
            clampProgress
        )
    }

    /**
     * Builds a PlanPrice for each response item of type plan whose plan type and billing frequency
     * map to a known billing kind, in response order. Items that don't map are skipped, and a
     * response with no match gives an empty list.
     */
    override fun apply(response: PlansPriceResponse): Any? {
        var prices: List<PlanPrice> = listOf()
        for (item in response.data) {
            if (item.type != "plan") continue
            // planType below is the first PlanType constant when the attribute equals pro_plus,
            // and null otherwise, because the predicate never looks at the constant.
            val planAttribute = item.attributes.planType
            val frequencyAttribute = item.attributes.billingFrequency
            // the plan type response is matched against "pro_plus"
            val planType = PlanTypeResponseToDomainMapper.PlanType.values().firstOrNull {
                "pro_plus" == planAttribute
            }
            // The frequency is the BillingFrequency whose value equals the attribute string, or
            // null if none does.
            val frequency = PlanTypeResponseToDomainMapper.BillingFrequency.values().firstOrNull {
                it.value == frequencyAttribute
            }
            // Only PLUS paired with MONTHLY or YEARLY gives a kind. Any null or other pairing
            // leaves billingType null, and the item is skipped.
            val billingType: PlanBillingKind? = when {
                planType == PlanTypeResponseToDomainMapper.PlanType.PLUS &&
                    frequency == PlanTypeResponseToDomainMapper.BillingFrequency.MONTHLY -> PlanBillingKind.PLUS_MONTHLY
                planType == PlanTypeResponseToDomainMapper.PlanType.PLUS &&
                    frequency == PlanTypeResponseToDomainMapper.BillingFrequency.YEARLY -> PlanBillingKind.PLUS_YEARLY
                else -> null
            }
            if (billingType != null) {
                // plus makes a new list on each match. The stored frequency is the raw attribute
                // string, and the amount and currency come from the sale price.
                prices = prices.plus(
                    PlanPrice(
                        item.id,
                        billingType,
                        item.attributes.billingFrequency,
                        item.attributes.prices.salePrice.amount,
                        item.attributes.prices.salePrice.currency
                    )
                )
            }
        }
        return prices
    }

}
