/*
 * Gathers small internal helpers: Compose UI utilities for saved item state, alpha, focus and
 * bring-into-view; byte and matrix arithmetic; builders that turn a Course into list rows and
 * analytics parameters; and lazy getters on DependencyGraph. The course builders share no state.
 * buildCourseItems returns rows in display order, and buildClickEvent and buildCourseEvent fill
 * the same LandingCourseParams apart from clickType. The two focus routines work together:
 * notifyFocusEventNodes walks up from a focus target and calls aggregatedFocusState on each focus
 * event node it meets, and that call searches downward for the first target whose state ordinal is
 * 0, 1 or 2. The DependencyGraph getters check overrides before anything else, and pushProcessor
 * caches what it builds in singletons under a lock.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.course.mapper

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.graphics.graphicsLayer
import app.course.mapping.orFalse
import app.aldaren.AldaRenTabBarRow
import course.rows.ChildCourseTitleRow
import course.rows.CourseContentLessonHeaderRow
import course.rows.CourseSummaryRow
import course.rows.CourseUnitSeparator
import app.course4.ContentTab
import app.course4.CourseLabelHolder
import app.course4.LandingCourseParams
import app.di.DependencyGraph
import app.dispatch.DispatchHandler
import app.common.toDoubleOrZero
import app.handling.PushHandler
import app.handling.PushHandlerImpl
import app.util.unboxOrZero
import app.util.LibraryInternals
import app.lessons.list.LessonRow
import app.lessons.list.UnitRow
import app.processing.PushProcessor
import app.processing.PushProcessorImpl
import app.push.PushModuleConfig
import app.pushclick.NotificationClickBehavior
import app.release.Published
import app.release.ReleaseStatus
import app.release.Released
import app.rows2.EmptyRow
import androidx.compose.ui.focus.FocusEventModifierNode
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.FocusStateImpl
import androidx.compose.ui.geometry.Rect
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.addLayoutNodeChildren
import androidx.compose.ui.node.pop
import androidx.compose.ui.node.requireLayoutCoordinates
import androidx.compose.ui.unit.toSize
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.node.requireLayoutNode
import org.dalririx.courses_core.domain.entities.Course
import androidx.compose.foundation.relocation.BringIntoViewParent
import androidx.compose.foundation.relocation.BringIntoViewResponderNode
import androidx.compose.foundation.relocation.defaultBringIntoViewParent
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.node.findNearestAncestor
import androidx.compose.runtime.collection.MutableVector
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.ArrayList
import kotlin.random.Random

/**
 * Casts stateHolder to SaveableStateHolder, so any other type throws ClassCastException. Each item
 * is wrapped in a provider keyed by key, so its saved state follows the key rather than the index.
 */
@Composable
internal fun SavedStateItem(itemProvider: LazyLayoutItemProvider, stateHolder: Any, index: Int, key: Any) {
    (stateHolder as SaveableStateHolder).SaveableStateProvider(key) {
        itemProvider.Item(index, key)
    }
}

/**
 * Dot product of row rowIndex of m with column `column` of other, where both are 4x4 matrices
 * stored row by row in 16 floats (index = 4 * row + col). For example, rowIndex 1 and column 2
 * read m[4..7] against other[2], other[6], other[10] and other[14].
 */
internal fun multiplyMatrixRow(rowIndex: Int, m: FloatArray, other: FloatArray, column: Int) =
    m[4 * rowIndex] * other[column] + m[4 * rowIndex + 1] * other[4 + column] +
        m[4 * rowIndex + 2] * other[8 + column] + m[4 * rowIndex + 3] * other[12 + column]

/**
 * At exactly 1f the modifier is returned unchanged, so opaque content gets no extra graphics
 * layer. Every other value, including ones outside 0..1, goes to graphicsLayer as given.
 */
internal fun Modifier.withAlpha(alpha: Float) =
    if (alpha == 1f) this else this.graphicsLayer(alpha = alpha)

/**
 * Returns three entries: the receiver itself, then two 8-byte arrays, each holding one Long in
 * native byte order. The receiver needs at least 12 bytes, or the reads below throw an index
 * exception.
 */
internal fun ByteArray.buildOpusHeadersFromBytes(): ArrayList<ByteArray> {
    // Reads bytes 10 and 11 as an unsigned little-endian 16-bit value, and the 0xFF masks stop
    // sign extension. For example, byte 10 = 0x38 and byte 11 = 0x01 give 0x0138 = 312.
    val preSkip = (((this[11].toInt() and 0xFF) shl 8) or (this[10].toInt() and 0xFF)).toLong()
    // Multiplies before dividing so no precision is lost in integer division, and the largest
    // input of 65535 still fits in a Long. Continuing the example, 312 * 1,000,000,000 / 48,000 =
    // 6,500,000.
    val preSkipNs = preSkip * 1_000_000_000 / 48_000
    // Fixed value stored as the third entry, independent of the input bytes.
    val defaultNs = 80_000_000L

    return arrayListOf(
        this,
        ByteBuffer
            .allocate(8)
            .order(ByteOrder.nativeOrder())
            .putLong(preSkipNs)
            .array(),
        ByteBuffer
            .allocate(8)
            .order(ByteOrder.nativeOrder())
            .putLong(defaultNs)
            .array()
    )
}

internal fun requirePositiveParallelism(parallelism: Int) {
    // Zero or a negative value throws IllegalArgumentException with the value in the message.
    require(parallelism >= 1) { "Expected positive parallelism level, but got $parallelism" }
}

/**
 * Returns a state that is true while more Focus than Unfocus interactions have arrived from this
 * source.
 */
@Composable
internal fun InteractionSource.collectIsFocused(): MutableState<Boolean> {
    // Remembered without a key, so the same state object survives recomposition and also survives
    // a change of source.
    val isFocused = remember { mutableStateOf(false) }
    // Keyed on the source, so a new source cancels the old collector and restarts counting at 0.
    // The state keeps its old value until the new source emits.
    LaunchedEffect(this) {
        // A counter rather than a flag, so two Focus events followed by one Unfocus still report
        // focused.
        var focusCount = 0
        interactions.collect { interaction ->
            when (interaction) {
                is FocusInteraction.Focus -> focusCount++
                is FocusInteraction.Unfocus -> focusCount--
            }
            // Runs after every interaction, including types that leave the count unchanged, which
            // just rewrite the same value.
            isFocused.value = focusCount > 0
        }
    }
    return isFocused
}

/**
 * Copies all bytes from [stream] to [out].
 *
 */
@Throws(IOException::class)
internal fun copyStream(stream: InputStream, out: OutputStream) {
    // read returns -1 at end of stream, which ends the loop. Neither stream is flushed or closed
    // here, so the caller keeps ownership of both.
    val buffer = ByteArray(8192)
    // Read bytes from the input into buffer
    var read: Int = stream.read(buffer)
    while (read >= 0) {
        // Write bytes from buffer into output
        out.write(buffer, 0, read)
        // Read more bytes
        read = stream.read(buffer)
    }
}

/**
 * Rows come out in this order: a summary, and then, only when content exists, a lesson header, a
 * tab bar and child title for basic courses with children, the unit and lesson rows, an optional
 * final-project block, and a bottom spacer. index selects the child course. With three children
 * and index 1, the units come from child 1, while the summary still describes the parent.
 */
internal fun buildCourseItems(course: Course, index: Int): ArrayList<Any> {
    // Basic courses show the selected child course
    val currentCourse = if (course.isBasic == true) {
        // When the course is basic and has children, index picks the child course. Without
        // children the course itself is shown.
        course.aldaRen?.getOrNull(index) ?: course
    } else course
    // Taken from the parent course, not currentCourse, and used only for the summary's
    // final-project flag.
    val content = course.courseContent
    val childCount = course.aldaRen?.size.unboxOrZero()
    // True only for basic courses that have at least one child. It decides whether the tab bar and
    // child title are added and sets the isChildCourse flags.
    val isBasicMainCourse = course.isBasic == true && childCount > 0
    val items = arrayListOf<Any>()

    items.add(
        CourseSummaryRow(
            aldaRenCount = course.aldaRen?.size.unboxOrZero(),
            courseLessonsCount = course.courseLessonsCount.unboxOrZero(),
            overallVideoDuration = course.overallVideoDuration.unboxOrZero(),
            courseResourcesCount = course.courseResourcesCount.unboxOrZero(),
            courseTasksCount = course.courseTasksCount.unboxOrZero(),
            courseUnitsCount = course.courseUnitsCount.unboxOrZero(),
            educationalLevel = course.educationalLevel.orEmpty(),
            hasFinalProject = content != null && !content.isFinalProjectEmpty,
            isSpecialization = course.isSpecialization.orFalse(),
            isChildCourse = isBasicMainCourse
        )
    )

    // Nothing more to show when neither the course nor the selected child course has content
    if (course.courseContent == null && course.aldaRen?.getOrNull(index)?.courseContent == null) {
        return items
    }

    // Added only after the early return, so a course with no content shows the summary alone.
    items.add(CourseContentLessonHeaderRow(isChildCourse = isBasicMainCourse))

    // Only basic courses with children get the tab bar and the selected child's title.
    if (isBasicMainCourse) {
        items.add(
            AldaRenTabBarRow(
                aldaRenCount = course.aldaRen?.size.unboxOrZero(),
                currentChildIndex = index
            )
        )

        // A null child or a null title gives an empty title string.
        val childCourseTitle = course.aldaRen?.get(index)?.title.orEmpty()
        items.add(ChildCourseTitleRow(title = childCourseTitle))
    }

    // For each unit, emits a separator (skipped before the first unit), a UnitRow with a 1-based
    // position string, and then its lessons, all sharing that position. For example, two units
    // with 3 and 1 lessons give UnitRow "1", 3 LessonRows, a separator, UnitRow "2" and 1
    // LessonRow, which is 8 rows.
    val lessonRows: List<Any> = currentCourse.courseContent?.units?.mapIndexed { i, unit ->
        val lessonSections = listOfNotNull(
            if (i > 0) CourseUnitSeparator() else null,
            UnitRow(
                unitId = unit.id,
                position = "${i + 1}",
                unitTitle = unit.title.toString(),
                isSpecialization = currentCourse.isSpecialization.orFalse()
            )
        )
        // A unit whose lessons list is null still gets its UnitRow but contributes no lesson rows.
        val unitLessonRows = unit.lessons?.map { lesson ->
            LessonRow(
                lessonId = lesson.id,
                courseId = currentCourse.id,
                courseCategory = currentCourse.mainCategory,
                courseCover = currentCourse.cover.orEmpty(),
                courseTitle = currentCourse.title.orEmpty(),
                lessonTitle = lesson.title.orEmpty(),
                lessonVideoItem = lesson.videoItem,
                isShortLesson = true,
                isChildCourseLesson = currentCourse.isBasic.orFalse(),
                position = i + 1,
                unitTitle = unit.title.toString()
            )
        }
        // Each unit yields a list of rows, and flatten joins them into one list in unit order.
        lessonSections + unitLessonRows.orEmpty()
    }.orEmpty().flatten().toMutableList()
    items.addAll(lessonRows)
    // Manual addition of final project. Add, only if it is not empty
    with(currentCourse.courseContent) {
        // The final project is rendered as one extra unit: a separator, a UnitRow and a single
        // LessonRow, the last of which reuses the project's id as lessonId.
        val finalProjectItem = this?.finalProject
        val hasFinalProject = this?.let { !it.isFinalProjectEmpty }.orFalse()
        // Counts the existing units so the project is numbered after them. With 4 units it gets
        // position "5" and 5. With no units it gets "1", still preceded by a separator.
        val lastUnitIndex = this?.units?.size.unboxOrZero()
        // When content is null or its final project is empty, nothing is added here.
        items.addAll(if (hasFinalProject) listOf(
            CourseUnitSeparator(),
            UnitRow(
                unitId = finalProjectItem?.id.unboxOrZero(),
                position = "${lastUnitIndex + 1}",
                unitTitle = finalProjectItem?.title.orEmpty(),
                isSpecialization = currentCourse.isSpecialization.orFalse(),
                isFinalProject = true
            ),
            LessonRow(
                lessonId = finalProjectItem?.id.unboxOrZero(),
                courseId = currentCourse.id,
                courseCategory = currentCourse.mainCategory,
                courseCover = currentCourse.cover.orEmpty(),
                courseTitle = currentCourse.title.orEmpty(),
                lessonTitle = finalProjectItem?.title.orEmpty(),
                lessonVideoItem = finalProjectItem?.videoItem,
                isShortLesson = true,
                isChildCourseLesson = currentCourse.isBasic.orFalse(),
                position = lastUnitIndex + 1,
                unitTitle = finalProjectItem?.title.toString()
            )
        ) else emptyList())
    }

    // Bottom spacing row
    items.add(EmptyRow(height = 128))

    return items
}

internal fun buildClickEvent(course: Course, clickType: ContentTab): LandingCourseParams {
    return LandingCourseParams(
        categoryId = course.mainCategory,
        courseId = course.id,
        price = course.realTierUSA?.retailPrice.toDoubleOrZero(),
        salePrice = course.tierInAppUSA?.retailPrice.toDoubleOrZero(),
        courseType = CourseLabelHolder.courseTypeLabel(
            course.isBasic.orFalse(),
            course.isSpecialization.orFalse(),
            course.isGuidedProject.orFalse()
        ),
        clickType = clickType
    )
}

/**
 * Leaves clickType unset, so it takes whatever default LandingCourseParams declares.
 */
internal fun buildCourseEvent(course: Course) = LandingCourseParams(
    categoryId = course.mainCategory,
    courseId = course.id,
    price = course.realTierUSA?.retailPrice.toDoubleOrZero(),
    salePrice = course.tierInAppUSA?.retailPrice.toDoubleOrZero(),
    courseType = CourseLabelHolder.courseTypeLabel(
        course.isBasic.orFalse(),
        course.isSpecialization.orFalse(),
        course.isGuidedProject.orFalse()
    )
)

/**
 * Returns a new map without the entries whose value is null, leaving the input unchanged. The
 * value type stays nullable even though no null remains.
 */
internal fun <K, V> filterNotNullValues(map: Map<K, V?>): MutableMap<K, V?> =
    map.filterValues { it != null }.toMutableMap()

// 0x400 marks focus target nodes. This node and its delegates are checked before its children.
internal fun FocusEventModifierNode.aggregatedFocusState(): FocusState {
    // First phase: checks this node and its delegate chain before any child. A focus target with
    // ordinal 0, 1 or 2 returns at once, and any other ordinal moves the search on.
    var current: Modifier.Node? = node
    var stack: MutableVector<Modifier.Node>? = null
    while (current != null) {
        if (current is FocusTargetNode) {
            val state = current.focusState
            when (state.ordinal) {
                0, 1, 2 -> return state
            }
        } else if (current.kindSet and 0x400 != 0 && current is DelegatingNode) {
            // When exactly one delegate carries the flag, the search follows it directly. When
            // there are more, the current node and every matching delegate are pushed on a stack,
            // which is created on first need.
            var delegate = current.delegate
            var count = 0
            while (delegate != null) {
                if (delegate.kindSet and 0x400 != 0) {
                    count++
                    if (count == 1) {
                        current = delegate
                    } else {
                        if (stack == null) {
                            stack = MutableVector(arrayOfNulls(16), 0)
                        }
                        if (current != null) {
                            stack.add(current)
                            current = null
                        }
                        stack.add(delegate)
                    }
                }
                delegate = delegate.child
            }
            // With exactly one match, the loop restarts on that delegate without using the stack.
            if (count == 1) {
                continue
            }
        }
        // Otherwise takes the next node from the stack through the library call. A null result
        // ends the first phase.
        current = LibraryInternals.callStatic("androidx.compose.ui.node.DelegatableNodeKt", "pop", stack) as Modifier.Node?
    }

    // The second phase needs an attached node and throws IllegalStateException otherwise.
    check(node.isAttached) { "visitChildren called on an unattached node" }
    // A depth-first work stack of chain heads, where the last one added is taken first.
    val branches = MutableVector<Modifier.Node>(arrayOfNulls(16), 0)
    val firstChild = node.child
    // When this node has no child in its own chain, the search starts from the chains of the child
    // layout nodes.
    if (firstChild == null) {
        LibraryInternals.callStatic("androidx.compose.ui.node.DelegatableNodeKt", "addLayoutNodeChildren", branches, node)
    } else {
        branches.add(firstChild)
    }
    while (branches.isNotEmpty()) {
        val branch = branches.removeAt(branches.size - 1)
        // When no node in this branch or below carries the flag, the branch is skipped and only
        // its layout children are queued.
        if (branch.aggregateChildKindSet and 0x400 == 0) {
            LibraryInternals.callStatic("androidx.compose.ui.node.DelegatableNodeKt", "addLayoutNodeChildren", branches, branch)
            continue
        }
        // Walks down the chain to the first flagged node and resolves its delegates as in the
        // first phase. The break then stops this chain, so deeper flagged nodes in the same chain
        // are never examined.
        var child: Modifier.Node? = branch
        while (child != null) {
            if (child.kindSet and 0x400 != 0) {
                var target: Modifier.Node? = child
                var targetStack: MutableVector<Modifier.Node>? = null
                while (target != null) {
                    if (target is FocusTargetNode) {
                        val state = target.focusState
                        when (state.ordinal) {
                            0, 1, 2 -> return state
                        }
                    } else if (target.kindSet and 0x400 != 0 && target is DelegatingNode) {
                        var delegate = target.delegate
                        var count = 0
                        while (delegate != null) {
                            if (delegate.kindSet and 0x400 != 0) {
                                count++
                                if (count == 1) {
                                    target = delegate
                                } else {
                                    if (targetStack == null) {
                                        targetStack = MutableVector(arrayOfNulls(16), 0)
                                    }
                                    if (target != null) {
                                        targetStack.add(target)
                                        target = null
                                    }
                                    targetStack.add(delegate)
                                }
                            }
                            delegate = delegate.child
                        }
                        if (count == 1) {
                            continue
                        }
                    }
                    target = LibraryInternals.callStatic("androidx.compose.ui.node.DelegatableNodeKt", "pop", targetStack) as Modifier.Node?
                }
                break
            }
            child = child.child
        }
    }
    // Reached only when no examined target had ordinal 0, 1 or 2.
    return FocusStateImpl.Inactive
}

/**
 * Wraps the three-argument lambda unchanged.
 */
internal fun createDispatchHandler(dispatch: (Any?, Any?, Any?) -> Unit): DispatchHandler =
    DispatchHandler(dispatch)

/**
 * An override always wins and is never cached, so an override added later takes effect. Otherwise
 * one PushProcessorImpl per graph is created lazily under a lock on singletons, with an overriding
 * PushHandler if one exists, or a new PushHandlerImpl. The final cast throws if another type is
 * stored under that name.
 */
internal val DependencyGraph.pushProcessor: PushProcessor
    get() {
        val override = overrides[PushProcessor::class.java.name] as? PushProcessor
        if (override != null) {
            return override
        }
        return synchronized(singletons) {
            val name = PushProcessor::class.java.name
            singletons.getOrPut(name) {
                PushProcessorImpl(
                    context,
                    pushModuleConfig,
                    overrides[PushHandler::class.java.name] as? PushHandler
                        ?: PushHandlerImpl(context, pushModuleConfig)
                )
            } as PushProcessor
        }
    }

/**
 * Lookup order: an override, then the config of the module registered as "MessagingPushFCM", then
 * a default. The default is created anew on each call and is not cached.
 */
internal val DependencyGraph.pushModuleConfig: PushModuleConfig
    get() {
        val override = overrides[PushModuleConfig::class.java.name] as? PushModuleConfig
        if (override != null) {
            return override
        }
        val registered = DependencyGraph.modules["MessagingPushFCM"]?.moduleConfig as? PushModuleConfig
        if (registered != null) {
            return registered
        }
        // Default configuration
        PushModuleConfig.Builder()
        return PushModuleConfig(true, null, NotificationClickBehavior.ACTIVITY_PREVENT_RESTART, null)
    }

/**
 * Empty ranges throw IllegalArgumentException. nextInt(from, until) excludes until, so the last
 * value is raised by one: 1..6 becomes nextInt(1, 7). When last is Int.MAX_VALUE the range is
 * shifted down instead, so 5..MAX becomes nextInt(4, MAX) + 1. Only Int.MIN_VALUE..Int.MAX_VALUE
 * falls through to plain nextInt().
 */
internal fun Random.Default.nextIntInRange(range: IntRange): Int {
    if (range.isEmpty()) {
        throw IllegalArgumentException("Cannot get random in empty range: $range")
    }
    return when {
        range.last < Int.MAX_VALUE -> nextInt(range.first, range.last + 1)
        range.first > Int.MIN_VALUE -> nextInt(range.first - 1, range.last) + 1
        else -> nextInt()
    }
}

/**
 * Null and "" both give an empty list. Otherwise every piece is trimmed and empty pieces are kept,
 * so " a, ,b" gives ["a", "", "b"] and "," gives ["", ""].
 */
internal fun String?.splitCommaList(): List<String> {
    val delimiter = ","

    return if (!isNullOrEmpty()) {
        split(delimiter).map { it.trim() }
    } else emptyList()
}

// Walks up from this node (0x1000 marks focus event nodes, 0x400 focus target nodes)
// and sends the current focus state to every focus event node until the next focus target.
internal fun FocusTargetNode.notifyFocusEventNodes() {
    val self = node
    check(self.isAttached) { "visitAncestors called on an unattached node" }
    // The walk starts at this node and moves to parents within its chain, then continues from the
    // tail of each parent layout node's chain.
    var layoutNode: LayoutNode? = requireLayoutNode()
    var current: Modifier.Node? = self
    while (layoutNode != null) {
        // Layout nodes whose chain carries neither flag are skipped without visiting each node.
        if (layoutNode.nodes.head.aggregateChildKindSet and 0x1400 != 0) {
            while (current != null) {
                val kindSet = current.kindSet
                if (kindSet and 0x1400 != 0) {
                    // The walk ends at the first other focus target above. This node is itself a
                    // target, so it is exempt.
                    if (current !== self && kindSet and 0x400 != 0) {
                        return
                    }
                    // Each focus event node, including any found through its delegates using the
                    // same single-or-stack scheme as above, receives the state aggregated from its
                    // own position, not simply this target's state.
                    if (kindSet and 0x1000 != 0) {
                        var target: Modifier.Node? = current
                        var stack: MutableVector<Modifier.Node>? = null
                        while (target != null) {
                            if (target is FocusEventModifierNode) {
                                target.onFocusEvent(target.aggregatedFocusState())
                            } else if (target.kindSet and 0x1000 != 0 && target is DelegatingNode) {
                                var delegate = target.delegate
                                var count = 0
                                while (delegate != null) {
                                    if (delegate.kindSet and 0x1000 != 0) {
                                        count++
                                        if (count == 1) {
                                            target = delegate
                                        } else {
                                            if (stack == null) {
                                                stack = MutableVector(arrayOfNulls(16), 0)
                                            }
                                            if (target != null) {
                                                stack.add(target)
                                                target = null
                                            }
                                            stack.add(delegate)
                                        }
                                    }
                                    delegate = delegate.child
                                }
                                if (count == 1) {
                                    continue
                                }
                            }
                            target = LibraryInternals.callStatic("androidx.compose.ui.node.DelegatableNodeKt", "pop", stack) as Modifier.Node?
                        }
                    }
                }
                current = current.parent
            }
        }
        layoutNode = layoutNode.parent
        // Moving up a layout level resets the walk to the bottom of that level's chain. At the
        // root, layoutNode becomes null and the loop ends.
        current = layoutNode?.nodes?.tail
    }
}

/**
 * Does nothing when detached or when no parent is found.
 */
internal suspend fun DelegatableNode.bringNodeIntoView(rect: Rect?) {
    if (!node.isAttached) {
        return
    }
    val coordinator = requireLayoutCoordinates()
    val parent = if (!node.isAttached) {
        null
    } else {
        // Uses the nearest ancestor bring-into-view responder, or the default parent when there is
        // none.
        findNearestAncestor(BringIntoViewResponderNode.TraverseKey) as BringIntoViewParent?
            ?: defaultBringIntoViewParent()
    }
    if (parent == null) {
        return
    }
    // The lambda runs when the parent asks for bounds. A null rect means the whole node from the
    // origin, so a 100x40 node gives Rect(0, 0, 100, 40).
    parent.bringChildIntoView(coordinator) { rect ?: coordinator.size.toSize().toRect() }
}

/**
 * Matching is exact and case-sensitive, so null, an unknown value or "Published" all give
 * Released.
 */
internal fun toReleaseStatus(status: String?): ReleaseStatus = when (status) {
    "released" -> Released
    "published" -> Published
    else -> Released
}

// Scrambles the bits of a hash code with the MurmurHash3 constants
internal fun smearHash(hashCode: Int): Int =
    (Integer.rotateLeft((hashCode * -862048943L).toInt(), 15) * 461845907L).toInt()
