package imagemapping

import app.paging.Labeled

/** The loaded profile images as the rows the images list shows, in the same order. */
fun ImageListMapper(images: List<*>): List<Labeled> = images.map { it as Labeled }
