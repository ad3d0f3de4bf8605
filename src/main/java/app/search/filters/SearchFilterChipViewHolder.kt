/*
 * Renders one search filter chip whose look and callbacks depend on whether any of its filters is
 * selected. A chip with selections uses style 2, the applied icon and a label summarising the
 * chosen names, and its icon reports onFilterClick. Otherwise it shows the selector name with
 * style 1 and the non-applied icon, and its icon opens the selector through onChipClick.
 */
package app.search.filters

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.bindings.SearchChipItemBinding
import app.course.mapping.CommonUtils
import app.paging.Identifiable
import app.viewholder5.BaseViewHolder
import app.ui.setDebouncedClickListener
import org.dalririx.chips.ChipTextIconView

class SearchFilterChipViewHolder(
    val view: View,
    val listener: SearchChipsListener
) : BaseViewHolder<Identifiable>(view) {

    val binding: SearchChipItemBinding

    init {
        val chipView = CommonUtils.findChildViewById(view, 2131362075) as ChipTextIconView?
        if (chipView == null) {
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(2131362075)
            )
        }
        // the root view is expected to be a ConstraintLayout
        view as ConstraintLayout
        binding = SearchChipItemBinding(chipView, 3)
    }

    override fun bindItem(item: Identifiable) {
        val chip = item as SelectedSearchFiltersRow
        val filters = chip.filters
        // An empty filter list counts as nothing selected, which keeps the label below from
        // indexing an empty list.
        val isSelected = filters.any { it.selected }

        binding.chip.run {
            if (isSelected) {
                setType(chip.chipType)
                setStyle(2)
                setImage(chip.chipImage)
                // Shows the first selected name plus how many others are selected: selected names
                // A, B and C give "A + 2", and a single A gives just "A".
                setLabel(
                    "${filters
                        .filter { it.selected }
                        .map { it.name }[0]}${if (filters.filter { it.selected }
                            .map { it.name }.size > 1) " + ${filters.filter { it.selected }
                        .map { it.name }.size - 1}" else ""}"
                )
                setIcon(chip.appliedFilterIcon)
                setIconClickListener {
                    listener.onFilterClick(chip.filterBase)
                }
            } else {
                setType(chip.chipType)
                setStyle(1)
                setImage(chip.chipImage)
                setLabel(chip.filterSelectorName)
                setIcon(chip.nonAppliedFilterIcon)
                setIconClickListener {
                    listener.onChipClick(
                        chip.filterBase,
                        chip.filterSelectorName,
                        chip.filters
                    )
                }
            }
            // In both states a click on the chip body calls onChipClick with the full filter list;
            // 500 ms is the interval handed to the debounce helper.
            setDebouncedClickListener(500L) {
                listener.onChipClick(
                    chip.filterBase,
                    chip.filterSelectorName,
                    chip.filters
                )
            }
        }
    }
}
