/*
 * Holds two paragraph options, font padding and emoji matching, as an immutable value whose
 * equality, hash and text form depend on both fields. The constructors differ only in which fields
 * a caller may set, and any field not given becomes false or EmojiSupportMatch.Default.
 */
package text.platform

import androidx.compose.ui.text.EmojiSupportMatch

public class PlatformParagraphStyle {
    public val includeFontPadding: Boolean
    public val emojiSupportMatch: EmojiSupportMatch

    public constructor(includeFontPadding: Boolean = false) {
        this.includeFontPadding = includeFontPadding
        this.emojiSupportMatch = EmojiSupportMatch.Default
    }

    public constructor(
        emojiSupportMatch: EmojiSupportMatch = EmojiSupportMatch.Default,
        includeFontPadding: Boolean = false,
    ) {
        this.includeFontPadding = includeFontPadding
        this.emojiSupportMatch = emojiSupportMatch
    }

    public constructor(emojiSupportMatch: EmojiSupportMatch = EmojiSupportMatch.Default) {
        this.includeFontPadding = false
        this.emojiSupportMatch = emojiSupportMatch
    }

    /**
     * Delegates to the two-field constructor, so Default equals any instance built with false and
     * EmojiSupportMatch.Default.
     */
    public constructor() : this(EmojiSupportMatch.Default, false)

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PlatformParagraphStyle) {
            return false
        }
        if (includeFontPadding != other.includeFontPadding) {
            return false
        }
        if (emojiSupportMatch != other.emojiSupportMatch) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Combines the field hashes as 31 times the padding hash plus the emoji hash, which stays
        // consistent with equals because both compare the same two fields.
        var result = includeFontPadding.hashCode()
        result = 31 * result + emojiSupportMatch.hashCode()
        return result
    }

    override fun toString(): String {
        return "PlatformParagraphStyle(" +
            "includeFontPadding=$includeFontPadding, " +
            "emojiSupportMatch=$emojiSupportMatch)"
    }

    public companion object {
        public val Default: PlatformParagraphStyle = PlatformParagraphStyle()
    }
}
