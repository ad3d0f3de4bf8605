package coursesdownloads

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.tracking2.TrackerHolder
import events.ResetEvent

/** State of the My courses and Downloads screen that its toolbar and pages share. */
class MyCoursesDownloadsViewModel(
    /** Sends the screen's events, such as a tab chosen. */
    val tracker: TrackerHolder,
) : ViewModel() {

    /** What the toolbar asks of the pages; [ResetEvent] drops a selection in progress. */
    val event = MutableLiveData<ResetEvent>()

    /** The screen's state as its pages observe it: the last event, while the screen is shown. */
    val state: LiveData<ResetEvent> get() = event
}
