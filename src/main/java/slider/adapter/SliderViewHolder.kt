/*
 * Shows a SliderViewRow in the slider bundle layout, using a binding made once in init. A Content
 * row hides the shimmer, shows the slider and hands it the items and navigation origin. A Loading
 * row shows the shimmer and hides the slider.
 */
package slider.adapter

import android.view.View
import app.paging.Identifiable
import app.ui.setGone
import app.ui.setVisible
import app.viewholder5.BaseViewHolder
import databinding.SliderBundleBinding
import slider.adapter.SliderViewRow.SliderRowType

class SliderViewHolder(val view: View) : BaseViewHolder<Identifiable>(
    view
) {
    val binding: SliderBundleBinding
    override fun bindItem(item: Identifiable) {
        // The cast throws for any item that is not a SliderViewRow, so this holder must only be
        // given those rows.
        val sliderRowType = (item as SliderViewRow).type
        if (sliderRowType is SliderRowType.Content) {
            binding.slyderBundleShimmer.setGone()
            binding.sliderBundleView.setVisible()
            binding.sliderBundleView.setItems(sliderRowType.sliderItems, sliderRowType.navigationOrigin)
        } else if (sliderRowType == SliderRowType.Loading) {
            binding.slyderBundleShimmer.setVisible()
            binding.sliderBundleView.setGone()
        }
    }

    init {
        binding = SliderBundleBinding.bind(view)
    }
}
