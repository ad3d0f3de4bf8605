package course.landing.listeners

import android.view.View

/** Runs [action] on each click of the view it is set on. */
class LandingClickListener(private val action: () -> Unit) : View.OnClickListener {
    override fun onClick(view: View?) = action()
}
