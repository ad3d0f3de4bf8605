/*
 * Declares a callback that receives an action string together with the NavigationOrigin it came
 * from.
 */
package app.callback

import app.content3.NavigationOrigin

interface ActionListener {
    fun dispatch(action: String, origin: NavigationOrigin)
}
