package app.storage4

/** A value as a store keeps it. */
sealed class StoredValue {

    /** A text value. */
    data class Text(val value: String) : StoredValue()
}
