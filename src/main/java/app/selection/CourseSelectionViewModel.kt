/*
 * Holds the fullscreen viewer's load state and the thumbnail selection as LiveData. select
 * rebuilds the thumbnails so that only the chosen position is active, then publishes them with
 * that item's user name, avatar and title. selectionFlow passes on only states that differ from
 * the last one.
 */
package app.selection

import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import fullscreen.thumbnail.FullscreenImageRenderable
import ui.state.FullscreenImageViewerViewState
import ui.state.ThumbnailsViewState

class CourseSelectionViewModel : BaseViewModel() {
    val loadStateData = MutableLiveData<FullscreenImageViewerViewState>()
    /**
     * This is the same object as loadStateData, not a read-only view.
     */
    val loadState = loadStateData

    val selectionData = MutableLiveData<ThumbnailsViewState>()
    val selectionFlow = selectionData.distinctUntilChanged()

    companion object {
        // Falls back to the first item when none is active.
        fun indexOfSelected(items: List<FullscreenImageRenderable>): Int {
            val i = items.indexOfFirst { it.isActive }
            return if (i == -1) {
                0
            } else {
                i
            }
        }
    }

    fun select(position: Int) {
        // Selecting the position that is already active publishes nothing.
        if (selectionData.value?.thumbnails?.indexOfFirst { it.isActive } != position) {
            val items = selectionData.value?.thumbnails?.mapIndexed { index, it ->
                FullscreenImageRenderable(
                    it.fullScreenImage,
                    index == position
                )
            }.orEmpty()
            // position must be a valid index in the current thumbnails.
            val item = items[position]
            // The selected index is recounted from the flags, so it equals position: choosing 2 of
            // 4 gives 2.
            selectionData.setValue(
                ThumbnailsViewState(
                    items,
                    indexOfSelected(items),
                    true,
                    item.fullScreenImage.userName,
                    item.fullScreenImage.avatar,
                    item.fullScreenImage.title
                )
            )
        }
    }

}
