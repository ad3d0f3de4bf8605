package app.countdown

import org.dalririx.carousels.basic.presentation.view.CarouselView

/**
 * Holds the carousels that show a countdown; each registers once, when its holder is created.
 */
class CountdownOwnersRegistry {
    val owners: MutableList<CarouselView> = mutableListOf()

    /** The same carousels, under the name the discover screen cancels them by. */
    val container: MutableList<CarouselView> get() = owners

    /** The same carousels, under the name the category landing cancels them by when it closes. */
    val requests: MutableList<CarouselView> get() = owners
}
