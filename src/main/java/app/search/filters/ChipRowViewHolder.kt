/*
 * Binds a chip for a SearchCourseByCategoryRow: its label, its selection style, and either a plain
 * or an image variant. A click is wrapped as a SearchCourseByCategoryRowItem and sent to the
 * RowActionListener. onItemSet refreshes only the style and leaves the label, image and click
 * handler as they were bound.
 */
package app.search.filters

import android.view.View
import app.callbacks2.MultiCallback
import app.paging.Identifiable
import app.viewholder5.BaseViewHolder
import org.dalririx.chips.ChipTextIconView

class ChipRowViewHolder(
    val view: View,
    val listener: RowActionListener
) : BaseViewHolder<Identifiable>(view) {

    private val binding: MultiCallback = MultiCallback(view as ChipTextIconView, 6)

    override fun bindItem(item: Identifiable) {
        val row = item as SearchCourseByCategoryRow
        val chip = binding.chip
        chip.label = row.label
        chip.setOnClickListener {
            listener.onRowAction(SearchCourseByCategoryRowItem(row))
        }

        // Selected rows get style 2 and unselected rows style 1, both here and in onItemSet.
        val style = if (row.selected) 2 else 1
        binding.chip.setStyle(style)

        val image = row.image

        // Without an image the chip uses type 3; with one it switches to type 4 and then sets the
        // image.
        if (image == null) {
            chip.setType(3)
        } else {
            chip.setType(4)
            chip.setImage(image)
        }
    }

    override fun onItemSet(item: Identifiable) {
        val row = item as SearchCourseByCategoryRow
        val style = if (row.selected) 2 else 1
        binding.chip.setStyle(style)
    }
}
