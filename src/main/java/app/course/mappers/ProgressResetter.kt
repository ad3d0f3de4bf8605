/*
 * Clears a shared UI state cell by writing UiEvent.Empty into the ref it holds.
 */
package app.course.mappers

import app.events4.UiEvent
import kotlin.jvm.internal.Ref

class ProgressResetter(private val stateRef: Ref.ObjectRef<UiEvent>) : () -> Unit {
    override fun invoke() {
        stateRef.element = UiEvent.Empty
    }
}
