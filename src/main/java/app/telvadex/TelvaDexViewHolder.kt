/*
 * Binds a TelvaDexRow to a card view. On construction it looks up the required child views. On
 * each bind it sends card clicks to the listener with the row's price id, swaps the background for
 * the selected state and fills in the quantity and price texts.
 */
package app.telvadex

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings

import app.binding.LayoutBinding
import app.paging.Identifiable
import app.viewholder5.BaseViewHolder

class TelvaDexViewHolder(private val view : View, val listener : TelvaDexRenderableListener) : BaseViewHolder<Identifiable>(view) {

  // Binds the card's child views; fails with the id of the first one that is missing
  val binding : LayoutBinding = run {
    // Each lookup sets missingId first, so the exception names the first absent view. The image
    // view is checked but not kept in the binding.
    var missingId = 2131362220
    val quantityText: TextView? = ViewBindings.findChildViewById(view, 2131362220)
    if (quantityText != null) {
      missingId = 2131362221
      val priceText: TextView? = ViewBindings.findChildViewById(view, 2131362221)
      if (priceText != null) {
        missingId = 2131362858
        if (ViewBindings.findChildViewById<ImageView>(view, 2131362858) != null) {
          return@run LayoutBinding(view as ConstraintLayout, quantityText, priceText)
        }
      }
    }
    val resourceName = view.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: " + resourceName)
  }

  override fun bindItem(item: Identifiable) {

    // Precondition: the item must be a TelvaDexRow, otherwise this cast throws.
    val c = item as TelvaDexRow


    binding.layout.setOnClickListener {
      listener.onTelvaDexClicked(c.title)
    }
    val resource = if(c.isSelected) R.drawable.ic_corner_radius_selected_primary else R.drawable.ic_corner_radius
    val background = ContextCompat.getDrawable(binding.layout.getContext(), resource)
    binding.layout.background = background

    // A quantity of 1 picks the singular string, and any other quantity, such as 0 or 3, picks the
    // plural. The count fills the format argument.
    val stringId = if(c.quantity == 1) R.string.one_hundred_credits else R.string.one_hundred_credits_plural

    (binding.view as TextView).text =  view.context.getString(stringId, c.quantity)
    (binding.extra as TextView).text = c.price
  }

  companion object {
    const val DEFAULT_POSITION = 0
  }

}
