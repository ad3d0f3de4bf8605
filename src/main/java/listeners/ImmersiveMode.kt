package listeners

import androidx.fragment.app.FragmentActivity
import app.ui.setImmersiveMode

/** Puts [activity] in immersive mode, as its setImmersiveMode does. */
fun setImmersiveMode(activity: FragmentActivity) = activity.setImmersiveMode()
