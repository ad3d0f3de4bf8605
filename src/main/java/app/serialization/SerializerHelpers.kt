/*
 * Collects standalone helpers: serializer resolution for kotlinx.serialization types, list index
 * and range checks, a lookup in a set kept as parallel hashes and element arrays, a UTF-8 text
 * check on okio buffers, thumbnail scale math, Apollo variable and skip-condition handling, and a
 * coroutine yield routine. Several helpers reach library internals, through the suppressed
 * visibility checks or through LibraryInternals. serializerForType and typeArgumentSerializers
 * call SerializerLookup.findSerializer, which calls back into typeArgumentSerializers and
 * builtinSerializer, so nested type arguments resolve recursively between the two objects. The
 * object keeps no state of its own; initStorage allocates the paired hashes and array that
 * findEntryIndex reads by shared index.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "OPT_IN_USAGE_ERROR")

package app.serialization

import android.graphics.Canvas
import androidx.compose.ui.graphics.AndroidCanvas
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import app.callback.Consumer
import app.collection.HashSearch
import app.collection.HashedArraySet
import app.util.LibraryInternals
import app.flow.Flow2
import app.flow.ResultFlow
import common.Outcome
import app.project.viewmodel.ProjectCommentsViewModel
import androidx.compose.ui.unit.Dp as DimensionValue
import coil.size.Scale as ThumbnailScaleMode
import app.subscription.CacheLoadTask
import app.units.DensityImpl
import app.units.DensityImplHolder
import Rh.TaskCallable
import com.apollographql.apollo3.api.CompiledField as Field2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Executable
import com.apollographql.apollo3.api.json.MapJsonWriter
import java.io.EOFException
import java.util.ConcurrentModificationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlinx.coroutines.ThreadLocalEventLoop
import kotlinx.coroutines.YieldContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.internal.DispatchedContinuation
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.BUILTIN_SERIALIZERS
import kotlinx.serialization.internal.HashMapSerializer
import kotlinx.serialization.internal.HashSetSerializer
import kotlinx.serialization.internal.LinkedHashMapSerializer
import kotlinx.serialization.internal.LinkedHashSetSerializer
import kotlinx.serialization.internal.MapEntrySerializer
import kotlinx.serialization.internal.PairSerializer
import kotlinx.serialization.internal.ReferenceArraySerializer
import kotlinx.serialization.internal.TripleSerializer
import kotlinx.serialization.internal.constructSerializerForGivenTypeArgs
import kotlinx.serialization.internal.kclass
import kotlinx.serialization.internal.platformSpecificSerializerNotRegistered
import kotlinx.serialization.modules.SerializersModule
import okio.Buffer
import okio.SegmentedByteString

internal object SerializerHelpers : Consumer {
    /**
     * Wraps a Canvas built on the image's Android bitmap, so drawing through the returned holder
     * writes straight into that bitmap's pixels.
     */
    fun createCanvasHolder(source: ImageBitmap): AndroidCanvas {
        val holder = AndroidCanvas()
        holder.internalCanvas = Canvas(source.asAndroidBitmap())
        return holder
    }

    fun fromFloat(value: Float): DimensionValue = DimensionValue(value)

    fun unitScale(): DensityImpl = DensityImpl(1f, 1f)

    /**
     * Accepts 0 until size; for a list of 3 elements, indices 0 to 2 pass and 3 or -1 throw.
     */
    fun checkElementIndex(index: Int, list: List<*>) {
        val size = list.size
        if (index !in 0 until size) {
            throw IndexOutOfBoundsException("Index $index is out of bounds. The list has $size elements.")
        }
    }

    /**
     * Checks run in order, so a reversed pair reports ordering before any bound; fromIndex ==
     * toIndex is an allowed empty range and toIndex may equal size.
     */
    fun checkRangeBounds(list: List<*>, fromIndex: Int, toIndex: Int) {
        val size = list.size
        when {
            fromIndex > toIndex ->
                throw IllegalArgumentException("Indices are out of order. fromIndex ($fromIndex) is greater than toIndex ($toIndex).")
            fromIndex < 0 ->
                throw IndexOutOfBoundsException("fromIndex ($fromIndex) is less than 0.")
            toIndex > size ->
                throw IndexOutOfBoundsException("toIndex ($toIndex) is more than than the list size ($size)")
        }
    }

    /**
     * Both arrays get the same capacity because lookups read hashes[i] and array[i] as one entry.
     */
    fun initStorage(builder: HashedArraySet, capacity: Int) {
        builder.hashes = IntArray(capacity)
        builder.array = arrayOfNulls(capacity)
    }

    fun checkNonNull(value: Any?) {
        if (value == null) {
            throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        }
    }

    /**
     * Example: a 200x100 source and a 100x100 target give widthRatio 0.5 and heightRatio 1.0, so
     * FIT returns 0.5 (whole image inside) and FILL returns 1.0 (target fully covered); a zero
     * source side yields an infinite ratio rather than an exception.
     */
    fun computeScale(sourceWidth: Int, sourceHeight: Int, targetWidth: Int, targetHeight: Int, mode: ThumbnailScaleMode): Double {
        val widthRatio = targetWidth.toDouble() / sourceWidth
        val heightRatio = targetHeight.toDouble() / sourceHeight
        return when (mode) {
            ThumbnailScaleMode.FIT -> Math.min(widthRatio, heightRatio)
            ThumbnailScaleMode.FILL -> Math.max(widthRatio, heightRatio)
        }
    }

    fun createTransformedStore(producer: () -> Any?): io.reactivex.rxjava3.core.Single<Boolean> {
        val task = CacheLoadTask(producer)
        val flow = Flow2(task)
        // The task answers true once the producer ran, and the fallback false: a Boolean either way.
        return ResultFlow(flow, DensityImplHolder(3), null) as io.reactivex.rxjava3.core.Single<Boolean>
    }

    fun createLazyStore(producer: () -> Any?): Flow2 {
        val task = TaskCallable(producer)
        return Flow2(task)
    }

    /**
     * Returns the slot of an equal element, or a negative value when it is absent; size 0 answers
     * -1 without searching.
     */
    fun findEntryIndex(builder: HashedArraySet, value: Any?, hash: Int): Int {
        val count = builder.size
        if (count == 0) {
            return -1
        }
        // An out-of-range read here means size and the hashes array disagree, which is reported as
        // a concurrent modification.
        val index = try {
            HashSearch.binarySearch(builder.size, builder.hashes, hash)
        } catch (e: IndexOutOfBoundsException) {
            throw ConcurrentModificationException()
        }
        // A negative search result is passed through unchanged as "not found".
        if (index < 0) {
            return index
        }
        if (value == builder.array[index]) {
            return index
        }
        // Several elements can share one hash, so the run of equal hashes is scanned forward and
        // then backward from the hit.
        var forwardIndex = index + 1
        while (forwardIndex < count && builder.hashes[forwardIndex] == hash) {
            if (value == builder.array[forwardIndex]) {
                return forwardIndex
            }
            forwardIndex++
        }
        var backwardIndex = index - 1
        while (backwardIndex >= 0 && builder.hashes[backwardIndex] == hash) {
            if (value == builder.array[backwardIndex]) {
                return backwardIndex
            }
            backwardIndex--
        }
        // When no equal element is in the run, the bitwise complement of the position just past it
        // is returned; for hashes [3,5,5,8] searching hash 5 with no match, forwardIndex stops at
        // 3 and the result is -4.
        return forwardIndex.inv()
    }

    /**
     * Samples at most the first 64 bytes, copied so the source stays unconsumed, and inspects up
     * to 16 code points; an empty buffer counts as text.
     */
    fun isProbablyText(source: Buffer): Boolean {
        try {
            val sample = Buffer()
            val available = if (source.size >= 64L) 64L else source.size
            source.copyTo(sample, 0L, available)
            repeat(16) {
                if (sample.exhausted()) return true
                val codePoint = sample.readUtf8CodePoint()
                // Tabs and newlines pass because they are whitespace; other control characters
                // mark the data as binary.
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false
                }
            }
            return true
        } catch (e: EOFException) {
            return false
        }
    }

    /**
     * typeArgs must already hold one serializer per type parameter in order; Pair needs two and
     * Triple three, or indexing fails.
     */
    fun builtinSerializer(
        type: KClass<Any>,
        typeArgs: ArrayList<KSerializer<Any?>>,
        elementClass: () -> KClassifier?
    ): KSerializer<*>? {
        val serializer: KSerializer<*>? = when (type) {
            // Every list-like interface is served by the ArrayList serializer, and plain Set or
            // MutableSet by the LinkedHashSet one, so decoded sets keep element order.
            Collection::class, List::class, MutableList::class, ArrayList::class ->
                ArrayListSerializer(typeArgs[0])
            HashSet::class ->
                HashSetSerializer(typeArgs[0])
            Set::class, MutableSet::class, LinkedHashSet::class ->
                LinkedHashSetSerializer(typeArgs[0])
            HashMap::class ->
                HashMapSerializer(typeArgs[0], typeArgs[1])
            Map::class, MutableMap::class, LinkedHashMap::class ->
                LinkedHashMapSerializer(typeArgs[0], typeArgs[1])
            Map.Entry::class ->
                MapEntrySerializer(typeArgs[0], typeArgs[1])
            Pair::class ->
                PairSerializer(typeArgs[0], typeArgs[1])
            Triple::class ->
                TripleSerializer(typeArgs[0], typeArgs[1], typeArgs[2])
            else -> {
                // Arrays need their element class for construction, which the caller supplies
                // lazily through elementClass.
                if (type.java.isArray) {
                    ReferenceArraySerializer(elementClass() as KClass<Any>, typeArgs[0])
                } else {
                    null
                }
            }
        }
        // Types not covered above fall back to the class's own generated serializer built from the
        // same argument serializers, and null if none exists.
        return serializer ?: type.constructSerializerForGivenTypeArgs(*typeArgs.toTypedArray())
    }

    /**
     * Searches the directory values for key + 1 over the first segments.size entries; an exact
     * match returns its slot, otherwise the first slot holding a larger value. Example: directory
     * [10, 25, 40] with key 24 gives target 25 and returns 1; key 30 gives target 31 and returns
     * 2.
     */
    fun binarySearchIndex(table: SegmentedByteString, key: Int): Int {
        val target = key + 1
        val keys = table.segments
        val values = table.directory
        val size = keys.size
        var low = 0
        var high = size - 1
        while (low <= high) {
            val mid = (low + high) ushr 1
            val value = values[mid]
            when {
                value < target -> low = mid + 1
                value > target -> high = mid - 1
                else -> return mid
            }
        }
        return low
    }

    /**
     * Resolves with nullable = true; if nothing is found, the library's not-registered handler for
     * the type's class is used in place of a serializer.
     */
    fun serializerForType(receiver: SerializersModule, type: KType): KSerializer<Any?> =
        SerializerLookup.findSerializer(receiver, type, true)
            ?: type.kclass().platformSpecificSerializerNotRegistered()

    /**
     * Tries the class's own generated serializer first, then the library's builtin primitives map
     * read through LibraryInternals.
     */
    fun serializerOf(kClass: KClass<Any>): KSerializer<*>? =
        kClass.constructSerializerForGivenTypeArgs() ?: (LibraryInternals.getStatic("kotlinx.serialization.internal.PrimitivesKt", "BUILTIN_SERIALIZERS") as Map<KClass<*>, KSerializer<*>>)[kClass]

    /**
     * With nullable true, every argument goes through serializerForType, which does not yield
     * null, so a list is always returned; with false, the first argument that cannot be resolved
     * makes the whole result null.
     */
    fun typeArgumentSerializers(receiver: SerializersModule, typeArguments: List<KType>, nullable: Boolean): ArrayList<KSerializer<Any?>>? {
        if (nullable) {
            val result = ArrayList<KSerializer<Any?>>(typeArguments.collectionSizeOrDefault(10))
            for (typeArg in typeArguments) {
                result.add(serializerForType(receiver, typeArg))
            }
            return result
        }
        val result = ArrayList<KSerializer<Any?>>(typeArguments.collectionSizeOrDefault(10))
        for (typeArg in typeArguments) {
            result.add(SerializerLookup.findSerializer(receiver, typeArg, false) ?: return null)
        }
        return result
    }

    /**
     * Returns true when any condition fails. A variable that is absent or not a Boolean falls back
     * to the condition's default, and inverted flips it; for example, an inverted condition whose
     * variable is true evaluates to false and the field is skipped.
     */
    fun shouldSkip(fields: Field2, values: Map<*, *>): Boolean {
        for (field in fields.condition) {
            val rawValue = values[field.name] as? Boolean
            val condition = rawValue ?: field.defaultValue
            if (!(if (field.inverted) !condition else condition)) {
                return true
            }
        }
        return false
    }

    /**
     * Bits set in fieldCount but clear in mask name the missing elements; for mask 0b101 and
     * fieldCount 0b111 only element 1 is reported. All 32 bit positions are checked.
     */
    fun throwMissingFields(mask: Int, fieldCount: Int, descriptor: SerialDescriptor): Nothing {
        val missing = ArrayList<String>()
        var remaining = mask.inv() and fieldCount
        for (index in 0 until 32) {
            if (remaining and 1 != 0) {
                missing.add(descriptor.getElementName(index))
            }
            remaining = remaining ushr 1
        }
        throw MissingFieldException(missing, descriptor.serialName)
    }

    /**
     * The variables are written inside one begin/end object pair so that the writer's root is a
     * single map, which is then wrapped as the variables.
     */
    fun readVariables(receiver: Executable<*>, customScalarAdapters: CustomScalarAdapters): Executable.Variables {
        val writer = MapJsonWriter()
        writer.beginObject()
        receiver.serializeVariables(writer, customScalarAdapters)
        writer.endObject()
        return Executable.Variables(writer.root() as Map<String, Any?>)
    }

    // Yields the thread to other coroutines, running queued unconfined tasks when the dispatcher is unconfined.
    fun runSuspending(continuation: Continuation<Unit>): Any {
        val context = continuation.context
        // A cancelled coroutine throws here before any yield happens.
        context.ensureActive()
        val intercepted = continuation.intercepted()
        val dispatched = intercepted as? DispatchedContinuation<Unit>
        val result: Any
        // A continuation that is not dispatched cannot be rescheduled, so it returns Unit and
        // carries on without yielding.
        if (dispatched == null) {
            result = Unit
        } else {
            val dispatcher = dispatched.dispatcher
            if (dispatcher.isDispatchNeeded(context)) {
                dispatched._state = Unit
                dispatched.resumeMode = 1
                dispatcher.dispatchYield(context, dispatched)
                result = COROUTINE_SUSPENDED
            } else {
                // YieldContext is merged in so that the dispatcher can flag, through
                // dispatcherWasUnconfined, that it did not actually schedule the yield.
                val eventLoop = YieldContext()
                val merged = context + eventLoop
                dispatched._state = Unit
                dispatched.resumeMode = 1
                dispatcher.dispatchYield(merged, dispatched)
                if (eventLoop.dispatcherWasUnconfined) {
                    val eventLoop2 = ThreadLocalEventLoop.eventLoop
                    val queue = LibraryInternals.get(eventLoop2, "unconfinedQueue") as ArrayDeque<*>?
                    if (queue == null || queue.isEmpty()) {
                        result = Unit
                    } else if (LibraryInternals.get(eventLoop2, "useCount") as Long >= 4294967296L) {
                        // An unconfined event loop is already running on this thread.
                        dispatched._state = Unit
                        dispatched.resumeMode = 1
                        eventLoop2.dispatchUnconfined(dispatched)
                        result = COROUTINE_SUSPENDED
                    } else {
                        // The use count is raised before running the queued work and lowered in
                        // finally, so it stays balanced even when a task throws.
                        eventLoop2.incrementUseCount(true)
                        try {
                            dispatched.run()
                            // Drains every queued unconfined task on this thread before returning
                            // Unit, because the work has already run inline.
                            while (eventLoop2.processUnconfinedEvent()) {
                            }
                        } catch (e: Throwable) {
                            dispatched.handleFatalException(e, null)
                        } finally {
                            eventLoop2.decrementUseCount(true)
                        }
                        result = Unit
                    }
                } else {
                    result = COROUTINE_SUSPENDED
                }
            }
        }
        // Any outcome other than suspension is reported as Unit.
        return if (result == COROUTINE_SUSPENDED) result else Unit
    }

    // True when the byte is not a UTF-8 continuation byte (0x80..0xBF).
    fun isLeadByte(value: Byte): Boolean = value > -65

    override fun accept(value: Any?) {
        val result = value as Outcome<*>
        ProjectCommentsViewModel.INITIAL_STATE
        when (result) {
            is Outcome.Success -> Unit
            is Outcome.Failure -> Unit
        }
    }
}
