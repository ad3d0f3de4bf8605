/*
 * Gives app.aldaren.SelectionState a second name in this package.
 */
package coursecard

typealias SelectionState = app.aldaren.SelectionState
