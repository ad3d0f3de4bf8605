/*
 * Bundles five no-argument callbacks chosen by the mode fixed at construction, casting the stored
 * target and argument per branch. Mode 1 is the substantial one: it computes where a magnifier
 * should be centered while a selection handle is dragged, from the dragged handle's offset, the
 * text layout and the drag position, and returns Offset.Unspecified whenever a step has no data.
 */
package app.textfield

import bounds.Bounds
import collectionops.CollectionOps
import geometry.Offset
import helpers.Helpers
import material.Observer
import material.ObserverRegistry
import predicates.MatchPredicate
import resolution.Resolver
import runtime.MutableIntState
import runtime.MutableState
import selection.TextFieldSelectionManager
import textinput.KeyboardActionsConfig
import textinput.SelectionPosition
import unit.IntSize

class SwitchedActionLambda(
    private val target: Any?,
    private val mode: Int,
    private val argument: Any?,
) : () -> Any? {
    override fun invoke(): Any? {
        when (this.mode) {
            0 -> {
                (this.target as TextFieldStateHolder).imeActionCallback.invoke(SelectionPosition((argument as KeyboardActionsConfig).imeAction))
                return true
            }
            1 -> {
                // Computes the magnifier center for the handle being dragged
                val magnifierSize = ((argument as MutableState<*>).value as IntSize).packedValue
                val manager = this.target as TextFieldSelectionManager
                val dragPosition = manager.currentDragPosition()
                var center = Offset.Unspecified
                if (dragPosition != null) {
                    val text = manager.state?.textDelegate?.text
                    if (text != null && text.text.length != 0) {
                        val handle = manager.draggingHandle.value as DragHandle?
                        if (handle != null) {
                            val selection = manager.currentValue().selection
                            // Cursor and start handles use the selection start; the end handle
                            // uses the selection end.
                            val rawOffset = when (handle) {
                                DragHandle.Cursor, DragHandle.SelectionStart -> (selection shr 32).toInt()
                                DragHandle.SelectionEnd -> (selection and 0xffffffffL).toInt()
                            }
                            val layoutProxy = manager.state?.layoutResultProxy()
                            if (layoutProxy != null) {
                                val transformedText = manager.state?.textDelegate?.text
                                if (transformedText != null) {
                                    // The offset is mapped to the transformed text and clamped to
                                    // its length, so an offset past the end lands at the text's
                                    // end.
                                    val offset = Bounds.clampInt(manager.offsetMapping.originalToTransformed(rawOffset), 0, transformedText.text.length)
                                    val dragX = Offset.getX(layoutProxy.toInnerPosition(dragPosition.packedValue))
                                    val layout = layoutProxy.layoutResult
                                    val line = layout.getLineForOffset(offset)
                                    val lineLeft = layout.getLineLeft(line)
                                    val lineRight = layout.getLineRight(line)
                                    // The x position is clamped to the line's horizontal span; a
                                    // drag at x 250 over a line from 10 to 200 gives 200.
                                    val centerX = Bounds.clampFloat(dragX, Math.min(lineLeft, lineRight), Math.max(lineLeft, lineRight))
                                    // Hidden once the drag leaves the line by more than half the magnifier width
                                    if (!IntSize.equalsPacked(magnifierSize, 0L) && Math.abs(dragX - centerX) > (magnifierSize shr 32).toInt() / 2) {
                                        center = Offset.Unspecified
                                    } else {
                                        val paragraphs = layout.paragraphs
                                        val lineTop = paragraphs.getLineTop(line)
                                        // The y value is the middle of the line: top 40 and bottom
                                        // 60 give 50.
                                        center = Helpers.packOffset(centerX, (paragraphs.getLineBottom(line) - lineTop) / 2 + lineTop)
                                    }
                                }
                            }
                        }
                    }
                }
                return Offset(center)
            }
            2 -> {
                val registry = argument as ObserverRegistry
                val value = registry.current
                val observer = this.target as Observer
                // When the observer is not the registry's current one, every entry matching it is
                // removed and the scope is invalidated.
                if (observer != value) {
                    val interceptor = registry.observers
                    val options = MatchPredicate(observer, 5)
                    CollectionOps.removeMatching(interceptor, options)
                    registry.scope?.invalidate()
                }
                return Unit
            }
            3 -> {
                val counter = this.target as MutableIntState
                // The counter wraps around the array size: with 3 entries it goes 0, 1, 2, 0; an
                // empty array makes the modulo throw.
                counter.intValue = (counter.intValue + 1) % (argument as Array<*>).size
                return Unit
            }
            else -> return Resolver.resolve(this.target as Resolver, argument as kotlin.jvm.internal.e_2)
        }
    }
}
