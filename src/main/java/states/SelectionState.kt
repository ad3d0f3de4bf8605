/*
 * Makes app.aldaren.SelectionState available in this package by a type alias.
 */
package states

typealias SelectionState = app.aldaren.SelectionState
