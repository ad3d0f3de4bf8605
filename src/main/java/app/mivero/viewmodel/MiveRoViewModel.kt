/*
 * Holds the landing screen's state and its current course; state is the same LiveData object as
 * mutableState, so a value set through either is seen by both.
 */
package app.mivero.viewmodel

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.mivero.state.MiveRoState
import app.tracking.LandingCourseTracker
import org.dalririx.courses_core.domain.entities.Course

class MiveRoViewModel(
    val miveRoTracking: LandingCourseTracker
) : BaseViewModel() {
    val mutableState = MutableLiveData<MiveRoState>()
    val state: MutableLiveData<MiveRoState> = mutableState
    var course: Course? = null
}
