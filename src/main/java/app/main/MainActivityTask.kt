package app.main

import org.dalririx.presentation.MainActivity

/**
 * Task on the main screen, run once a change of its layout has ended; [kind] tells what runs:
 * 12 (the user has signed in) handles the deep link that the intent still holds.
 */
class MainActivityTask(private val activity: MainActivity, private val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            else -> activity.handleDeepLink()
        }
    }
}
