package app.topic

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.state.BaseTopicState
import app.state.DefaultTopicState
import app.state.LessonRowState
import app.state.StartedState
import app.viewmodel.BaseViewModel

class StatusViewModel : BaseViewModel() {
    /**
     * Starts as StartedState, so observers get a value at once and never null.
     */
    val mutableState: MutableLiveData<LessonRowState> = MutableLiveData(StartedState)
    val state: LiveData<LessonRowState>
        get() = mutableState

    /**
     * Likewise starts as DefaultTopicState rather than null.
     */
    val mutableResult: MutableLiveData<BaseTopicState> = MutableLiveData(DefaultTopicState)
    val result: LiveData<BaseTopicState>
        get() = mutableResult

    /** The editor's text state (idle, finished, error), as the editor field observes it. */
    val textState: LiveData<LessonRowState>
        get() = state

    /** The editor's line-count state (default or alternate topic), as the editor field observes it. */
    val cursorState: LiveData<BaseTopicState>
        get() = result
}
