package converters

/** Yes/no answers about values that may be missing: lists that hold items, texts that hold characters. */
object BooleanConverter {

    fun isNullOrEmpty(items: Collection<*>?): Boolean = items.isNullOrEmpty()

    fun isNotNullOrEmpty(items: Collection<*>?): Boolean = !items.isNullOrEmpty()

    fun isNotEmpty(items: Collection<*>?): Boolean = !items.isNullOrEmpty()

    fun hasItems(items: Collection<*>?): Boolean = !items.isNullOrEmpty()

    /** A boolean as it is, a text when it holds more than blanks, a list when it holds items; null is false. */
    fun convert(value: Any?): Boolean = when (value) {
        is Boolean -> value
        is CharSequence -> value.isNotBlank()
        is Collection<*> -> value.isNotEmpty()
        else -> value != null
    }
}
