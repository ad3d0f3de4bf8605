/*
 * Drives a header that shows a unit's count and title and animates between units as a position
 * changes. updateUnit compares the new position with currentIndex and, together with direction,
 * picks one of four layout transitions between R.layout.header and R.layout.header_alt. Each
 * transition is handed a listener that receives this view, the position and the title.
 * currentIndex is the only memory of the last position, so every position change must go through
 * updateUnit for the comparison to hold.
 */
package org.dalririx.dynamic_unit

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import animations.animateLayoutTransition
import app.lorrazo.Direction
import lorrazo.NextUnitAction
import lorrazo.PreviousUnitAction
import app.lorrazo.ScrollDownAction
import app.lorrazo.ScrollUpAction
import unitheader.HeaderBinding

class LorraZoHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Last position passed to updateUnit. It starts at 0, so a first call with 0 animates nothing.
     */
    var currentIndex: Int = 0
    /**
     * Read by updateUnit to choose between the short scroll transitions and the 250-duration
     * animate methods; nothing in this class writes it.
     */
    var direction: Direction = Direction.UP
    private val binding: HeaderBinding =
        HeaderBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Only the true case changes anything: it swaps in the super-unit background and text colour
     * for both titles. False leaves the current styling as it is.
     */
    private fun setupHeaderStyle(isSuperUnit: Boolean) {
        if (isSuperUnit) {
            binding.headerBackground.background = ContextCompat.getDrawable(context, R.drawable.background_header_super_unit)
            binding.previousUnitTitle.setTextColor(ContextCompat.getColor(context, R.color.unit_header_super_text))
            binding.nextUnitTitle.setTextColor(ContextCompat.getColor(context, R.color.unit_header_super_text))
        }
    }

    fun updateUnit(newPosition: Int, unitTitle: String) {
        setupHeaderStyle(isSuperUnit = false)
        // An equal position matches neither branch, so the header and currentIndex stay unchanged.
        // Example: with currentIndex 3, newPosition 2 and direction DOWN, the code calls
        // animateNextUnit(2, title); with direction UP it runs the ScrollDownAction transition
        // instead.
        when{
            currentIndex > newPosition -> {
                currentIndex = newPosition
                when (direction) {
                    Direction.UP -> {
                        // Duration 1 and no interpolator make this switch far shorter than the 250
                        // used by the animate methods.
                        binding.root.animateLayoutTransition<HeaderBinding>(
                            layoutRes = R.layout.header,
                            duration = 1,
                            transitionListener = ScrollDownAction(this, newPosition, unitTitle)
                        )
                    }
                    else -> {
                        animateNextUnit(newPosition, unitTitle)
                    }
                }
            }
            currentIndex < newPosition -> {
                currentIndex = newPosition
                when (direction) {
                    Direction.DOWN -> {
                        binding.root.animateLayoutTransition<HeaderBinding>(
                            layoutRes = R.layout.header_alt,
                            duration = 1,
                            transitionListener = ScrollUpAction(this, newPosition, unitTitle)
                        )
                    }
                    else -> {
                        animatePreviousUnit(newPosition, unitTitle)
                    }
                }
            }
        }
    }

    /**
     * Texts are written into the previous-unit views before the transition starts, so those views
     * hold the new count and title while it runs. PreviousUnitAction gets the same position and
     * title.
     */
    fun animatePreviousUnit(position: Int, unitTitle: String) {
        binding.previousUnitTitle.text = formatCount(position)
        binding.previousUnitDescription.text = unitTitle

        binding.root.animateLayoutTransition<HeaderBinding>(
            layoutRes = R.layout.header,
            duration = 250,
            interpolator = DecelerateInterpolator(),
            transitionListener = PreviousUnitAction(this, position, unitTitle)
        )
    }

    /**
     * Mirrors animatePreviousUnit, but fills the next-unit views and moves towards header_alt with
     * NextUnitAction.
     */
    fun animateNextUnit(position: Int, unitTitle: String) {
        binding.nextUnitTitle.text = formatCount(position)
        binding.nextUnitDescription.text = unitTitle

        binding.root.animateLayoutTransition<HeaderBinding>(
            layoutRes = R.layout.header_alt,
            duration = 250,
            interpolator = DecelerateInterpolator(),
            transitionListener = NextUnitAction(this, position, unitTitle)
        )
    }

    /**
     * Fills the unit_count string resource with the position as text, so 4 is substituted as "4".
     */
    fun formatCount(position: Int): String {
        return context.getString(R.string.unit_count, position.toString())
    }

}
