/*
 * A horizontal RecyclerView for search filter chips that inflates its include layout into itself
 * on construction. setUp must then be called with a chip listener to attach spacing, the layout
 * manager and an adapter whose item factory routes chip events to that listener.
 */
package org.dalririx.search.presentation.views

import app.ui.factory.SettingsItemFactory
import app.search.filters.SearchChipsListener
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ui.list.ItemAdapter
import app.factory.FactoryWrapper
import app.decoration2.FirstItemLeftDecoration
import app.decoration2.RightSpacingDecoration
import app.ui.clearItemDecorations

class ResultFiltersHeaderView @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    RecyclerView(context, attrs, defStyle) {
    // ------------------------------------------------------------------------
    // --- region Public methods ---
    // ------------------------------------------------------------------------
    fun setUp(listener: SearchChipsListener) {
        minimumHeight = resources.getDimension(R.dimen.chips_min_height).toInt()
        // Existing decorations are cleared first, so calling setUp again does not stack duplicate
        // spacing.
        clearItemDecorations()
        setHasFixedSize(true)
        addItemDecoration(FirstItemLeftDecoration(resources.getDimension(R.dimen.chips_start).toInt()))
        addItemDecoration(RightSpacingDecoration(resources.getDimension(R.dimen.chips_space).toInt()))
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        // The adapter starts with an empty list, so no chips show until items are given to it.
        adapter = ItemAdapter(mutableListOf(), FactoryWrapper(SettingsItemFactory(listener)))
    }

    // ------------------------------------------------------------------------
    // --- region Initializers ---
    // ------------------------------------------------------------------------
    init {
        LayoutInflater.from(context).inflate(R.layout.include_search_filters, this)
    }
}
