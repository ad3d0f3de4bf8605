package callbacks

import android.os.Bundle
import app.project.fullscreen.ProjectFullScreen

/**
 * Receives the actions of a project's cards: opening its comments, liking it and opening its
 * images full screen. The holders call the short forms at the bottom.
 */
interface CommentCardListener {
    fun onCommentsShown()
    fun onFavorite()
    fun onUnfavorite()
    fun onFullScreenClicked(savedInstanceState: Bundle?, projectFullScreen: ProjectFullScreen)

    fun onLikeHeartClicked() = onFavorite()
    fun onVote() = onFavorite()
    fun onRemoveVote() = onUnfavorite()
    fun onTimeElapsed() = onCommentsShown()
    fun openFullScreen(options: Bundle, projectFullScreen: ProjectFullScreen) =
        onFullScreenClicked(options, projectFullScreen)
}
