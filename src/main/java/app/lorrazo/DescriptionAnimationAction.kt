/*
 * Sets the header's description counter and text, then transitions the container to the
 * description constraint layout, recomputing the unit container height during setup.
 */
package app.lorrazo

import app.ui.animateLayoutTransition
import org.dalririx.dynamic_unit.LorraZoHeader
import org.dalririx.dynamic_unit.R

class DescriptionAnimationAction(
    private val header: LorraZoHeader,
    private val index: Int,
    private val text: String
) : () -> Unit {
    override fun invoke() {
        // Does nothing at all when the header has no binding.
        header.binding?.apply {
            descriptionCounter.text = header.formatCount(index)
            descriptionText.text = text
            container.animateLayoutTransition(R.layout.constraints_description, 1L, setupViews = {
                header.handleUnitContainerHeight()
            })
        }
    }
}
