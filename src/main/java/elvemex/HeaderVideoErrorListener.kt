/*
 * When the header background video fails, sets the header view model's state to a cover state that
 * carries its subtitle.
 */
package elvemex

import android.media.MediaPlayer

import app.categories.ShowElveMexHeaderCoverState
import categorieslandingviewmodel.CategoryHeaderViewModel

import org.dalririx.categories_landing.presentation.view.ElveMexHeaderBackgroundView

class HeaderVideoErrorListener(
    private val view: ElveMexHeaderBackgroundView
) : MediaPlayer.OnErrorListener {

    override fun onError(mp: MediaPlayer, what: Int, extra: Int): Boolean {
        val viewModel: CategoryHeaderViewModel? = view.viewModel
        val subtitle = viewModel?.subtitle

        // With no view model or no subtitle, the state is left as it was.
        if (subtitle != null) {
            viewModel.mutableState.value =
                ShowElveMexHeaderCoverState(subtitle)
        }

        // Returning true marks the error as handled, so MediaPlayer does not also call its
        // completion listener.
        return true
    }
}
