/*
 * Exposes app.aldaren.SelectionState in this package under the same name.
 */
package bx

typealias SelectionState = app.aldaren.SelectionState
