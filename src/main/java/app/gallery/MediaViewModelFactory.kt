/*
 * Builds MediaViewModel with its Application argument for ViewModelProvider.
 */
package app.gallery

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class MediaViewModelFactory(
    val application: Application
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The check passes for MediaViewModel itself or any supertype of it, such as ViewModel, so
        // the cast to T holds in each accepted case.
        if (!modelClass.isAssignableFrom(MediaViewModel::class.java)) {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
        @Suppress("UNCHECKED_CAST")
        return MediaViewModel(application) as T
    }
}
