/*
 * Gathers stateless helpers for Compose, RxJava, Realm, Koin, Lottie and Room code, and is itself
 * an RxJava Function that maps a credit pack response to entities. Most helpers stand alone. Where
 * they do call each other: addCapped relies on saturatedAdd, solveLeastSquares reuses dotProduct,
 * and the Lottie play helpers call showStartFrame or showEndFrame before playing. The Realm
 * wrappers only build deferred Single or Completable sources, so no query runs until something
 * subscribes. The file-level suppression gives access to Compose internals such as
 * findCoordinatorToGetBounds and lastMoveEventTimeStamp.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.support

import android.app.Application
import android.content.Context
import android.database.AbstractWindowedCursor
import android.database.Cursor
import android.database.MatrixCursor
import app.course.mapping.orFalse
import app.credits.SimpleTelvaDexEntity
import app.pricing.CreditPacksResponse
import app.realm.FindAllTask
import app.realm.FindFirstTask
import app.realm.ObserveRealmFlow
import app.realm.RxSaveCompletable
import app.realm.RxSaveSingle
import app.util.orZero
import com.airbnb.lottie.LottieAnimationView
import io.realm.RealmObject
import io.realm.RealmQuery
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.util.concurrent.atomic.AtomicLong
import kotlin.math.sqrt
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.koin.android.error.MissingAndroidContextException
import org.koin.core.scope.Scope
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import androidx.compose.animation.core.AnimationVector
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.ui.input.pointer.changedToDownIgnoreConsumed
import androidx.compose.ui.input.pointer.changedToUpIgnoreConsumed
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.scrollcapture.ScrollCaptureCandidate
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.foundation.layout.RowColumnParentData as ChildLayoutData
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import coil.size.Dimension
import coil.size.Scale
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteQuery

/** Assorted helper functions; also maps credit pack responses to entities. */
object ComposeHelpers : Function<CreditPacksResponse, List<SimpleTelvaDexEntity>> {
    /**
     * Calculates rectangle from packed offset and size values.
     */
    fun rectFromOffsetAndSize(offset: Offset, size: Size): Rect {
        // The offset is the top-left corner and the size is added to reach the opposite corner, so
        // offset (10, 20) with size (30, 40) gives Rect(10, 20, 40, 60).
        return Rect(
            offset.x,
            offset.y,
            offset.x + size.width,
            offset.y + size.height,
        )
    }

    /**
     * Collects scrollable semantics nodes recursively.
     */
    private fun collectSemanticsNodes(
        node: SemanticsNode,
        depth: Int,
        block: (ScrollCaptureCandidate) -> Unit,
    ) {
        // This is an explicit stack of pending nodes, popped from the end so the walk is
        // depth-first; it starts with room for 16 entries and grows as needed.
        val nodes = MutableVector(arrayOfNulls<SemanticsNode>(16), 0)
        var children = node.getChildren(false, false)
        // The labeled loop lets a non-scrollable node push its own children onto the same stack
        // and restart; the function returns only once the stack is empty.
        outer@ while (true) {
            nodes.addAll(nodes.size, children)
            while (nodes.isNotEmpty()) {
                val semanticsNode = nodes.removeAt(nodes.size - 1)
                val coordinator = semanticsNode.findCoordinatorToGetBounds()
                // A skipped node's children are never pushed, so its whole subtree is ignored; the
                // same holds for invisible and disabled nodes.
                if (coordinator != null && coordinator.isTransparent()) continue
                val config = semanticsNode.unmergedConfig
                if (config.contains(SemanticsProperties.InvisibleToUser)) continue
                if (config.contains(SemanticsProperties.Disabled)) continue
                val nodeCoordinator =
                    semanticsNode.findCoordinatorToGetBounds() ?: error("Expected semantics node to have a coordinator.")
                // Bounds are rounded to whole pixels, and a rectangle with zero or negative width
                // or height is dropped.
                val bounds = nodeCoordinator.boundsInRoot()
                val rect =
                    IntRect(
                        Math.round(bounds.left),
                        Math.round(bounds.top),
                        Math.round(bounds.right),
                        Math.round(bounds.bottom),
                    )
                if (rect.left >= rect.right || rect.top >= rect.bottom) continue
                val scrollAction = config.getOrNull(SemanticsActions.ScrollByOffset)
                val range = config.getOrNull(SemanticsProperties.VerticalScrollAxisRange)
                // A node counts as a candidate only if it has a scroll-by-offset action and a
                // vertical range whose maximum is above zero, meaning it can actually scroll.
                if (scrollAction != null && range != null &&
                    (range.maxValue.invoke() as Number).toFloat() > 0f
                ) {
                    val childDepth = depth + 1
                    // Each candidate is one level deeper than its parent, and the search recurses
                    // into it, so nested scrollables are reported with larger depths.
                    block(ScrollCaptureCandidate(semanticsNode, childDepth, rect, nodeCoordinator))
                    collectSemanticsNodes(semanticsNode, childDepth, block)
                    continue
                }
                // Not scrollable itself: look at its children instead
                children = semanticsNode.getChildren(false, false)
                continue@outer
            }
            return
        }
    }

    /**
     * Resolves dimension constraints.
     */
    fun resolveDimension(
        dimension: Dimension,
        axisMode: Scale,
    ): Float =
        when (dimension) {
            is Dimension.Pixels -> dimension.px.toFloat()
            else ->
                when (axisMode.ordinal) {
                    // For a non-pixel dimension the scale's ordinal chooses the value: ordinal 0
                    // gives Float.MIN_VALUE, the smallest positive float rather than a negative
                    // one, ordinal 1 gives Float.MAX_VALUE, and any other ordinal throws.
                    0 -> Float.MIN_VALUE
                    1 -> Float.MAX_VALUE
                    else -> throw NoWhenBranchMatchedException()
                }
        }

    /**
     * Linear interpolation between two values.
     */
    fun lerp(
        start: Float,
        stop: Float,
        fraction: Float,
    ): Float = start * (1 - fraction) + stop * fraction

    /**
     * Calculates cube root for Float.
     */
    fun fastCubeRoot(x: Float): Float {
        val bits = x.toRawBits()
        // An integer operation on the raw float bits gives a rough first estimate, which the loop
        // below then refines.
        val cbrt = Float.fromBits(((bits.toLong() and 0x1ffffffffL) / 3).toInt() + 709952852)
        val oneThird = 0.33333334f
        var result = cbrt
        for (i in 0 until 2) {
            // Each pass is one Newton step for r³ = x, computed as r − (r − x/r²)/3. For example,
            // with x = 8 and r = 2, x/r² is 2, the correction is 0, and 2 is kept.
            result -= (result - x / (result * result)) * oneThird
        }
        return result
    }

    /**
     * Finds JSON elements with given path.
     */
    fun findJsonElements(
        json: JsonElement,
        path: List<String>,
    ): List<JsonElement> {
        // When the path is used up, only a primitive counts as a match; an object or array at the
        // end of the path yields nothing.
        if (path.isEmpty()) {
            return if (json is JsonPrimitive) listOf(json) else emptyList()
        }
        val key = path.first()
        val remainingPath = path.drop(1)
        // An object consumes one key and recurses on its value, and a missing key gives an empty
        // list. An array consumes no key and applies the whole path to each element, so path ["a"]
        // on [{"a":1},{"a":2}] gives [1, 2].
        return when (json) {
            is JsonObject -> json[key]?.let { findJsonElements(it, remainingPath) }.orEmpty()
            is JsonArray ->
                json.flatMap { element ->
                    findJsonElements(element, path)
                }
            else -> emptyList()
        }
    }

    /**
     * Calculates dot product of two float arrays.
     */
    fun dotProduct(
        a: FloatArray,
        b: FloatArray,
    ): Float {
        var sum = 0f
        // The loop runs over a's length, so b needs at least as many elements or an index
        // exception is thrown; two empty arrays give 0.
        for (i in a.indices) {
            sum += a[i] * b[i]
        }
        return sum
    }

    /**
     * Saturating add for atomic counters.
     */
    fun addCapped(
        counter: AtomicLong,
        value: Long,
    ): Long {
        // This is a compare-and-set retry loop: if another thread changes the counter between get
        // and compareAndSet, the read and the sum are repeated.
        while (true) {
            val current = counter.get()
            // A counter at Long.MAX_VALUE is treated as unbounded and is never changed.
            if (current == Long.MAX_VALUE) {
                return Long.MAX_VALUE
            }
            val result = saturatedAdd(current, value)
            if (counter.compareAndSet(current, result)) {
                // The caller gets the value from before the addition, not the new total.
                return current
            }
        }
    }

    /**
     * Saturated addition.
     */
    fun saturatedAdd(
        a: Long,
        b: Long,
    ): Long {
        val result = a + b
        // Overflow of two non-negative values wraps to a negative number, which becomes
        // Long.MAX_VALUE; for example, (Long.MAX_VALUE − 1) + 5 returns Long.MAX_VALUE.
        return if (result < 0) Long.MAX_VALUE else result
    }

    /**
     * Subtracts produced items from an atomic counter, reporting and clamping an underflow.
     */
    fun produced(
        counter: AtomicLong,
        value: Long,
    ) {
        while (true) {
            val current = counter.get()
            // This uses the same retry loop as addCapped, and an unbounded counter
            // (Long.MAX_VALUE) is never decreased.
            if (current == Long.MAX_VALUE) {
                return
            }
            // For example, current 5 and value 3 store 2, while current 3 and value 5 give −2,
            // which is reported and then stored as 0.
            var result = current - value
            // Producing more than the current value is passed to RxJavaPlugins.onError and then clamped to 0.
            if (result < 0L) {
                RxJavaPlugins.onError(IllegalStateException("More produced than requested: $result"))
                result = 0L
            }
            if (counter.compareAndSet(current, result)) {
                return
            }
        }
    }

    /**
     * Updates velocity tracker with the given pointer change.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    fun updateVelocityTracker(
        tracker: VelocityTracker,
        change: PointerInputChange,
    ) {
        // A fresh press starts a new gesture, so samples from earlier gestures are cleared before
        // any are added.
        if (change.changedToDownIgnoreConsumed()) {
            tracker.resetTracking()
        }
        val positionMillis = change.uptimeMillis
        // A release adds no position. Any other event adds its batched historical samples first,
        // then the current one, so timestamps stay in increasing order.
        if (!change.changedToUpIgnoreConsumed()) {
            val history = change.historical
            for (i in 0 until history.size) {
                val event = history[i]
                val timestamp = event.uptimeMillis
                val position = event.originalEventPosition
                tracker.addPosition(timestamp, position)
            }
            tracker.addPosition(positionMillis, change.originalEventPosition)
        }
        // If the pointer lifts more than 40 ms after the previous event, the samples are cleared,
        // so a pause before lifting discards the earlier movement.
        if (change.changedToUpIgnoreConsumed() && positionMillis - tracker.lastMoveEventTimeStamp > 40L) {
            tracker.resetTracking()
        }
        // This is written on every event, so at release the 40 ms check compares against the time
        // of the event before it.
        tracker.lastMoveEventTimeStamp = positionMillis
    }

    /**
     * Wraps a [FindAllTask] for the given object.
     */
    fun <T : RealmObject> observeObject(
        realmObject: T,
        mapper: RealmQuery<*>.() -> Unit,
    ): Single<*> {
        val task = FindAllTask(realmObject, mapper)
        // Single.fromCallable defers the task until subscription, so the query runs on the
        // subscribing thread, once for each subscriber.
        return Single.fromCallable(task)
    }

    /**
     * Wraps a [FindFirstTask] for the given object.
     */
    fun <T : RealmObject> observeChanges(
        realmObject: T,
        mapper: RealmQuery<*>.() -> Unit,
    ): Single<*> {
        val task = FindFirstTask(realmObject, mapper)
        // This follows the same deferred pattern as observeObject, with a FindFirstTask as the
        // callable.
        return Single.fromCallable(task)
    }

    /**
     * Wraps a [RxSaveSingle] for the given object and flag.
     */
    fun <T : RealmObject> observeWithFlag(
        realmObject: T,
        mapper: RealmQuery<*>.() -> Unit,
        useDefault: Boolean,
    ): Completable {
        val task = RxSaveSingle(realmObject, mapper, useDefault)
        // Completable.create hands the task an emitter on each subscription, and the task signals
        // completion or error through it.
        return Completable.create(task)
    }

    /**
     * Wraps a [RxSaveCompletable] for the given object and flag.
     */
    fun <T : RealmObject> observeFlagged(
        realmObject: T,
        clearCache: Boolean,
    ): Single<*> {
        val task = RxSaveCompletable(realmObject, clearCache)
        // Single.create likewise hands the task a fresh emitter for each subscriber.
        return Single.create(task)
    }

    /**
     * This defers an ObserveRealmFlow callable into a Single, like the other Realm wrappers.
     */
    fun observeRealm(realmObject: RealmObject): Single<*> {
        return Single.fromCallable(ObserveRealmFlow(realmObject))
    }

    /**
     * Returns a new instance holding a copy of each value.
     */
    fun copyList(list: AnimationVector): AnimationVector {
        // The loop runs over the new vector's size and copies each component from the source by
        // index.
        val result = list.newVector()
        for (i in 0 until result.size) {
            result.set(i, list.get(i))
        }
        return result
    }

    /**
     * A null data list gives an empty list. Null packs or null fields are filled in through
     * orEmpty, orZero and orFalse, so a pack is never dropped.
     */
    override fun apply(p0: CreditPacksResponse): List<SimpleTelvaDexEntity> =
        p0.data?.map {
            SimpleTelvaDexEntity(
                id = it?.id.orEmpty(),
                quantity = it?.attributes?.quantity.orZero(),
                titleEn = it?.attributes?.titleEn.orEmpty(),
                isHighLighted = it?.attributes?.isHighlighted.orFalse(),
            )
        } ?: emptyList()

    fun toFixedSize(value: Float): MutableFloatState {
        // The value is wrapped in a Compose snapshot float state, so composition readers are
        // notified when it changes.
        return mutableFloatStateOf(value)
    }

    /**
     * Unboxes Long or returns 0.
     */
    fun unboxOrZero(value: Long?): Long = value ?: 0L

    /**
     * Returns the weight or 0.
     */
    internal fun getWeightOrZero(weight: ChildLayoutData?): Float = weight?.weight ?: 0f

    /**
     * Gets parent data.
     */
    internal fun getParentData(measurable: IntrinsicMeasurable): ChildLayoutData? = measurable.parentData as? ChildLayoutData

    /**
     * Resolves application from Scope.
     */
    fun resolveApplication(scope: Scope): Application {
        return try {
            // Any failure, including a failed cast, is replaced by MissingAndroidContextException carrying the
            // configuration hint.
            scope.get(Application::class, null, null) as Application
        } catch (e: Exception) {
            throw MissingAndroidContextException(
                "Can't resolve Application instance. Please use androidContext() function in your KoinApplication configuration.",
            )
        }
    }

    /**
     * Resolves context from Scope.
     */
    fun resolveContext(scope: Scope): Context {
        // This follows the same pattern as resolveApplication: any lookup or cast failure becomes
        // MissingAndroidContextException with the setup hint.
        return try {
            scope.get(Context::class, null, null) as Context
        } catch (e: Exception) {
            throw MissingAndroidContextException(
                "Can't resolve Context instance. Please use androidContext() function in your KoinApplication configuration.",
            )
        }
    }

    /**
     * Plays Lottie animation forward from the start frame; a running animation is
     * only restarted when [forward] is set.
     */
    fun LottieAnimationView.toggleAnimation(forward: Boolean = false) {
        // A running animation is left alone unless forward is set. showStartFrame resets progress
        // only when nothing is playing, and speed 1 plays forward.
        if (isAnimating && !forward) return
        showStartFrame()
        speed = 1f
        playAnimation()
    }

    /**
     * Sets Lottie animation to start frame.
     */
    fun LottieAnimationView.showStartFrame() {
        if (isAnimating) return
        // Progress 0 is the first frame; the early return above keeps a running animation from
        // being jumped.
        progress = 0f
    }

    /**
     * Rewinds Lottie animation.
     */
    fun LottieAnimationView.restartReverse() {
        if (isAnimating) {
            showEndFrame()
        } else {
            showEndFrame()
        }
        // A negative speed plays in reverse at three times the normal rate. When nothing was
        // playing, it starts from the end frame set above.
        speed = -3f
        playAnimation()
    }

    /**
     * Sets Lottie animation to end frame.
     */
    fun LottieAnimationView.showEndFrame() {
        if (isAnimating) return
        // Progress 1 is the last frame.
        progress = 1f
    }

    /**
     * Solves least squares fit for polynomial.
     */
    fun solveLeastSquares(
        x: FloatArray,
        y: FloatArray,
        m: Int,
        result: FloatArray,
    ) {
        // With zero points there is nothing to fit, so the call throws instead of producing
        // coefficients.
        if (m == 0) {
            throw IllegalArgumentException("At least one point must be provided")
        }
        // The degree is capped at MaxDegreeOfPolynomial and at one less than the point count, so 1
        // point fits a constant, 2 points a line, and 3 or more a quadratic.
        val degree = if (MaxDegreeOfPolynomial >= m) m - 1 else MaxDegreeOfPolynomial
        val rows = degree + 1
        // Row i holds x[j] raised to the power i for each sample j; for example, x = 2 fills
        // column j with 1, 2, 4.
        val matrix = Array(rows) { FloatArray(m) }
        for (j in 0 until m) {
            matrix[0][j] = 1f
            for (i in 1..degree) {
                matrix[i][j] = matrix[i - 1][j] * x[j]
            }
        }
        // Gram–Schmidt: each power row is orthogonalised against the earlier rows and normalised.
        // The orthonormal rows go into orthoPoly and the upper-triangular factor into squaredQR.
        val orthoPoly = Array(rows) { FloatArray(m) }
        val squaredQR = Array(rows) { FloatArray(rows) }
        for (i in 0..degree) {
            val curPolyRow = orthoPoly[i].also { row -> matrix[i].copyInto(row, 0, 0, m) }
            for (jj in 0 until i) {
                val dotProduct = dotProduct(curPolyRow, orthoPoly[jj])
                for (k in 0 until m) {
                    curPolyRow[k] = curPolyRow[k] - orthoPoly[jj][k] * dotProduct
                }
            }
            // The norm is floored at 1e-6 so that nearly dependent rows, such as repeated x
            // values, do not divide by zero.
            val norm = sqrt(dotProduct(curPolyRow, curPolyRow)).let { if (it < 1e-6f) 1e-6f else it }
            for (k in 0 until m) {
                curPolyRow[k] = curPolyRow[k] * (1 / norm)
            }
            val curr = squaredQR[i]
            for (j2 in 0..degree) {
                // Entries below the diagonal are zero; the others are projections of the power
                // rows onto the orthonormal row.
                curr[j2] = if (j2 < i) 0f else dotProduct(curPolyRow, matrix[j2])
            }
        }
        // Back substitution, from the highest coefficient down, solves R·c = Qᵀy. result[i]
        // becomes the coefficient of x^i, so result, x and y must be large enough for degree + 1
        // and m entries.
        for (i in degree downTo 0) {
            var sum = dotProduct(orthoPoly[i], y)
            val row = squaredQR[i]
            for (j in degree downTo i + 1) {
                sum -= row[j] * result[j]
            }
            result[i] = sum / row[i]
        }
    }

    /**
     * Maximum degree of polynomial for least squares.
     */
    private const val MaxDegreeOfPolynomial = 2

    /**
     * Drops FTS triggers from database.
     */
    fun dropFtsTriggers(db: SupportSQLiteDatabase) {
        val triggers = mutableListOf<String>()
        // All trigger names are read, and the cursor is closed, before any DROP statement runs.
        db.query("SELECT name FROM sqlite_master WHERE type = 'trigger'").use { cursor ->
            while (cursor.moveToNext()) {
                triggers.add(cursor.getString(0))
            }
        }
        for (triggerName in triggers) {
            // Only triggers with the room_fts_content_sync_ prefix are dropped; all other triggers
            // stay in place.
            if (triggerName.startsWith("room_fts_content_sync_")) {
                db.execSQL("DROP TRIGGER IF EXISTS $triggerName")
            }
        }
    }

    /**
     * Queries database with copying if window is too small.
     */
    fun queryCopyingWindow(
        db: RoomDatabase,
        query: SupportSQLiteQuery,
        supportsReadingWindow: Boolean,
    ): Cursor {
        val cursor = db.query(query)
        // Copying applies only when the caller allows it and the cursor is window-backed;
        // otherwise the cursor is returned unchanged.
        if (!supportsReadingWindow || cursor !is AbstractWindowedCursor) return cursor
        val count = cursor.count
        return if (cursor.hasWindow()) {
            val rows = cursor.window.numRows
            // If the loaded window holds fewer rows than the full result, every row is copied into
            // an in-memory MatrixCursor, and use closes the original; for example, 5000 rows with
            // 2000 in the window are all copied.
            if (rows < count) {
                cursor.use {
                    val matrixCursor = MatrixCursor(it.columnNames, it.count)
                    while (it.moveToNext()) {
                        val count = it.columnCount
                        val row = arrayOfNulls<Any>(count)
                        for (i in 0 until count) {
                            // The codes are Cursor's FIELD_TYPE constants: 0 is null, 1 integer, 2
                            // float, 3 string and 4 blob.
                            when (it.getType(i)) {
                                0 -> row[i] = null
                                1 -> row[i] = it.getLong(i)
                                2 -> row[i] = it.getDouble(i)
                                3 -> row[i] = it.getString(i)
                                4 -> row[i] = it.getBlob(i)
                                else -> throw IllegalStateException()
                            }
                        }
                        matrixCursor.addRow(row)
                    }
                    matrixCursor
                }
            } else {
                cursor
            }
        } else {
            cursor
        }
    }

    suspend fun <T> withDispatcher(action: () -> T): T {
        // An empty context keeps the caller's dispatcher, so action runs in the calling coroutine
        // without switching threads.
        return withContext(kotlin.coroutines.EmptyCoroutineContext) {
            action()
        }
    }

    /**
     * Reads the 4-byte integer at offset 60 of the database file header.
     */
    fun readPageSize(dbFile: File): Int {
        return FileInputStream(dbFile).channel.use { channel ->
            val buffer = ByteBuffer.allocate(4)
            channel.tryLock(60, 4, true)
            channel.position(60)
            // A short read, for example from a file smaller than 64 bytes, throws IOException
            // instead of returning a partial value.
            if (channel.read(buffer) != 4) {
                throw IOException("Bad database header, unable to read 4 bytes at offset 60")
            }
            // rewind moves the position back to 0, so the int is read from the four bytes just
            // filled.
            buffer.rewind()
            buffer.int
        }
    }

    /**
     * Merges two selectors.
     */
    fun mergeSelectors(
        target: F5.f_2?,
        commands: Array<String>?,
        selectors: Map<String, F5.f_2>,
    ): F5.f_2? {
        // With no target, a null command list returns null and one command returns its map entry,
        // which is null if absent. Several commands create a new F5.f_2 and pass each looked-up
        // selector, possibly null, to its a method. An empty array falls through and returns null.
        if (target == null) {
            if (commands == null) {
                return null
            }
            if (commands.size == 1) {
                return selectors[commands[0]]
            }
            if (commands.size > 1) {
                val targetSelector = F5.f_2()
                for (command in commands) {
                    targetSelector.a(selectors[command])
                }
                return targetSelector
            }
        } else {
            // With a target, each looked-up selector is passed to target.a and the same target is
            // returned; a null or empty command list leaves it untouched.
            if (commands == null) return target
            if (commands.size == 1) {
                target.a(selectors[commands[0]])
            } else if (commands.size > 1) {
                for (command in commands) {
                    target.a(selectors[command])
                }
            }
        }
        return target
    }

    /** [value], or 0 when it is null (a download id that was never set). */
    fun orZero(value: Long?): Long = value ?: 0L

    /**
     * Fades [view] out when it shows and in when it is hidden, over [tenthsOfSecond] tenths of a
     * second.
     */
    fun toggleAnimation(view: android.view.View, tenthsOfSecond: Int) {
        // Alpha above 0.5 counts as visible and fades to 0; anything else fades to 1. For example,
        // tenthsOfSecond 3 gives a 300 ms animation.
        view.animate().alpha(if (view.alpha > 0.5f) 0f else 1f).setDuration(tenthsOfSecond * 100L).start()
    }
}
