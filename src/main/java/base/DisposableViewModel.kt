/*
 * Makes app.base.DisposableViewModel reachable from package base by that name.
 */
package base

typealias DisposableViewModel = app.base.DisposableViewModel
