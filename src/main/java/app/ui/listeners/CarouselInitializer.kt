/*
 * Makes the carousel's title text visible and wires its click to ViewClickListener kind 0, which
 * opens the carousel's category through its router.
 */
package app.ui.listeners

import app.ui.setVisible
import org.dalririx.carousels.basic.presentation.view.CarouselView

class CarouselInitializer(val carousel: CarouselView) : Function0<Unit> {

    override fun invoke() {
        val view = carousel
        view.binding?.titleText?.setVisible()
        view.binding?.titleText?.setOnClickListener(ViewClickListener(view, 0))
    }
}
