package app.text

import java.util.Locale

/** This text with its first letter upper-cased in [locale], as a date heading starts. */
fun String.capitalizeFirst(locale: Locale): String =
    replaceFirstChar { if (it.isLowerCase()) it.titlecase(locale) else it.toString() }
