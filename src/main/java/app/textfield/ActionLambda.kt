/*
 * Wraps five unrelated one-argument callbacks in one function object, choosing the body by the
 * integer mode fixed at construction and casting the stored target and argument to whatever that
 * mode needs; only mode 0 returns something other than Unit.
 */
package app.textfield

import animation.AnimationFrame
import animation.ValueConverter
import app.aldaren.CourseItem
import androidx.compose.foundation.interaction.InteractionSource
import items.ItemListener
import items.ItemModel
import items.ItemViewHolder
import androidx.compose.runtime.MutableState
import teachers.TeacherSection
import textsinks.TextConsumer

class ActionLambda(
    private val target: Any?,
    private val mode: Int,
    private val argument: Any?,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        when (this.mode) {
            // Mode 0 ignores the input and builds a disposable over the state and interaction
            // source.
            0 -> return StateClearDisposable(this.target as MutableState<Any?>, this.argument as InteractionSource?)
            1 -> {
                val item = this.target as ItemModel
                // Nothing is reported when the item has no position.
                item.position?.let { position ->
                    ((this.argument as ItemViewHolder).listener as? ItemListener)?.onItemSelected(position.toInt(), item.payload)
                }
                return Unit
            }
            2 -> {
                (this.target as TextConsumer).accept(this.argument as String)
                return Unit
            }
            3 -> {
                (this.target as TeacherSection).listener?.onTeacherClicked((this.argument as CourseItem).teacher?.id ?: "")
                return Unit
            }
            else -> {
                // Any other mode reads the input as an animation frame and passes its current
                // value and converted target value to the stored two-argument callback.
                val state = input as AnimationFrame
                val value = state.valueState.value
                val invoke = (this.argument as ValueConverter).convert.invoke(state.targetValue)
                (this.target as (Any?, Any?) -> Any?).invoke(value, invoke)
                return Unit
            }
        }
    }

    constructor(callback: (Any?, Any?) -> Any?, converter: ValueConverter) : this(callback, 4, converter)
}
