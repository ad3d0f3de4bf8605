/*
 * A single callable that picks one of three actions by mode. Its stored parameter and data are
 * typed Any and cast inside each branch, so a wrong type throws ClassCastException when invoked,
 * not when constructed. Mode 0 locks scrolling and shares text from the landing activity. Mode 1
 * forwards a selected-filters chip click. Other modes start a per-frame loop that drives a Compose
 * Transition. No branch reads the invoke argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package course.landing.listeners

import app.extensions.launchBlock
import app.search.filters.SearchFilterChipViewHolder
import app.search.filters.SelectedSearchFiltersRow
import app.ui.shareText
import org.dalririx.courses_landing.main.presentation.views.MiveRoActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.durationScale
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.withFrameNanos
import kotlinx.coroutines.isActive

class ClickAction(
    private val parameter: Any,
    private val mode: Int,
    private val data: Any,
) : (Any) -> Any {

    /**
     * The result is Unit for modes 0 and 1, and a DisposableEffectResult for every other mode.
     */
    override fun invoke(param: Any): Any = when (mode) {
        0 -> onShareButtonClick(parameter, data, param)
        1 -> onChipClick(parameter, data, param)
        else -> onRowClick(parameter, data, param)
    }

    /**
     * Any mode other than 0 or 1 runs this. It returns an onDispose result that does nothing.
     */
    private fun onRowClick(parameter: Any, data: Any, param: Any): DisposableEffectResult {
        val transition = data as Transition<*>
        (parameter as CoroutineScope).launch {
            val durationScale = coroutineContext.durationScale
            // The loop stops only when the coroutine is cancelled through parameter's scope. Until
            // then, each frame passes its frame time and the context's duration scale to
            // transition.onFrame.
            while (isActive) {
                withFrameNanos { transition.onFrame(it, durationScale) }
            }
        }
        return object : DisposableEffectResult {
            override fun dispose() {
            }
        }
    }

    private fun onChipClick(parameter: Any, data: Any, param: Any) {
        parameter as SearchFilterChipViewHolder
        data as SelectedSearchFiltersRow
        // If the view holder has no listener, the click is dropped silently.
        parameter.listener?.onChipClick(
            searchFilter = data.type,
            selectorFilterName = data.filterSelectorName,
            groupFilters = data.filters)
    }

    private fun onShareButtonClick(parameter: Any, data: Any, param: Any) {
        parameter as MiveRoActivity
        data as String
        // The scroll lock is set before the share request is made.
        parameter.landingViewModel.isScrollLocked = true
        parameter.shareText(data)
    }
}
