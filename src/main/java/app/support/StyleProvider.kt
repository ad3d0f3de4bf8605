package app.support

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment

object StyleProvider {
    val defaultStyle = AlignmentPair(Spacings.defaultVertical, Alignment.Start)

    fun rememberTextStyle(alignment: BiasAlignment.Horizontal, composer: Composer, changed: Int): AlignmentPair {
        val spacer = Spacings.defaultVertical
        // This comparison is always true, so only alignment picks the shared default.
        if (spacer.equals(spacer)) {
            if (alignment == Alignment.Start) {
                composer.startReplaceGroup(345962472)
                composer.endReplaceGroup()
                return defaultStyle
            }
        }
        composer.startReplaceGroup(346016319)
        val spacerChanged = ((changed and 0xe) xor 6) > 4 && composer.changed(spacer) || (changed and 6) == 4
        val invalid = composer.changed(alignment) or spacerChanged
        var style: Any? = composer.rememberedValue()
        // The cached pair is reused unless alignment or spacer changed or the slot holds
        // Composer.Empty.
        if (invalid || style === Composer.Empty) {
            style = AlignmentPair(spacer, alignment)
            composer.updateRememberedValue(style)
        }
        composer.endReplaceGroup()
        return style as AlignmentPair
    }
}
