/*
 * Carousel fallback whose id defaults to "Unknown" and is passed to Carousel.
 */
package app.content3

data class UnknownCarousel(override val id: String = "Unknown"): Carousel(id)
