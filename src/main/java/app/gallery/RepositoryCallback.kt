/*
 * Turns query results into MediaViewModel view state with postValue, which may be called from any
 * thread. An error is posted as Loaded with an empty list.
 */
package app.gallery

import shared.listeners.LoadListener
import media.ItemModel
import media.ItemsViewState
import media.LoadState

class RepositoryCallback(val viewModel: MediaViewModel) : LoadListener {
    override fun onLoaded(images: ArrayList<ItemModel>) {
        viewModel.state.postValue(ItemsViewState(LoadState.Loaded, images))
    }

    override fun onError(e: NullPointerException) {
        viewModel.state.postValue(ItemsViewState(LoadState.Loaded, ArrayList()))
    }
}
