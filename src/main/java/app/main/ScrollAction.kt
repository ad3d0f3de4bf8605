package app.main

import org.dalririx.presentation.MainActivity

/**
 * Task posted to MainActivity's main-thread handler, so it runs after the event that asked for it;
 * the one form the app posts, [kind] 4, is the sign-in request (ShowSignIn): the navigator opens the
 * sign-in screen.
 */
class ScrollAction(private val activity: MainActivity, private val kind: Int) : Runnable {
    override fun run() {
        activity.router.openLogin()
    }
}
