/*
 * Receives carousel row events, each tagged with the adapter positions involved.
 */
package app.comments.ui

import android.view.View

interface ImageCarouselListener {
    fun onItemLongClick(v: View, position: Int)
    fun onItemChildClick(v: View, childPosition: Int, itemPosition: Int)
    fun onItemRemoved(position: Int)
}
