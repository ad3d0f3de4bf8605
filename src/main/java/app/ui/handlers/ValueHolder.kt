package app.ui.handlers

/** Holds an amount (such as a scroll delta) gathered until its callback takes it. */
class ValueHolder {
    var pendingValue: Float = 0.0f
}
