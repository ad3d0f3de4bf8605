/*
 * Looks up the row's four child views once, at construction, and keeps them in binding. Each bind
 * casts the item to DownloadUnitHeaderRow and then either fills in the final-project texts or
 * passes the unit's number and title to the header view.
 */
package app.download.lessons

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ViewLookup
import app.paging.Identifiable
import app.ui.setGone
import app.ui.setVisible
import app.viewholder5.BaseViewHolder
import app.binding.AdapterUnitHeaderBinding
import org.dalririx.dynamic_unit.LorraZoHeader

/**
 * Shows either the final-project layout or the LorraZoHeader for a unit, hiding the other.
 */
class UnitHeaderViewHolder(val view: View) : BaseViewHolder<Identifiable>(view) {
    val binding: AdapterUnitHeaderBinding?

    init {
        // Binds the row's child views by ID and fails when one of them is missing.
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // A missing child therefore breaks at view-holder creation rather than later, during a
        // bind.
        val layout = ViewLookup.findChildViewById(view, 2131362562) as ConstraintLayout?
            ?: throw missingView(2131362562)
        val header = ViewLookup.findChildViewById(view, 2131363509) as LorraZoHeader?
            ?: throw missingView(2131363509)
        val title = ViewLookup.findChildViewById(view, 2131363511) as TextView?
            ?: throw missingView(2131363511)
        val subtitle = ViewLookup.findChildViewById(view, 2131363512) as TextView?
            ?: throw missingView(2131363512)
        // The root view must be a ConstraintLayout, otherwise this cast throws.
        view as ConstraintLayout
        binding = AdapterUnitHeaderBinding(layout, header, title, subtitle)
    }

    override fun bindItem(item: Identifiable) {
        // Any Identifiable that is not a DownloadUnitHeaderRow throws ClassCastException.
        val row = item as DownloadUnitHeaderRow
        val binding = binding
        when {
            // Both branches set the visibility of both views, so the result never depends on what
            // an earlier bind left visible.
            row.isFinalProject -> {
                if (binding != null) (binding.o as ConstraintLayout).setVisible()
                if (binding != null) (binding.p as LorraZoHeader).setGone()
                (binding?.q as TextView?)?.text = context.getString(R.string.downloads_final_project_title)
                (binding?.r as TextView?)?.text = context.getString(R.string.downloads_final_project_status)
            }

            else -> {
                if (binding != null) (binding.o as ConstraintLayout).setGone()
                if (binding != null) (binding.p as LorraZoHeader).setVisible()
                if (binding != null) (binding.p as LorraZoHeader).updateUnit(row.unitNumber, row.unitTitle)
            }
        }
    }
}
