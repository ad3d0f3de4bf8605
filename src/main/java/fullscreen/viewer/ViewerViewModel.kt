package fullscreen.viewer

import androidx.lifecycle.p_2
import app.teachers.state.TeachersViewState
import base.BaseViewModel

class ViewerViewModel : BaseViewModel() {

    private val mutableState = p_2<TeachersViewState>()
    val state: p_2<TeachersViewState> = mutableState

    /**
     * Callbacks default to no-ops, so invoking them before assignment does nothing.
     */
    var onQueryChange: (String) -> Unit = {}
    var onDismiss: () -> Unit = {}

}
