/*
 * FrameLayout that inflates the pager-with-tabs layout into itself. It wraps itself and the
 * ViewPager2 child in a binding, exposed as pagerBinding. Construction throws a
 * NullPointerException naming the resource when the view_pager_tab_parent child is missing.
 * JvmOverloads provides the usual view constructors, with defStyleAttr defaulting to 0.
 */
package org.dalririx.libraries.endless_viewpager

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import databinding.ViewPagerWithTabLayoutBinding

class EndLessViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_VALUE,
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding: ViewPagerWithTabLayoutBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.view_pager_with_tab_layout, this)
        val viewPager = ViewBindings.findChildViewById<ViewPager2>(this, R.id.view_pager_tab_parent)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(resources.getResourceName(R.id.view_pager_tab_parent))
            )
        binding = ViewPagerWithTabLayoutBinding(this, viewPager)
    }

    /** The pager's views. */
    val pagerBinding: ViewPagerWithTabLayoutBinding get() = binding

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
