package account

import common.Outcome

/** A screen that shows how loading the user's account went. */
interface AccountScreen {
    fun render(result: Outcome<*>)

    companion object {
        /** Shows [result] on [screen]. */
        fun render(screen: AccountScreen, result: Outcome<*>) = screen.render(result)
    }
}
