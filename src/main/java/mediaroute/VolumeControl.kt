package mediaroute

/**
 * The blog post screen's navigator (the app's AppNavigator, registered under this interface and built for the
 * screen passed as parameter), under the name that screen injects it by: onStateChanged opens a course the user
 * has, onProgress a course's landing page.
 */
typealias VolumeControl = app.progress2.VideoProgressListener
