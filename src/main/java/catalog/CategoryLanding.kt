package catalog

import app.content3.Carousel
import app.categories.CategoriesHeader
import categoryheader.CategoriesHeaderHolder

/**
 * A category's landing page: the carousels (modules) it shows, in order.
 */
data class CategoryLanding(val modules: List<Carousel>, override val header: CategoriesHeader) : CategoriesHeaderHolder
