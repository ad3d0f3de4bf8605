package util.text

/**
 * Receiver form of [TextUtils2.hasText]: true for a non-null, non-empty string.
 */
fun String?.hasText(): Boolean = TextUtils2.hasText(this)

/** Argument form of [TextUtils2.hasText]: true for a non-null, non-empty string. */
fun hasText(text: String?): Boolean = TextUtils2.hasText(text)
