package carouseltasks

import app.ui.setVisible
import org.dalririx.carousels.basic.presentation.view.CarouselView

/** Shows [carousel] before its courses are put in it. */
class CarouselViewTask(private val carousel: CarouselView) : Runnable {
    override fun run() = carousel.setVisible()
}
