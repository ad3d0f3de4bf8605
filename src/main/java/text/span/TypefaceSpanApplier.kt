/*
 * Applies a typeface span over a character range. Each call fills any missing weight, style or
 * synthesis with a default, asks the FontResolver for a typeface and sets a CustomTypefaceSpan
 * with exclusive-exclusive flags.
 */
package text.span

import android.graphics.Typeface
import android.text.Spannable
import font.FontStyle
import font.FontSynthesis
import font.FontWeight
import kotlin.jvm.internal.Lambda
import spans.CustomTypefaceSpan
import text.platform.FontSpec

class TypefaceSpanApplier(
    private val spannable: Spannable,
    private val fontResolver: FontResolver
): Lambda<Unit>(3), (FontSpec, Int, Int) -> Unit {
    override fun invoke(fontSpec: FontSpec, start: Int, end: Int) {
        val fontFamily = fontSpec.fontFamily
        val fontWeight = fontSpec.fontWeight ?: FontWeight.Normal
        // A missing style falls back to FontStyle(0).
        val fontStyle = FontStyle(fontSpec.fontStyle?.value ?: 0)
        val fontSynthesis = fontSpec.fontSynthesis ?: FontSynthesis.All
        // The cast throws ClassCastException if the resolver returns anything other than a
        // Typeface.
        val typeface = fontResolver.resolve(fontFamily, fontWeight, fontStyle, fontSynthesis) as Typeface
        spannable.setSpan(CustomTypefaceSpan(typeface), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
