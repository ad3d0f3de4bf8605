package Hp

/** The app navigator, imported here under this package. */
typealias AppNavigator = app.navigation.AppNavigator
