/*
 * Callback that takes a nullable Int. It is not a fun interface, so a Kotlin lambda cannot
 * implement it.
 */
package app.listener

interface ValueListener {
    fun accept(value: Int?)
}
