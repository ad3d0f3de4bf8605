/*
 * Builds a SliderViewHolder around the view that the base factory's inflate makes in the given
 * parent for the layout resource passed to the constructor.
 */
package slider.adapter

import android.view.ViewGroup
import app.paging.Identifiable
import app.paging.Labeled
import app.viewholder4.ViewHolderFactory
import app.viewholder5.BaseViewHolder

class SliderAdapter(layoutRes: Int) :
    ViewHolderFactory<Labeled>(layoutRes) {
    override fun createViewHolder(
        viewGroup: ViewGroup
    ): BaseViewHolder<Identifiable> {
        return SliderViewHolder(inflate(viewGroup))
    }
}
