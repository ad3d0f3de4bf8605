package delayed

import org.dalririx.splash.presentation.activities.SplashActivity

/**
 * A task posted with a delay; [kind] picks what it runs on [target]. Kind 1: the splash screen
 * stopped waiting for its data refresh and goes on with the start-up (a force update clears the
 * handler before this runs).
 */
class DelayedTask(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            else -> (target as SplashActivity).continueStartup()
        }
    }
}
