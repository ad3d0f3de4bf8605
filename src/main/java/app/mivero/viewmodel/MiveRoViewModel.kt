package app.mivero.viewmodel

import androidx.lifecycle.p_2
import app.base.BaseViewModel
import app.mivero.state.MiveRoState
import app.tracking.LandingCourseTracker
import org.dalririx.courses_core.domain.entities.Course

class MiveRoViewModel(
    val miveRoTracking: LandingCourseTracker
) : BaseViewModel() {
    val mutableState = p_2<MiveRoState>()
    /**
     * state is the same instance as mutableState, so both names always expose identical values.
     */
    val state: p_2<MiveRoState> = mutableState
    var course: Course? = null
}
