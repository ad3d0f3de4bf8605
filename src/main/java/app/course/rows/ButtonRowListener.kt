/*
 * Receives a button row click; the call carries no row or button id.
 */
package app.course.rows

interface ButtonRowListener {
    fun onButtonClick()
}
