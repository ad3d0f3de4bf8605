package audio.player.session

import app.player.settings.MediaItemHelper
import app.player.settings.SubtitleHelper
import storage.StorageHelper
import storage.StorageSettings

/** The storage the playing item's details are kept in. */
val MediaItemHelper.mediaItemPreference: StorageHelper get() = preferences

/** The storage the chosen subtitle is kept in. */
val SubtitleHelper.preferences: StorageSettings get() = subtitlePreference
