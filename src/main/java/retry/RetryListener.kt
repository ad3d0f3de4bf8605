package retry

/** Told when the user, or a screen on their behalf, asks to try a failed step again. */
interface RetryListener {
    fun onRetryRequested()
}
