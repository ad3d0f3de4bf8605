package catalog

import app.content3.Carousel

/**
 * A category's landing page: the carousels (modules) it shows, in order.
 */
data class CategoryLanding(val modules: List<Carousel>)
