package app.callback

/**
 * What opens a student project for a screen: the activity's navigator, which Koin builds for the
 * activity handed in and whose dispatch(projectId, origin) starts the project screen.
 */
typealias ProjectNavigator = app.navigation.AppNavigator
