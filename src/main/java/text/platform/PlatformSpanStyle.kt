/*
 * Carries no fields, so every instance equals every other and all hash to 0; Default is only a
 * shared instance.
 */
package text.platform

public class PlatformSpanStyle constructor() {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is PlatformSpanStyle
    }

    override fun hashCode(): Int {
        return 0
    }

    override fun toString(): String {
        return "PlatformSpanStyle()"
    }

    public companion object {
        public val Default: PlatformSpanStyle = PlatformSpanStyle()
    }
}
