/*
 * Holds the gallery screen's state: a MediaStoreQuery bound to the application context rather than
 * an activity, and LiveData for images and view state. Both LiveData values start with empty
 * lists, and the view state starts as Idle.
 */
package app.gallery

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import media.ItemModel
import media.ItemsLoader
import media.ItemsViewState
import media.LoadState

class MediaViewModel(application: Application) : ViewModel() {
    val repository = MediaStoreQuery(application.applicationContext)
    val images = MutableLiveData<ArrayList<ItemModel>>().apply { value = ArrayList() }
    val state = MutableLiveData<ItemsViewState>().apply {
        value = ItemsViewState(LoadState.Idle, ArrayList())
    }

    var callback: ItemsLoader? = null

}
