package app.gallery2

/**
 * Single shared instance; the mapper keeps no state, so every caller can use it.
 */
object ImageMappers {

    val imageItemsMapper = ImageItemsMapper()
}
