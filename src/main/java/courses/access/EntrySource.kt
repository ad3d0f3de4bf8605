package courses.access

/**
 * Sealed, so a when over entry sources can be exhaustive without else.
 */
sealed class EntrySource(val name: String)
