/*
 * Holds a ten-second timeout: 10 * 1000 = 10000 milliseconds.
 */
package app.timing

class Timing {
    companion object {
        const val timeoutMillis: Long = 10 * 1000L
    }
}
