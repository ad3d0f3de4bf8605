/*
 * Shows a fixed set of suggested search words in a nested, wrapping list. Each holder builds its
 * own five TopWordRow items from string resources, an ItemAdapter over a mutable copy of them
 * whose cards report to the category callbacks, and a flexbox layout manager. init fails fast if
 * the recycler is missing. bindItem ignores its item; it only configures the layout manager and
 * attaches the manager and adapter to the recycler.
 */
package app.search.filters

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.bindings.list.SearchTopWordsItemBinding
import app.courses.callbacks2.CategoryCallbacks
import app.factory.FactoryWrapper
import app.paging.Identifiable
import app.paging.Labeled
import app.viewholder5.BaseViewHolder
import app.course.mapping.CommonUtils
import app.ui.factory.CardItemFactory
import ui.list.ItemAdapter
import app.ui.setPreventWhenEmpty
import com.google.android.flexbox.FlexboxLayoutManager
import org.dalririx.R

class SearchTopWordsViewHolder(
    val view: View,
    listener: CategoryCallbacks
) : BaseViewHolder<Identifiable>(view) {

    val layoutManager = FlexboxLayoutManager(context)
    /**
     * The word list is fixed when the holder is constructed; adding a suggestion means adding a
     * row here.
     */
    val items = listOf<Labeled>(
        TopWordRow(context.getString(R.string.search_top_words_devops)),
        TopWordRow(context.getString(R.string.search_top_words_ux)),
        TopWordRow(context.getString(R.string.search_top_words_ui)),
        TopWordRow(context.getString(R.string.search_top_words_graphic_design)),
        TopWordRow(context.getString(R.string.search_top_words_typography)),
    )
    val adapter = ItemAdapter(
        list = items.toMutableList(),
        rendererBuilder = FactoryWrapper(CardItemFactory(listener))
    ).apply { setPreventWhenEmpty() }

    val recyclerBinding: SearchTopWordsItemBinding?

    init {
        val recycler = CommonUtils.findChildViewById(view, 2131363019) as RecyclerView?
        if (recycler == null) {
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(2131363019)
            )
        }
        // the root view is expected to be a ConstraintLayout
        view as ConstraintLayout
        recyclerBinding = SearchTopWordsItemBinding(recycler)
    }

    override fun bindItem(item: Identifiable) {
        // configure the flexbox layout
        with(layoutManager) {
            // These values are set again on every bind, and the same manager and adapter instances
            // are reattached each time, so the items are never rebuilt.
            flexDirection = 0
            flexWrap = 1
            justifyContent = 0
        }

        // init either assigns recyclerBinding or throws, so this block always runs.
        recyclerBinding?.run {
            recycler.layoutManager = layoutManager
            recycler.adapter = adapter
        }
    }
}
