package viewmodel

import reset.ResetHandler

/** View model of the courses that a reset of the app's data clears, through [resetHandler]. */
class CoursesViewModel(val resetHandler: ResetHandler) : BaseViewModel()
