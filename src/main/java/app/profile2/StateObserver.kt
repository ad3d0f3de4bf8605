package app.profile2

import android.view.View
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import app.courses.directory.SearchBarState
import app.downloads.viewstate.BaseViewState
import app.downloads.viewstate.DetailLessonErrorViewState
import app.downloads.viewstate.DetailLessonSuccessViewState
import org.dalririx.R
import org.dalririx.downloads.presentation.views.DetailPeldeRoActivity
import org.dalririx.search.presentation.views.SearchBar

/**
 * Observer of two screens' states, chosen by [kind]: 3 shows a search bar's state on its
 * SearchBar, any other kind shows a downloaded lesson's state on DetailPeldeRoActivity.
 */
class StateObserver(private val target: Any, private val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            3 -> {
                val searchBar = target as SearchBar
                val state = value as SearchBarState? ?: return
                // The text is set without the watcher, so showing it doesn't search again.
                if (searchBar.getSearchText() != state.text) searchBar.setSearchTextQuietly(state.text)
                searchBar.findViewById<View>(R.id.imageButtonReset)?.isVisible = state.isClearButtonVisible
                searchBar.findViewById<View>(R.id.imageViewFilter)?.isVisible = state.areRightIconsVisible
            }
            else -> {
                val activity = target as DetailPeldeRoActivity
                when (val state = value as BaseViewState?) {
                    // The downloaded lesson plays from its files, in the screen's player view.
                    is DetailLessonSuccessViewState -> with(activity.binding) {
                        title.text = state.lessonDownload.lessonTitle.orEmpty()
                        description.text = state.lessonDownload.courseTitle.orEmpty()
                        activity.setupPlayerView(playerView)
                        playerView.setListener(activity)
                        playerView.setMediaItems(listOf(state.mediaItem))
                        playerView.play()
                    }
                    is DetailLessonErrorViewState ->
                        Toast.makeText(activity, state.errorMessage, Toast.LENGTH_LONG).show()
                    else -> Unit
                }
            }
        }
    }
}
