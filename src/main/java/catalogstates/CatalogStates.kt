package catalogstates

/** A catalog list's rows. */
data class CatalogList(val items: List<Any?>)

/** The catalog is loaded. */
object CatalogLoaded

/** The catalog could not be loaded. */
object CatalogError
