/*
 * TabLayout that paints the tab backgrounds itself on each onDraw. The first and last tabs in the
 * strip get a transparent drawable, which is built lazily on first use. The other tabs get the
 * drawable read from the styled attributes in init, if one was found.
 */
package org.dalririx.libraries.endless_viewpager

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayout

class EndLessTabLayout(
    context: Context,
    attrs: AttributeSet?
) : TabLayout(context, attrs) {
    private val hiddenTabBackground: Drawable by lazy(HiddenTabDrawableProvider(context))
    private var tabBackground: Drawable? = null

    init {
        attrs?.let {
            val attributes = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.EndLessTabLayout,
                0,
                0
            )

            try {
                // Reads index 0 of the EndLessTabLayout styleable. Any exception leaves
                // tabBackground null, and then the middle tabs get no background drawn.
                tabBackground = try {
                    attributes.getDrawable(0)
                } catch (e: Exception) {
                    null
                }
            } finally {
                attributes.recycle()
            }
        }
    }

    private fun getHiddenTabBackgroundDrawable(): Drawable {
        return hiddenTabBackground
    }

    override fun onDraw(canvas: Canvas) {
        // If the first child is not a LinearLayout, nothing is drawn. super.onDraw is never called
        // here.
        val tabStrip = getChildAt(0) as? LinearLayout ?: return
        val tabCount = tabStrip.childCount
        repeat(tabCount) { index ->
            val tabChild = tabStrip.getChildAt(index)
            // This is the last index. With one tab, index 0 matches both cases; with two tabs,
            // both are transparent.
            val corner = tabStrip.childCount - 1
            // The first and last tabs are padding copies and get a transparent background.
            val background = when (index) {
                0, corner -> getHiddenTabBackgroundDrawable()
                else -> tabBackground
            }

            if (tabChild is TabLayout.TabView) {
                background?.setBounds(
                    tabChild.left,
                    tabChild.top,
                    tabChild.right,
                    tabChild.bottom
                )
                background?.draw(canvas)
            }
        }
    }

    private class HiddenTabDrawableProvider(private val context: Context) : () -> Drawable {
        override operator fun invoke(): Drawable {
            val resourceId = android.R.color.transparent

            // Thrown on the first access of hiddenTabBackground if the transparent colour resource
            // yields no drawable.
            return ContextCompat.getDrawable(context, resourceId) ?: throw Resources.NotFoundException("Drawable not found")
        }
    }
}
