/*
 * Lets this package use app.aldaren.SelectionState without its full name.
 */
package aldaren

typealias SelectionState = app.aldaren.SelectionState
