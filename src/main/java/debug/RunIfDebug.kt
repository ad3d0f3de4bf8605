package debug

/** Runs [block] only when [isDebug], the caller's debug switch, is on. */
inline fun runIfDebug(isDebug: Boolean, block: () -> Unit) {
    if (isDebug) block()
}
