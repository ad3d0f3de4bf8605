/*
 * Pairs optional span and paragraph platform styles into one value compared field by field, with
 * null allowed for either part.
 */
package text.platform

import androidx.compose.ui.text.EmojiSupportMatch

public class PlatformTextStyle(
    public val spanStyle: PlatformSpanStyle?,
    public val paragraphStyle: PlatformParagraphStyle?,
) {
    /**
     * This constructor and the next one always leave spanStyle null and wrap the single given
     * option in a new PlatformParagraphStyle.
     */
    public constructor(includeFontPadding: Boolean = false) : this(
        spanStyle = null,
        paragraphStyle = PlatformParagraphStyle(
            includeFontPadding = includeFontPadding,
        ),
    )

    public constructor(emojiSupportMatch: EmojiSupportMatch) : this(
        spanStyle = null,
        paragraphStyle = PlatformParagraphStyle(emojiSupportMatch = emojiSupportMatch)
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PlatformTextStyle) {
            return false
        }
        if (paragraphStyle != other.paragraphStyle) {
            return false
        }
        if (spanStyle != other.spanStyle) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // A null part contributes 0, so two styles with both parts null hash to 0 and compare
        // equal.
        var result = spanStyle?.hashCode() ?: 0
        result = 31 * result + (paragraphStyle?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PlatformTextStyle(spanStyle=$spanStyle, paragraphSyle=$paragraphStyle)"
    }
}
