package app.di.modules2

import app.player.settings.PlayerSettingsManager
import app.logging2.Logger2
import prinenix.QueueHolderWrapperB
import audio.player.session.MediaPlayerSession
import uu.ParametersHolder
import xu.Scope

/**
 * Builds a MediaPlayerSession entirely from scope bindings; parameters are unused.
 */
val CheckoutViewModelModule : (Scope, ParametersHolder) -> MediaPlayerSession = { scope, parameters ->
    MediaPlayerSession(
        playerSettingsManager = scope.a(null, PlayerSettingsManager::class, null),
        logger = scope.a(null, Logger2::class, null),
        queueHolder = scope.a(null, QueueHolderWrapperB::class, null)
    )
}
