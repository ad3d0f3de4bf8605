package course.landing.listeners

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import org.dalririx.courses_landing.main.presentation.views.MiveRoActivity

/**
 * Mode 0 handles a motion state change and needs value to be a MiveRoActivity. Other modes
 * emit value as text and need it to be a String.
 */
class ConfigurableLambda constructor(
    private val value: Any,
    private val mode: Int,
) : (Any, Any, Any) -> Unit {

    override operator fun invoke(param1: Any, param2: Any, param3: Any) {
        when (mode) {
            0 -> {
                // Collapsed sets offset, header alpha and sticky bar to 1, and expanded sets them
                // to 0. Other state ids change nothing.
                when (param2) {
                    R.id.collapsed -> {
                        (value as MiveRoActivity).landingViewModel.updateScrollOffset(scrollOffset = 1f)
                        (value as MiveRoActivity).landingViewModel.updateHeaderAlpha(alpha = 1f)
                        (value as MiveRoActivity).landingViewModel.updateStickyBarVisibility(alpha = 1f)
                    }
                    R.id.expanded -> {
                        (value as MiveRoActivity).landingViewModel.updateScrollOffset(scrollOffset = 0f)
                        (value as MiveRoActivity).landingViewModel.updateHeaderAlpha(alpha = 0f)
                        (value as MiveRoActivity).landingViewModel.updateStickyBarVisibility(alpha = 0f)
                    }
                }
            }
            else -> {
                // Here param2 must be Composer and param3 a Number, otherwise the casts throw.
                val composer = param2 as Composer
                val changed = (param3 as Number).toInt()
                // Skips the text when nothing changed since the last composition
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val text: @Composable (String) -> Unit = { Text(it) }
                    (text as (String, Composer, Int) -> Unit)(value as String, composer, 0)
                }
            }
        }
    }
}
