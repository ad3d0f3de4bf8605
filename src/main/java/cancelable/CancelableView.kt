package cancelable

/** A view whose running work (its list, its countdowns) can be stopped when its screen goes away. */
interface CancelableView {
    fun cancel()
}
