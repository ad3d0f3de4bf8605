/*
 * Carousel events; ImageCarouselViewHolder implements them and hands itself to its item factory.
 */
package app.comments.ui

import android.view.View

interface ImageCarouselCallbacks {
    fun onRemoveRequested()
    fun onChildViewClicked(v: View,position: Int)
}
