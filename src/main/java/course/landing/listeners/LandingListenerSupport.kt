package course.landing.listeners

import app.mivero.MiveRoViewModel
import headerbindings.LayoutMiveRoHeaderBinding

// The landing screen's calls under the names and argument names its listeners use.

internal fun MiveRoViewModel.updateScrollOffset(scrollOffset: Float) = updateScrollOffset(verticalScroll = scrollOffset)

internal fun MiveRoViewModel.updateHeaderAlpha(alpha: Float) = updateHeaderAlpha(value = alpha)

internal fun MiveRoViewModel.updateStickyBarVisibility(alpha: Float) = updateStickyBarVisibility(verticalScroll = alpha)

/** The landing header's content: its binding, whose root is the header layout. */
internal val LayoutMiveRoHeaderBinding.content: LayoutMiveRoHeaderBinding get() = this

/** A chip of the selected search filters was clicked, with the argument names the chip rows pass. */
internal fun app.search.filters.SearchChipsListener.onChipClick(
    searchFilter: app.model.filter.FilterBase,
    selectorFilterName: String,
    groupFilters: List<app.filter.SearchFilterItem>,
) = onChipClick(searchFilter, selectorFilterName, groupFilters)
