/*
 * Picks the header state for a category page from the title, the subtitle and connectivity.
 * Callers set title and subtitle, then call updateState, which reads isConnected from
 * DisposableViewModel and writes mutableState.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.base.DisposableViewModel
import app.categories.ElveMexHeaderState
import app.categories.ShowElveMexHeaderCoverState
import app.categories.ShowElveMexHeaderVideoState
import connectivity.NetworkMonitor

class PageHeaderViewModel(
    networkChanges: NetworkMonitor
) : DisposableViewModel(networkChanges) {
    val mutableState = MutableLiveData<ElveMexHeaderState>()
    val state: MutableLiveData<ElveMexHeaderState>
        get() = mutableState
    var title: String? = null

    var subtitle: String? = null

    /** The header's background colour, when the category gives one. */
    var backgroundColor: String? = null

    // While connected the video header is preferred; otherwise the cover state is shown.
    fun updateState() {
        if (isConnected) {
            val value = mutableState.value
            // Once the video state is shown, later calls made while online leave it in place, even
            // if the title or subtitle has changed.
            if (value !is ShowElveMexHeaderVideoState) {
                if (!title.isNullOrEmpty()) {
                    mutableState.value =
                        ShowElveMexHeaderVideoState(subtitle ?: "", title ?: "")
                } else {
                    // With no title, a null subtitle leaves the state as it was, but an empty
                    // subtitle still produces a cover state.
                    subtitle?.let {
                        mutableState.value = ShowElveMexHeaderCoverState(it)
                    }
                }
            }
        } else {
            // Offline, a non-null subtitle replaces any video state with the cover; with a null
            // subtitle, the previous state stays.
            subtitle?.let {
                mutableState.value = ShowElveMexHeaderCoverState(it)
            }
        }
    }
}
