/*
 * Lets this package name the app's DisposableViewModel without its full path.
 */
package viewmodel

typealias DisposableViewModel = app.base.DisposableViewModel
