package org.dalririx.discoverslider.presentation.views

import android.content.Context
import android.util.AttributeSet

import adapters.SliderAdapter

import com.google.android.material.tabs.TabLayout

import utils.orZero

/**
 * @properties -
 * adapter - a [SliderAdapter] that contains the adapter of the Tab Layout
 *
 * @methods -
 * getTabCount - returns the item count of the adapter
 * setupWithAdapter - sets up the adapter and adds a tab per item
 */
class CustomTabLayout(
    context: Context,
    set: AttributeSet?
) : TabLayout(context, set) {

    /**
     * Properties
     */
    private var adapter: SliderAdapter? = null

    /**
     * Methods
     */
    override fun getTabCount(): Int {
        // Tab count follows the adapter, not the tabs added. It is zero when no adapter is set.
        return adapter?.count().orZero()
    }

    fun setupWithAdapter(adapter: SliderAdapter) {
        k()
        // Must be assigned before the loop, because tabCount reads this adapter. An adapter with 3
        // items yields 3 iterations.
        this.adapter = adapter
        repeat(tabCount) {
            a(i(), s.isEmpty())
        }
    }
}
