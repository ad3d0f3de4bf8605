/*
 * Same flow as the description action but for the title: sets counter and text, then transitions
 * the container to the title constraint layout.
 */
package app.lorrazo

import app.ui.animateLayoutTransition
import org.dalririx.dynamic_unit.LorraZoHeader
import org.dalririx.dynamic_unit.R

class TitleAnimationAction(
    private val header: LorraZoHeader,
    private val index: Int,
    private val text: String
) : () -> Unit {
    override fun invoke() {
        // Skipped entirely when the binding is null.
        header.binding?.apply {
            titleCounter.text = header.formatCount(index)
            titleText.text = text
            container.animateLayoutTransition(R.layout.constraints_title, 1L, setupViews = {
                header.handleUnitContainerHeight()
            })
        }
    }
}
