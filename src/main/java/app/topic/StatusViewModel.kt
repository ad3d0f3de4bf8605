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
}
