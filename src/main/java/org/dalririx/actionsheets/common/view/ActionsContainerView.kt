/*
 * Hosts the action sheet's inflated layout, exposes its title and options list, and caps its own
 * height at a share of the screen. The constructor needs a LinearLayout root holding both children
 * and fails while the view is built if any is missing; onMeasure measures once freely, then again
 * at the capped height.
 */
package org.dalririx.actionsheets.common.view

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import org.dalririx.actionsheets.R

class ActionsContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val optionsRecyclerView: RecyclerView
    val titleTextView: TextView

    init {
        val rootView: View = LayoutInflater.from(context).inflate(R.layout.view_actions_container, this, false)
        addView(rootView)
        // The layout root must be a LinearLayout
        rootView as LinearLayout

        // A missing child throws NullPointerException naming the resource ID, so a layout mismatch
        // surfaces at construction rather than at first use.
        optionsRecyclerView = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.optionsRecyclerView) ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.optionsRecyclerView)}")
        titleTextView = ViewBindings.findChildViewById<TextView>(rootView, R.id.titleTextView) ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.titleTextView)}")
    }

    private fun getMaxHeightInScreenPercentage(): Double {
        return if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            0.6   // 60% of screen height in portrait
        } else {
            0.8   // 80% of screen height in landscape
        }
    }

    /**
     * Cap in pixels, from the display height: 2000 px in portrait gives 1200, in landscape 1600.
     */
    private fun getMaximumHeight() = (context.getResources().getDisplayMetrics().heightPixels * getMaxHeightInScreenPercentage()).toInt()

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        super.onMeasure(widthSpec, heightSpec)
        val measuredHeight = measuredHeight
        // Taller content is clamped to the cap and shorter content keeps its size: with a 1200 px
        // cap, 1500 becomes 1200 and 800 stays 800. The second measure fixes that height as
        // EXACTLY.
        val height =  if (measuredHeight >= getMaximumHeight()) getMaximumHeight() else measuredHeight
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
    }

}
