package tasks

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.handlers.BaseViewModel
import livedata.SingleLiveEvent
import tasks.state.TaskDetailEvent
import tasks.state.TaskDetailState

/** A task's detail: its rows ([state]) and what happened to their load ([events]). */
class TaskDetailViewModel : BaseViewModel() {

    private val mutableState = MutableLiveData(TaskDetailState(emptyList<Any>()))
    val state: LiveData<TaskDetailState> = mutableState

    val events = SingleLiveEvent<TaskDetailEvent>()

    /** Shows [items]; null leaves the rows as they are. */
    fun updateItems(items: List<*>?) {
        if (items != null) mutableState.value = TaskDetailState(items)
    }
}
