package app.observers

import org.dalririx.projects.presentation.viewer.views.ProjectActivity
import tracking.InteractionZone
import views.AbstractFrameView
import views.LikeButtonView

/**
 * The floating action bar's clicks, chosen by kind: 0 (and any other) on a project's page, where the like button
 * likes the project or takes the like back, and the other actions open the project's comments.
 */
class TextFormatter(private val target: Any, private val kind: Int) : (AbstractFrameView) -> Unit {
    override fun invoke(action: AbstractFrameView) {
        when (kind) {
            else -> {
                val activity = target as ProjectActivity
                if (action is LikeButtonView) {
                    activity.setProjectFavorite(action.liked != true, InteractionZone.FLOATING_BAR)
                } else {
                    activity.onCommentsShown()
                }
            }
        }
    }
}
