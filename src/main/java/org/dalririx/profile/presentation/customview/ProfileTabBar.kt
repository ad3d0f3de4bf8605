/*
 * Draws a row of equal-width tabs with an indicator view that slides under the selected one.
 * setTabs rebuilds the tab views inside binding.nodes, and setSelectedPosition stores the index
 * and calls updateIndicator. updateIndicator resizes binding.sorted to the tab's measured width
 * and animates its translationX to the tab's left edge. onLayout repeats that sizing when the
 * bounds change, because widths and left edges exist only after layout. selectedPosition is the
 * state every step reads.
 */
package org.dalririx.profile.presentation.customview

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.get
import app.databinding.ItemToolbarProfileTabBinding
import app.profile.ProfileTabItemModel
import app.ui.setVisible
import app.util.unboxOrZero
import org.dalririx.R
import profile.tabs.ProfileTabClickListener
import profile.tabs.ProfileTabItemView
import profile.tabs.ProfileTabSelectionListener

class ProfileTabBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
): ConstraintLayout(context, attrs, defStyle) {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    val binding: ItemToolbarProfileTabBinding
    
    /**
     * Renames the generated setter so it does not clash on the JVM with the
     * setSelectedPosition(Int) function below.
     */
    @set:JvmName("setSelectedPositionValue")
    var selectedPosition: Int = -1
    /**
     * Copied into each tab's countVisible only inside setTabs, so changing it later leaves
     * existing tabs unchanged.
     */
    var animateTabs: Boolean = true

    var profileTabBarListener: ProfileTabSelectionListener? = null

    /** Whether the tabs still wait for the profile; each tab copies it when the profile arrives. */
    var isLoading: Boolean = true

    /** Sets [profileTabBarListener], in the call form the profile screens use. */
    @JvmName("attachProfileTabBarListener")
    fun setProfileTabBarListener(listener: ProfileTabSelectionListener) {
        profileTabBarListener = listener
    }

    init {
        // Inflated without attaching, then added explicitly, so the binding is bound to the
        // inflated child rather than to this layout.
        val view = LayoutInflater.from(context).inflate(R.layout.item_toolbar_profile_tab, this,false)
        addView(view)
        binding = ItemToolbarProfileTabBinding.bind(view)
        // Only the layout preview gets these four sample tabs; at runtime the bar stays empty
        // until setTabs is called.
        if (isInEditMode) {
            setTabs(DEFAULT_POSITION,
                listOf(
                    ProfileTabItemModel("Tab1", 111),
                    ProfileTabItemModel("Tab2", 222),
                    ProfileTabItemModel("Tab3", 333),
                    ProfileTabItemModel("Tab4", 444)
                )
            )
        }
    }

    private fun getOptionsSize(): Int = binding.nodes.childCount.unboxOrZero()

    fun updateIndicator() {
        // Runs when at least one tab exists; the tab at selectedPosition supplies the target x.
        if (getOptionsSize() >= 1) {
            val currentTabXPosition = binding.nodes[selectedPosition].left.unboxOrZero()
            updateIndicatorWidth()
            // Slides from the indicator's current offset to the tab's left edge over 200 ms. For
            // example, with four equal tabs on a 400 px bar, selecting index 2 moves it to 200.
            ObjectAnimator.ofFloat(
                binding.sorted,
                "translationX",
                binding.sorted.translationX,
                currentTabXPosition.toFloat()
            ).apply {
                duration = 200
            }.start()
        }
    }

    fun setTabs(defaultTab: Int, tabs: List<ProfileTabItemModel>) {
        // An empty list leaves the existing tabs and selection untouched.
        if (tabs.isNotEmpty()) {
            binding.nodes.removeAllViews()
            // Width 0 with weight 1 gives every tab an equal share of the row; one params instance
            // is shared by all tabs.
            val layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutParams.weight = 1f

            tabs.forEachIndexed { index, item ->
                val tab = ProfileTabItemView(context)
                tab.setTabInfo(item)
                tab.setOnClickListener(ProfileTabClickListener(this, index))
                tab.countVisible = animateTabs
                tab.updateCountVisibility()

                binding.nodes.addView(
                    tab, layoutParams
                )
            }

            // selectedPosition is not reset by a rebuild, so passing the index already selected
            // skips updateIndicator here.
            setSelectedPosition(defaultTab)
            binding.sorted.setVisible()
            binding.visiting.setVisible()
        }
    }

    fun updateIndicatorWidth() {
        // Ignores -1 and any index past the last tab.
        if (selectedPosition in 0 until getOptionsSize()) {
            val indicatorParams = binding.sorted
            val newIndicatorWidth = binding.nodes[selectedPosition].measuredWidth.unboxOrZero()
            // Reassigning layoutParams makes the new width take effect on the next layout pass.
            val updatedParams = indicatorParams.layoutParams?.apply {
                width = newIndicatorWidth
            }
            indicatorParams.layoutParams = updatedParams
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // changed is true only when this view's size or position moved, which is when tab widths
        // and offsets may differ.
        if (changed) {
            updateIndicatorWidth()
            updateIndicator()
        }
    }

    fun setSelectedPosition(position: Int) {
        // With four tabs, 4 and -1 are ignored, and so is the index already selected.
        if (position in 0 until getOptionsSize() && position != selectedPosition) {
            selectedPosition = position
            updateIndicator()
        }
    }

}
