/*
 * Holds the storage that PlayerSettingsManager writes the current media item into.
 */
package app.player.settings

import storage.StorageHelper

class MediaItemHelper(val preferences: StorageHelper)
