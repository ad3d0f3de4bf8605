/*
 * Makes app.base.DisposableViewModel reachable in this package under its own name.
 */
package app.viewmodel

typealias DisposableViewModel = app.base.DisposableViewModel
