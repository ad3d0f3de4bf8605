/*
 * Holds the purchase row view and checks at construction that four required children are present.
 * It keeps only the purchase LinearLayoutCompat in a ChildViewBinding. On bind, it sets that
 * view's click to call the shared PurchaseClickListener. If any child is missing, construction
 * throws with the resource name of the first missing id.
 */
package alsalor.rows

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import app.paging.Identifiable
import app.viewholder5.BaseViewHolder
import holders.ChildViewBinding
import views.ViewFinder

class PurchaseRowViewHolder(
    val view: View,
    val clickListener: PurchaseClickListener,
) : BaseViewHolder<Identifiable>(view) {

    val binding: ChildViewBinding

    init {
        // The root must be a ConstraintLayout; otherwise this cast throws before any child is
        // looked up.
        view as ConstraintLayout
        // Each required child is looked up in turn; the first one missing is reported by its id
        var missingId = 2131363519
        val found = run {
            // Only presence is checked here; the found TextView is discarded.
            ViewFinder.findChildViewById(view, 2131363519) as TextView? ?: return@run null
            missingId = 2131363520
            ViewFinder.findChildViewById(view, 2131363520) as TextView? ?: return@run null
            missingId = 2131363521
            val purchaseButton =
                ViewFinder.findChildViewById(view, 2131363521) as LinearLayoutCompat? ?: return@run null
            missingId = 2131363522
            ViewFinder.findChildViewById(view, 2131363522) as ImageView? ?: return@run null
            ChildViewBinding(purchaseButton, 26)
        }
        if (found == null) {
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        binding = found
    }

    override fun bindItem(item: Identifiable) {
        // This cast only checks that the item is a header row; its PurchaseInfo is not read. Each
        // bind replaces the earlier click listener on the same view.
        item as AlsalorBundleHeaderRow
        (binding.view as LinearLayoutCompat).setOnClickListener { clickListener.onPurchaseClicked() }
    }

    /**
     * One callback with no arguments, so the receiver gets no row data from the click.
     */
    interface PurchaseClickListener {

        fun onPurchaseClicked()
    }

    companion object {

        const val PLACEHOLDER_VALUE = 0
    }
}
