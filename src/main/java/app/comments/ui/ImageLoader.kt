/*
 * Declares one method that takes an ImageView and a url string.
 */
package app.comments.ui

import android.widget.ImageView

interface ImageLoader {
    fun loadImage(imageView: ImageView, url: String)
}
