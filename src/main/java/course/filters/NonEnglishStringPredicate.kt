/*
 * True for any language code other than "en"; used as a sort key, so "en" sorts before the other
 * codes.
 */
package course.filters

object NonEnglishStringPredicate : (String) -> Boolean {
    override fun invoke(language: String) = language != "en"
}
