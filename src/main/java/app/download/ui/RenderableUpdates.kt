package app.download.ui

import androidx.lifecycle.MutableLiveData
import app.paging.Labeled
import app.viewstate.MyCoursesViewState

class RenderableUpdates {
    companion object {
        fun updateRenderables(
                conditions: (Labeled) -> Boolean,
                renderableAction: (Labeled) -> Labeled,
                mutableLiveData: MutableLiveData<MyCoursesViewState>
        ) {
            // If the current state is not a MyCoursesViewState, nothing is written.
            val currentState = mutableLiveData.value as? MyCoursesViewState
            currentState?.run {
                val updatedRenderables = items.map { renderable -> // renderable = Labeled
                    if (conditions(renderable)) {
                        renderableAction(renderable)
                    } else {
                        renderable
                    }
                }

                // A new state is built even when no row matched the conditions.
                mutableLiveData.setValue(MyCoursesViewState(updatedRenderables))
            }
        }
    }
}
