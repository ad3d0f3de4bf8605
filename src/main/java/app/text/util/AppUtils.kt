/*
 * Gathers stateless helpers: probing for classes, reading JSON and percent-encoding strings,
 * packing float bits into longs, searching sorted ranges, finding grapheme and emoji boundaries,
 * and running runnables on a coroutine scope. A group of accessors reads and writes a flat
 * IntArray in which each node takes NODE_WIDTH consecutive ints, and slot 1 packs a 26-bit size
 * under flag bits. scheduleTask builds a CompletionSignal and then dispatches either at once or
 * after a timeout. runWithCancellation checks such a signal before running work and sends failures
 * to the error handler.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")

package app.text.util

import android.widget.TextView
import androidx.emoji2.text.EmojiCompat
import androidx.lifecycle.MutableLiveData
import app.following.state.ProfileCoursesViewState
import app.paging.Labeled
import app.support.withDispatcher
import Bq.ObfuscatedBinder
import com.google.android.gms.internal.play_billing.n0_2
import rx.errors.RxErrorHandler
import java.text.BreakIterator
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.Objects
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.isActive
import logging.Logger
import noop.NoopCancellable
import org.json.JSONObject
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Cancellable
import signals.CompletionSignal
import slots.ComposeLocals
import slots.TextRange
import styles.StyleRecord
import styles.StyleSnapshot
import kotlinx.coroutines.handleCoroutineException
import kotlinx.coroutines.delay
import textevents.AfterTextChangeEventObservable
import domain.user.UserRepository

object AppUtils : n0_2 {
    /**
     * Flag bits sit in slot 1 of each node, above the 26-bit size field; bits 28, 29 and 30 are
     * named here, and hasBit26 tests bit 26 by its value.
     */
    private const val NODE_FLAG_CHILDREN_BALANCED: Int = 1 shl 30
    private const val BIT_PARENT_LEFT: Int = 1 shl 28
    private const val BIT_FLAGS_RESERVED1: Int = 1 shl 29
    /**
     * Node i occupies indices i*5 through i*5+4, so node 3 starts at index 15.
     */
    private const val NODE_WIDTH: Int = 5

    /**
     * Class.forName also runs static initialisers, so a class that exists but fails to initialise
     * or to load its native library also counts as unavailable; a missing class is logged at debug
     * level, other failures at error level, and nothing is thrown to the caller.
     */
    fun isClassAvailable(className: String, logger: Logger?): Boolean {
        var cls: Class<*>?
        try {
            cls = Class.forName(className)
        } catch (e: ClassNotFoundException) {
            logger?.debug("Class not available:$className: $e")
            cls = null
        } catch (error: UnsatisfiedLinkError) {
            logger?.error("Failed to load (UnsatisfiedLinkError) $className: $error")
            cls = null
        } catch (throwable: Throwable) {
            logger?.error("Failed to initialize $className: $throwable")
            cls = null
        }
        return cls != null
    }

    /**
     * Tests only bits 32 through 39: 0x1_0000_0000 gives false, while 0xFFFF_FFFF and
     * 0x1_0000_0000_0000 both give true.
     */
    fun isHighByteZero(value: Long): Boolean =
        (value and 0xff00000000L) == 0L

    /**
     * isNull is true both for an absent key and for a JSON null, so either case returns fallback,
     * as does a null json.
     */
    fun optStringOrDefault(json: JSONObject?, key: String, fallback: String): String {
        return if (json == null || json.isNull(key)) {
            fallback
        } else {
            json.optString(key, fallback)
        }
    }

    // Places the raw bits of the float into the low 32 bits of the value.
    fun withFloatBits(value: Long, f: Float): Long =
        value or (java.lang.Float.floatToIntBits(f).toLong() and 0xffffffffL)

    fun Single<*>.toFlow(repository: UserRepository): Single<*> =
        this.map(ObfuscatedBinder(repository, 1))

    /**
     * Ranges must be sorted by resolved offset, where a negative offset counts back from size, so
     * with size 10 an offset of -1 resolves to 9. Returns the index of a range whose resolved
     * offset equals i, or -(insertion point + 1) when there is none.
     */
    fun binarySearchByOffset(list: ArrayList<TextRange>, i: Int, size: Int): Int {
        var high = list.size - 1
        var low = 0
        while (low <= high) {
            // ushr keeps the midpoint non-negative even if low + high overflows Int.
            val mid = (low + high).ushr(1)
            val offset = list[mid].offset
            val t: Int = if (offset < 0) offset + size else offset
            when {
                t < i -> low = mid + 1
                t > i -> high = mid - 1
                else -> return mid
            }
        }
        // Example: resolved offsets 2, 5, 9 and i = 6 end the loop with low = 2, which returns -3.
        return -(low + 1)
    }

    /**
     * Rebuilds the content list, passing each item that matches predicate through modifier and
     * keeping the rest unchanged, then publishes it as a new ProfileCoursesViewState; when the
     * current value is null, nothing is published.
     */
    fun mapStateItems(
        predicate: Function1<Labeled, Boolean>,
        modifier: Function1<Labeled, Labeled>,
        currentState: MutableLiveData<Any?>
    ) {
        val profileCoursesViewState = currentState.value as ProfileCoursesViewState?
        if (profileCoursesViewState != null) {
            val content = profileCoursesViewState.content
            // Presizes to the content size when content is a Collection, else to 10.
            val arrayList = ArrayList<Labeled>(if (content is Collection<*>) content.size else 10)
            for (item in content) {
                arrayList.add(if (predicate(item)) modifier(item) else item)
            }
            // setValue is LiveData's main-thread setter, so this must run on the main thread.
            currentState.setValue(ProfileCoursesViewState(arrayList))
        }
    }

    /**
     * Percent-encodes only the listed punctuation and space, as % followed by the uppercase hex of
     * the char code; every other char, including % itself and non-ASCII text, is copied unchanged.
     * Example: ':' has code 58, hex 3a, giving %3A, and a space gives %20.
     */
    fun urlEncode(text: String): String {
        val sb = StringBuilder()
        for (ch in text) {
            if ("!#$&'\"()*+,/:;=?@[]{} ".contains(ch)) {
                val hexString = ch.code.toString(16)
                val encoded = "%$hexString"
                val locale = Locale.ROOT
                val upperCase = encoded.uppercase(locale)
                sb.append(upperCase)
            } else {
                sb.append(ch)
            }
        }
        return sb.toString()
    }

    /**
     * 67108864 is bit 26 of slot 1, the lowest bit above the size field.
     */
    fun hasBit26(nodes: IntArray, i: Int): Boolean =
        (nodes[i * NODE_WIDTH + 1] and 67108864) != 0

    fun getNodeExtra(nodes: IntArray, i: Int): Int =
        nodes[i * NODE_WIDTH + 4]

    /**
     * Collection ends right after one value. The exception carries the collector so that the code
     * catching it can tell its own abort apart from another, and the caller must catch it.
     */
    suspend fun emitWithAbort(collector: FlowCollector<Any?>, value: Any?) {
        collector.emit(value)
        throw AbortFlowException(collector)
    }

    fun getNodeField3(nodes: IntArray, i: Int): Int =
        nodes[i * NODE_WIDTH + 3]

    fun hasBit28(nodes: IntArray, i: Int): Boolean =
        (nodes[i * NODE_WIDTH + 1] and BIT_PARENT_LEFT) != 0

    fun hasBit29(nodes: IntArray, i: Int): Boolean =
        (nodes[i * NODE_WIDTH + 1] and BIT_FLAGS_RESERVED1) != 0

    fun hasBit30(nodes: IntArray, i: Int): Boolean =
        (nodes[i * NODE_WIDTH + 1] and NODE_FLAG_CHILDREN_BALANCED) != 0

    /**
     * Turns a miss into its insertion point, so the result lies in 0..list.size; a result of -3
     * from binarySearchByOffset becomes 2.
     */
    fun indexOfOrInsertion(list: ArrayList<TextRange>, i: Int, size: Int): Int {
        val binarySearchByOffset: Int = binarySearchByOffset(list, i, size);
        return if (binarySearchByOffset >= 0) binarySearchByOffset else -(binarySearchByOffset + 1)
    }

    /**
     * Keeps the low 26 bits of slot 1 and masks off the flag bits above them.
     */
    fun getNodeSize(nodes: IntArray, i: Int): Int =
        nodes[(i * NODE_WIDTH) + 1] and 0x3ffffff

    // Adds the number of set bits of the shifted flag field.
    fun countChildren(nodes: IntArray, i: Int): Int {
        // Example: with only bit 30 set above the size, the shift gives 1, so one is added to slot
        // 4.
        return nodes[i * NODE_WIDTH + 4] + when (nodes[1 + (i * NODE_WIDTH)] shr 30) {
            0 -> 0
            1, 2, 4 -> 1
            3, 5, 6 -> 2
            else -> 3
        }
    }

    fun getNodeField2(nodes: IntArray, i: Int): Int =
        nodes[i * NODE_WIDTH + 2]

    /**
     * Runs the work on the calling thread at once when delayMillis is zero or less, and otherwise
     * through the context's Delay after delayMillis; adapt turns the ScheduleTaskFunction into the
     * Runnable that is actually run. The caller gets the CompletionSignal back, or NoopCancellable
     * when the scope is inactive, in which case nothing runs.
     */
    fun scheduleTask(
        scope: CoroutineScope,
        runnable: Runnable,
        delayMillis: Long,
        adapt: Function1<ScheduleTaskFunction, Runnable>
    ): Cancellable {
        val context = scope.coroutineContext
        // Set only on the delayed path, after invokeOnTimeout returns; the ScheduleCallback inside
        // the signal holds this same reference.
        val handleRef = Ref.ObjectRef<DisposableHandle>()

        val signal = CompletionSignal(ScheduleCallback(handleRef, 0))
        Objects.requireNonNull(runnable, "run is null")
        val dispatchAction = adapt(ScheduleTaskFunction(signal, context, runnable))
        return if (!scope.isActive) {
            NoopCancellable.INSTANCE
        } else if (delayMillis <= 0L) {
            dispatchAction.run()
            signal
        } else {
            // context.delay is the context's dispatcher when that dispatcher implements Delay, and
            // the coroutine library's default Delay otherwise.
            handleRef.element = context.delay.invokeOnTimeout(delayMillis, dispatchAction, context)
            signal
        }
    }

    /**
     * Skips the runnable if the signal is already cancelled, and otherwise runs it through
     * withDispatcher; a CancellationException is swallowed, and any other failure goes to
     * RxErrorHandler.
     */
    suspend fun runWithCancellation(signal: CompletionSignal, coroutineContext: CoroutineContext, runnable: Runnable) {
        if (signal.isCancelled()) {
            return
        }
        try {
            val handler = DispatchAction(runnable, 0)
            withDispatcher(handler)
        } catch (th: Throwable) {
            if (th !is CancellationException) {
                try {
                    RxErrorHandler.reportError(th)
                } catch (th2: Throwable) {
                    // If reporting itself fails, that failure is attached to the original before
                    // it is passed with the context to handleCoroutineException.
                    th.addSuppressed(th2)
                    handleCoroutineException(coroutineContext, th)
                }
            }
        }
    }

    // Adds the number of set bits of the shifted flag field.
    fun countChildrenAlt(nodes: IntArray, i: Int): Int {
        // Same sum as countChildren, but read from bit 28 up: bits 28 and 29 set, with 30 and 31
        // clear, shift to 3 and add 2.
        return nodes[i * NODE_WIDTH + 4] + when (nodes[1 + (i * NODE_WIDTH)] shr 28) {
            0 -> 0
            1, 2, 4 -> 1
            3, 5, 6 -> 2
            else -> 3
        }
    }

    /**
     * Slot 3 must stay non-negative, and the value passes through ComposeLocals.verify before it
     * is stored.
     */
    fun setNodeField3(i: Int, nodes: IntArray, value: Int) {
        ComposeLocals.verify(value >= 0)
        nodes[i * NODE_WIDTH + 3] = value
    }

    fun setNodeSize(i: Int, nodes: IntArray, value: Int) {
        ComposeLocals.verify(value >= 0 && value < 67108863)
        val index = i * NODE_WIDTH + 1
        // -67108864 keeps only the top six flag bits, so the flags survive and only the size field
        // is replaced by value.
        nodes[index] = nodes[index] and -67108864 or value
    }

    fun afterTextChangeEvents(textView: TextView): AfterTextChangeEventObservable {
        return AfterTextChangeEventObservable(textView)
    }

    fun checkArgument(message: String, z: Boolean) {
        if (!z) {
            throw IllegalArgumentException(message)
        }
    }

    fun checkNonNegative(i: Int) {
        if (i < 0) {
            throw IllegalArgumentException()
        }
    }

    fun checkNotNull(value: Any?, message: String) {
        if (value == null) {
            throw NullPointerException(message)
        }
    }

    /**
     * Returns the offset just after the character at i. When EmojiCompat is configured, fully
     * loaded and finds an emoji span at i, that span's end is used; otherwise the next grapheme
     * boundary comes from BreakIterator, which is BreakIterator.DONE at the end of the text.
     */
    fun getEmojiFollowingOffset(i: Int, text: String): Int {
        var emojiCompat: EmojiCompat? = null
        if (EmojiCompat.isConfigured()) {
            val instance = EmojiCompat.get()
            if (instance.loadState == EmojiCompat.LOAD_STATE_SUCCEEDED) {
                emojiCompat = instance
            }
        }
        var emojiOffset: Int? = null
        if (emojiCompat != null) {
            val spanEnd = emojiCompat.getEmojiEnd(text, i)
            if (spanEnd != -1) {
                emojiOffset = spanEnd
            }
        }
        if (emojiOffset != null) {
            return emojiOffset
        }
        val characterInstance = BreakIterator.getCharacterInstance()
        characterInstance.setText(text)
        return characterInstance.following(i)
    }

    fun getEmojiPrecedingOffset(i: Int, text: String): Int {
        var emojiCompat: EmojiCompat? = null
        if (EmojiCompat.isConfigured()) {
            val instance = EmojiCompat.get()
            if (instance.loadState == EmojiCompat.LOAD_STATE_SUCCEEDED) {
                emojiCompat = instance
            }
        }
        var emojiOffset: Int? = null
        if (emojiCompat != null) {
            // Looks at i - 1 because the character before i is the one to step back over; i = 0 is
            // clamped to 0.
            val spanStart = emojiCompat.getEmojiStart(text, Math.max(0, i - 1))
            if (spanStart != -1) {
                emojiOffset = spanStart
            }
        }
        if (emojiOffset != null) {
            return emojiOffset
        }
        val characterInstance = BreakIterator.getCharacterInstance()
        characterInstance.setText(text)
        // preceding returns BreakIterator.DONE when i is already at the start of the text.
        return characterInstance.preceding(i)
    }

    fun toStyleSnapshot(record: StyleRecord): StyleSnapshot =
        StyleSnapshot(record.id, record.version)

    /**
     * 4294967296L is 1 shl 32, so the result has bit 32 set above the float bits; the double is
     * first narrowed to float and can lose precision.
     */
    fun packDoubleAsLong(d: Double): Long =
        withFloatBits(4294967296L, d.toFloat())

    /**
     * Example: 1 becomes 1f, whose bits 0x3F800000 give 0x1_3F80_0000; ints above 2^24 may round
     * when turned into a float.
     */
    fun packIntAsLong(i: Int): Long =
        withFloatBits(4294967296L, i.toFloat())

    /**
     * Gives whole seconds, truncated toward zero: 1999 ms gives 1, and -1 ms gives 0.
     */
    fun Date.toEpochSeconds(): Long {
        val timeUnit = TimeUnit.MILLISECONDS
        return timeUnit.toSeconds(this.time)
    }


    /** The text of [view], first as it stands and then after each change. */
    fun textChangeEvents(view: android.widget.TextView): io.reactivex.rxjava3.core.Observable<CharSequence> =
        extensions.textChangeEvents(view)
}
