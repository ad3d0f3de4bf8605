package coursesdownloads

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import events.ResetEvent

/** State of the My courses and Downloads screen that its toolbar and pages share. */
class MyCoursesDownloadsViewModel : ViewModel() {

    /** What the toolbar asks of the pages; [ResetEvent] drops a selection in progress. */
    val event = MutableLiveData<ResetEvent>()

    /** The screen's state as its pages observe it: the last event, while the screen is shown. */
    val state: LiveData<ResetEvent> get() = event
}
