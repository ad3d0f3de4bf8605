/*
 * Maps three-letter language codes to numeric locale id strings, held in a mutable map.
 */
package support.ticket

object LanguageIdentifiers {

    private const val SPA = "2"
    private const val ENG = "1"
    private const val POR = "1011"

    val languages: MutableMap<String, String> = mutableMapOf(
        "spa" to SPA,
        "eng" to ENG,
        "por" to POR
    )
}
