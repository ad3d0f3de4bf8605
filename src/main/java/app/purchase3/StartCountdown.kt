/*
 * CountdownState case carrying a Long millisUntilFinished; two instances are equal when the values
 * match.
 */
package app.purchase3

data class StartCountdown constructor(
    val millisUntilFinished: Long
) : CountdownState()
