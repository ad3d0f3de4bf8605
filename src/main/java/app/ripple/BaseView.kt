package app.ripple

/** A ripple's animated origin; [currentValue] gives where it is now, as a packed offset. */
class BaseView(private val currentValue: () -> Long) {

    /** Where the origin is now, as a packed offset. */
    fun getCurrentValue(): Long = currentValue()
}
