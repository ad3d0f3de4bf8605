/*
 * Supplies an AlignmentPair during composition. When the alignment equals f0.c_2.a_2.m, it returns
 * the shared defaultStyle; otherwise it builds a new pair and stores it through the composer. A
 * later call reuses the stored value until the change checks report a difference.
 */
package app.support

object StyleProvider {
    val defaultStyle = AlignmentPair(Spacings.defaultVertical, f0.c_2.a_2.m)

    fun rememberTextStyle(alignment: f0.e_2.a_2, composer: S.l_2, changed: Int): AlignmentPair {
        val spacer = Spacings.defaultVertical
        S.o_2.a
        if (spacer.equals(spacer)) {
            if (alignment == f0.c_2.a_2.m) {
                composer.L(345962472)
                composer.C()
                return defaultStyle
            }
        }
        composer.L(346016319)
        // For example, changed = 4 makes spacerChanged true without calling composer.K, while
        // changed = 0 falls through to composer.K(spacer).
        val spacerChanged = ((changed and 0xe) xor 6) > 4 && composer.K(spacer) || (changed and 6) == 4
        val invalid = composer.K(alignment) or spacerChanged
        var style: Any? = composer.f()
        // A new pair is built when either input is reported changed or the stored value equals
        // S.l_2.a_2.a; otherwise the stored pair is reused.
        if (invalid || style === S.l_2.a_2.a) {
            style = AlignmentPair(spacer, alignment)
            composer.D(style)
        }
        composer.C()
        return style as AlignmentPair
    }
}
