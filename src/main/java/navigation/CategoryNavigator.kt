package navigation

/**
 * The search screens' navigator (the app's AppNavigator, registered under this interface), under
 * the name the category courses screen injects it by.
 */
typealias CategoryNavigator = app.progress2.VideoProgressListener
