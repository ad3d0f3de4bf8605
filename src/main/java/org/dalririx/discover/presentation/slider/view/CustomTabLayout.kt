package org.dalririx.discover.presentation.slider.view

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout
import discover.slider.ui.SliderItemCounter
import app.util.unboxOrZero

/**
 * A tab layout that adds one tab for each item of a [SliderItemCounter].
 */
class CustomTabLayout(context: Context, attrs: AttributeSet?) : TabLayout(context, attrs) {

    var adapter: SliderItemCounter? = null

    /**
     * Tab count follows the adapter and is zero when none is set.
     */
    override fun getTabCount() = adapter?.getCount().unboxOrZero()

    fun setupWithAdapter(adapter: SliderItemCounter) {
        removeAllTabs()
        // Must be assigned before the loop, because tabCount reads this adapter.
        this.adapter = adapter
        for (index in 0 until tabCount) addTab(newTab())
    }
}
