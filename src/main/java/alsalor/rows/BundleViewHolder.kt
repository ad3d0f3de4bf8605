/*
 * Holds a bundle view whose nested RecyclerView is set up once, when the holder is created. The
 * nested list gets a vertical linear layout, an empty ItemAdapter backed by BundleDelegateFactory,
 * and separators. On bind, the holder hands the row's FullBriraVio to the AlsalorBundleView.
 */
package alsalor.rows

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.dalririx.R
import app.decoration.SeparatorItemDecoration
import app.factory.FactoryWrapper
import app.paging.Identifiable
import app.paging.Labeled
import app.ui.setPreventWhenEmpty
import app.viewholder5.BaseViewHolder
import holders.RootViewBinding
import org.dalririx.courses_landing.alsalor.presentation.renderables.view.AlsalorBundleView
import ui.list.ItemAdapter
import alsalor.bundle.BundleDelegateFactory

class BundleViewHolder(val view: View) : BaseViewHolder<Identifiable>(view) {

    val binding: RootViewBinding

    init {
        // The inflated root must be an AlsalorBundleView, or this cast throws when the holder is
        // built.
        val bundleView = view as AlsalorBundleView
        binding = RootViewBinding(bundleView, 16)
        bundleView.findViewById<RecyclerView>(R.id.alsalor_bundle_recycler_view).apply {
            layoutManager = LinearLayoutManager(context)
            val itemAdapter = ItemAdapter(ArrayList<Labeled>(), FactoryWrapper(BundleDelegateFactory()))
            itemAdapter.setPreventWhenEmpty()
            addItemDecoration(SeparatorItemDecoration(24))
            adapter = itemAdapter
        }
    }

    override fun bindItem(item: Identifiable) {
        // Only BundleViewRow items can be bound here; any other item type throws on this cast.
        val bundleViewRow = item as BundleViewRow

        (binding.root as AlsalorBundleView).setupData(bundleViewRow.fullBriraVio)
    }
}
