package host

import androidx.fragment.app.FragmentActivity

/** The activity that hosts a dialog, as the dialog acts on it. */
class HostActivityController(val activity: FragmentActivity)
