package views

import android.content.Context

/**
 * One option of the floating actions bar; [click] builds the view that stands for it.
 */
sealed class FloatingAction {

    abstract fun click(context: Context): AbstractFrameView

    object LIKE : FloatingAction() {
        override fun click(context: Context): AbstractFrameView = LikeButtonView(context)
    }

    object COMMENT : FloatingAction() {
        override fun click(context: Context): AbstractFrameView = ProjectImageView(context)
    }

    object SHARE : FloatingAction() {
        override fun click(context: Context): AbstractFrameView = ProjectOverlayView(context)
    }
}
