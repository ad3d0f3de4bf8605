package app.state

/** Holds a screen's state; [currentValue] is the state it holds now. */
interface StateHolder {
    fun currentValue(): Any?
}
