package extensions

/** The flag, with a missing one read as false. */
fun Boolean?.nullSafe(): Boolean = this ?: false
