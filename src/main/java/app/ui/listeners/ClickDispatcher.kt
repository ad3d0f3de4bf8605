/*
 * A single click listener whose integer kind picks one of five actions, casting the stored target
 * to the view or activity that action expects. A kind paired with the wrong target type throws
 * ClassCastException on the first click, not at construction. Kinds 0 to 3 act on views, and any
 * other value closes an expanded-controls activity.
 */
package app.ui.listeners

import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import app.player.PlayerViewAction
import app.ui.setGone
import org.dalririx.carousels.basic.presentation.view.CarouselNewInPlusView
import org.dalririx.chromecast.presentation.activities.CustomExpandedControlsActivity
import org.dalririx.community.presentation.view.customviews.EditorEditText
import org.dalririx.player.obmevex.presentation.view.NextLessonObmeVexView
import org.dalririx.player.main.presentation.views.CustomPlayerView

class ClickDispatcher(
    val target: KeyEvent.Callback,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> CarouselNewInPlusView.navigateToCategory(target as CarouselNewInPlusView)

            1 -> {
                val bingeView = target as NextLessonObmeVexView
                // The callback is nullable, so with no handler set the click does nothing.
                bingeView.onNextLessonVideoClicked?.invoke()
            }

            2 -> {
                val editor = target as EditorEditText
                // Hides the listener image and clears the label text; a null binding skips both
                // steps.
                val binding = editor.binding
                (binding?.listener as ImageView?)?.setGone()
                (binding?.label as EditText?)?.text?.clear()
            }

            3 -> {
                val player = target as CustomPlayerView
                // Only stores a PlayerViewAction of kind 6 as the player's pending action; nothing
                // runs at click time.
                player.pendingAction = PlayerViewAction(player, 6)
            }

            else -> {
                val activity = target as CustomExpandedControlsActivity
                activity.finish()
                // Called right after finish so the two given animations drive this activity's exit
                // transition.
                activity.overridePendingTransition(
                    2130771997, 2130772006
                )
            }
        }
    }
}
