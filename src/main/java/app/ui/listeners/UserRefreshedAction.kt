package app.ui.listeners

import app.splash.SplashViewModel
import io.reactivex.rxjava3.functions.Action
import splashevents.DataRefreshedEvent

/**
 * Runs when the splash screen's user refresh completed: the refresh trace stops, the course data
 * step starts, the new courses are loaded again and stored, and the splash goes on (DataRefreshedEvent).
 */
class UserRefreshedAction(private val viewModel: SplashViewModel) : Action {
    override fun run() {
        viewModel.performanceEventTracker.stopTrace("Refresh-User-And-Courses-Data")
        viewModel.performanceEventTracker.startTrace("Set-Fresh-Data-Courses")
        viewModel.reload()
        viewModel.events.value = DataRefreshedEvent
    }
}
