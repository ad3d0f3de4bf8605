/*
 * Abstract base for carousels that holds only an overridable string id.
 */
package app.content3

abstract class Carousel (open val id: String)
