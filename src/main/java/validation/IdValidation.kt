package validation

/** Whether [id] is a server id: a positive whole number. */
fun isValidId(id: String): Boolean = (id.toLongOrNull() ?: 0L) > 0L
