/*
 * Writes UiEvent.WithCounter(milliseconds) into the held ref, where anyone sharing that ref sees
 * it.
 */
package app.course.mappers

import app.events4.UiEvent
import kotlin.jvm.internal.Ref

class ProgressStateSetter(private val stateRef: Ref.ObjectRef<UiEvent>) : (Long) -> Unit {
    override fun invoke(milliseconds: Long) {
        stateRef.element = UiEvent.WithCounter(milliseconds)
    }
}
