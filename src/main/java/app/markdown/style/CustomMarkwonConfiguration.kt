package app.markdown.style

import T9.n_2
import android.graphics.Typeface
import tc.a_2
import tc.b_2
import tc.k_2
import tc.r_2
import tc.t_2
import tc.z_2
import util.ui.toPx
import vc.d_2

/**
 * Size defaults are converted with toPx, so a heading break height of 0 draws nothing. Span
 * factories have no default and must always be passed. Block parser factories default to none.
 */
data class CustomMarkwonConfiguration(
    val mainTypeFace: Typeface,
    val linkColor: Int,
    val textColor: Int,
    val elementsColor: Int,
    val imagePlaceHolderRes: Int,
    val thematicBreakHeight: Int = 1.toPx,
    val blockQuoteWidth: Int = 3.toPx,
    val headingBreakHeight: Int = 0.toPx,
    val isLinkUnderLined: Boolean = false,
    val enabledBlockTypes: Set<Class<out a_2>> = setOf(
        r_2::class.java,
        b_2::class.java,
        z_2::class.java,
        k_2::class.java
    ),
    val customSpanFactories: Map<Class<out t_2>, n_2>,
    val customBlockParserFactories: List<d_2> = emptyList()
)
