/*
 * Single-method callback; a video row calls onRetry when its root is tapped.
 */
package app.lessons.list

fun interface OnRetryListener {
    fun onRetry()
}
