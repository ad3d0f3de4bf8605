/*
 * Composable wrapper that skips when its changed flags allow it. Otherwise it runs the content
 * lambda in column scope with flag 6.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.support

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.foundation.layout.ColumnScopeInstance

class ContentComposable(val content: ComposableLambda) : (Composer, Int) -> Unit {
  override fun invoke(composer: Composer, changed: Int) {
    // Skips only when the low two bits are exactly 0b10 and the composer is skipping. For example,
    // changed 2 can skip, while changed 3 always recomposes.
    if ((changed and 0b0011) == 0b0010 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      content.invoke(ColumnScopeInstance, composer, 6)
    }
  }
}
