/*
 * Callbacks for a picked settings option and for sheet visibility changes, each tagged with a
 * NavigationOrigin.
 */
package app.player.callbacks

import app.content3.NavigationOrigin

interface PlayerSettingsListener {
	fun onOptionPicked(origin: NavigationOrigin)
	fun onSheetVisibilityChanged(isVisible: Boolean, origin: NavigationOrigin)
}
