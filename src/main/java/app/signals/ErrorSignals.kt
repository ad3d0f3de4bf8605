package app.signals

/** Emitted in place of a failed result, when only the fact of the failure matters. */
object ErrorSignal

/** The failure signal of the second kind of stream that maps every throwable to one value. */
object ErrorSignalAlt
