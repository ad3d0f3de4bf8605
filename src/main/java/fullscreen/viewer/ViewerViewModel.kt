/*
 * Holds view state as LiveData, plus two callback slots that do nothing until a caller assigns
 * them.
 */
package fullscreen.viewer

import androidx.lifecycle.MutableLiveData
import app.teachers.state.TeachersViewState
import base.BaseViewModel

class ViewerViewModel : BaseViewModel() {

    private val mutableState = MutableLiveData<TeachersViewState>()
    val state: MutableLiveData<TeachersViewState> = mutableState

    var onQueryChange: (String) -> Unit = {}
    var onDismiss: () -> Unit = {}

}
