/*
 * Translated text for one language; every field is nullable and defaults to null.
 */
package app.content3

data class ContentTranslation(
	val id: String? = null,
	val language: String? = null,
	val content: String? = null,
	val descriptionMd: String? = null
)
