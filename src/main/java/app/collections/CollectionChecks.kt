package app.collections

/** True when the collection holds at least one element; a null collection holds none. */
fun Collection<*>?.hasItems(): Boolean = !isNullOrEmpty()
