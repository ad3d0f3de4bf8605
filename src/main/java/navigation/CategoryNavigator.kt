package navigation

/**
 * The search screens' navigator (the app's AppNavigator, registered under this interface), under
 * the name the category courses screen injects it by.
 */
typealias CategoryNavigator = app.progress2.VideoProgressListener

/** Opens the landing page of the course [id] (the navigator's onProgress). */
fun CategoryNavigator.goToMiveRo(id: Int) = onProgress(id)

/** Opens the course [id] itself (the navigator's onStateChanged). */
fun CategoryNavigator.goToSelvoLia(id: Int) = onStateChanged(id)
