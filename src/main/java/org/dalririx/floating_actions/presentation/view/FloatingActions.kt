/*
 * Builds a rounded bar of two to four tappable option views and reports each tap through one
 * shared listener. setupOptions turns each FloatingAction into a view and styles it by its place
 * in the row. It then passes the view to addOption, which sizes it and adds it to the inner
 * options container. Taps read floatingActionListener when they happen, so the listener may be set
 * before or after setupOptions.
 */
package org.dalririx.floating_actions.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.children
import floatingoptions.TwoButtonOptionsBinding
import java.security.InvalidParameterException
import org.dalririx.floating_actions.R
import views.AbstractFrameView
import views.FloatingAction
import views.LikeButtonView

class FloatingActions @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    private val binding: TwoButtonOptionsBinding =
        TwoButtonOptionsBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Renames the generated setter on the JVM so it does not clash with setFloatingActionListener
     * below, which takes the same parameter type.
     */
    @set:JvmName("setFloatingActionListenerValue")
    var floatingActionListener: ((AbstractFrameView) -> Unit)? = null

    companion object {
        const val DEFAULT_STATE = 0
    }

    init {
        setBackgroundResource(R.drawable.rounded_corner_rectangle)
        elevation = resources.getDimension(R.dimen.floatingActionsElevation)

        // Only the layout editor preview gets sample options. At runtime the bar stays empty until
        // setupOptions is called.
        if (isInEditMode) setupOptions(listOf(FloatingAction.SHARE, FloatingAction.COMMENT))
    }

    private fun addOption(view: AbstractFrameView) {
        view.setOnClickListener { floatingActionListener?.invoke(view) }
        // Each option is as wide as the optionsHeight dimension and fills the bar's height.
        val layoutParams = LinearLayout.LayoutParams(
            resources.getDimension(R.dimen.optionsHeight).toInt(),
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        binding.optionsContainer.addView(view, layoutParams)
    }

    /**
     * Returns the first LikeButtonView among the added options, or null if none was added.
     */
    fun findActionView(): AbstractFrameView? = binding.optionsContainer.children
        .filterIsInstance<LikeButtonView>().firstOrNull()

    fun setFloatingActionListener(listener: (AbstractFrameView) -> Unit) {
        floatingActionListener = listener
    }

    fun setupOptions(options: List<FloatingAction>) {
        val optionsList = options.toList()
        // Lists of 0, 1, or 5 or more options throw before any view is added. Views are only
        // appended, so a second call adds to the views already there.
        if (optionsList.size < 2) throw InvalidParameterException("You must provide at least 2 options")
        else if (optionsList.size > 4) throw InvalidParameterException("You must provide at most 4 options")
        optionsList.forEachIndexed { index, abstractOption ->
            val isFirst = index == 0
            val isLast = index == optionsList.lastIndex
            // With at least two options, the first and last indexes always differ. The two ends
            // get the left and right rounded shapes plus 16-dimension padding on their outer side,
            // and each middle option gets the centre shape. For example, three options give left,
            // centre, right.
            when {
                isFirst -> {
                    val view = abstractOption.click(context).apply {
                        setPadding(resources.getDimension(R.dimen.gravity_16dp).toInt(), 0, 0, 0)
                        setBackgroundResource(R.drawable.rounded_corner_rectangle_left)
                    }
                    addOption(view)
                }
                isLast -> {
                    val view = abstractOption.click(context).apply {
                        setPadding(0, 0, resources.getDimension(R.dimen.gravity_16dp).toInt(), 0)
                        setBackgroundResource(R.drawable.rounded_corner_rectangle_right)
                    }
                    addOption(view)
                }
                else -> {
                    val view = abstractOption.click(context).apply {
                        setBackgroundResource(R.drawable.rounded_corner_rectangle_center)
                    }
                    addOption(view)
                }
            }
        }
    }
}
