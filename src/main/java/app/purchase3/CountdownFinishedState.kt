/*
 * Data-free singleton CountdownState case, unlike StartCountdown, which carries milliseconds.
 */
package app.purchase3

object CountdownFinishedState : CountdownState()
