package util.text

import java.util.Locale

/** These texts without the empty ones. */
fun List<String>.removeEmpty(): List<String> = filter { it.isNotEmpty() }

/** This text with the first letter of every word capitalized (see TextUtils2.toTitleCase). */
fun String.toTitleCase(locale: Locale): String = TextUtils2.toTitleCase(this, locale)

/**
 * Receiver form of [TextUtils2.hasText]: true for a non-null, non-empty string.
 */
@JvmName("hasTextOnReceiver")
fun String?.hasText(): Boolean = TextUtils2.hasText(this)

/** Property form of [hasText], as the lesson rows read it. */
val String?.hasText: Boolean get() = TextUtils2.hasText(this)

/** Argument form of [TextUtils2.hasText]: true for a non-null, non-empty string. */
fun hasText(text: String?): Boolean = TextUtils2.hasText(text)
