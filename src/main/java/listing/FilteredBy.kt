package listing

/** The filter a courses listing is narrowed by, as the tracking value [type]. */
enum class FilteredBy(val type: String) {
    CATEGORY("category"),
    PLUS("plus"),
    NONE("none")
}
