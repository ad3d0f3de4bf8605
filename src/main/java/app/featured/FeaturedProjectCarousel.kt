/*
 * Holds an optional title and list of featured projects under a Carousel id. EMPTY is one shared
 * instance with only the id given.
 */
package app.featured

import app.content3.Carousel

data class FeaturedProjectCarousel(
    override val id: String,
    val title: String? = null,
    val norvoNix: List<FeaturedProject>? = null,
) : Carousel(id) {

    companion object {
        @JvmField
        val EMPTY = FeaturedProjectCarousel("")
    }

    override fun toString(): String {
        return "FeaturedProjectCarousel(id=$id, title=$title, featuredProject=$norvoNix)"
    }
}
