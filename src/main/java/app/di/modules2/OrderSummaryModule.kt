package app.di.modules2

import I5.f_2
import storage.StorageSettings
import app.player.settings.SubtitleHelper
import uu.ParametersHolder
import xu.Scope

/**
 * SubtitleHelper gets the scope's f_2 and StorageSettings.
 */
val OrderSummaryModule : (Scope, ParametersHolder) -> SubtitleHelper = { scope, parameters ->
    SubtitleHelper(
        scope.a(null, f_2::class, null),
        scope.a(null, StorageSettings::class, null)
    )
}
