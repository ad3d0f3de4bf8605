/*
 * Makes a whole row clickable. Construction requires three child views and a ConstraintLayout
 * root, and each bind sends root clicks, with the bound ResourceRow, to the listener.
 */
package app.course.rows

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.dispatch2.LayoutBinding
import app.paging.Identifiable
import app.viewholder5.BaseViewHolder
import app.views.ViewLookup

class RowWithClickViewHolder(
    val view: View,
    private val listener: ItemSelectListener
) : BaseViewHolder<Identifiable>(view) {

    // Fails fast when the inflated layout lacks one of its required child views.
    private val binding: LayoutBinding = run {
        // missingId is advanced before each check, so the message names the first absent view; for
        // example, with the first two present, it reports 2131362893.
        var missingId = 2131362485
        if (ViewLookup.findChildView(view, 2131362485) != null) {
            missingId = 2131362493
            if (ViewLookup.findChildView(view, 2131362493) != null) {
                val layout = view as ConstraintLayout
                if (ViewLookup.findChildView(view, 2131362893) != null) {
                    return@run LayoutBinding(layout, 5)
                }
                missingId = 2131362893
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun bindItem(item: Identifiable) {
        item as ResourceRow
        (binding.view as ConstraintLayout).setOnClickListener {
            listener.onItemSelected(item)
        }
    }
}
