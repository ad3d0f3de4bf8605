package functions

/** A block of work run once, as the shared callbacks run it. */
typealias RunAction = java.lang.Runnable
