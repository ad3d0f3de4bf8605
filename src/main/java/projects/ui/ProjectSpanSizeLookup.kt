/*
 * Tells a grid layout how many spans each project list item takes, based on the item's view type
 * from the adapter.
 */
package projects.ui

import androidx.recyclerview.widget.GridLayoutManager
import org.dalririx.courses_projects.presentation.view.SelvoLiaProjectsFragment
import ui.list.ItemAdapter

public class ProjectSpanSizeLookup(project_provider: ItemAdapter) : GridLayoutManager.SpanSizeLookup() {
    private final val item_provider: ItemAdapter
    public override fun getSpanSize(position: Int): Int {
        // A type equal to FULL_SPAN_TYPE takes 1 span; every other type takes 2.
        return if (item_provider.getItemViewType(position) == SelvoLiaProjectsFragment.FULL_SPAN_TYPE) 1 else 2
    }

    init {
        item_provider = project_provider
    }
}
