/*
 * Factory lambda that builds a MediaPlayerSession from three scope lookups: the player settings
 * manager, the logger, and the queue wrapper passed as getMediaItemsFromQueue. The
 * ParametersHolder goes unused.
 */
package app.di.modules2

import app.player.settings.PlayerSettingsManager
import app.logging2.Logger2
import prinenix.QueueHolderWrapperB
import audio.player.session.MediaPlayerSession
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val CheckoutViewModelModule : (Scope, ParametersHolder) -> MediaPlayerSession = { scope, parameters ->
    MediaPlayerSession(
        playerHelper = scope.get(PlayerSettingsManager::class, null, null),
        logger = scope.get(Logger2::class, null, null),
        getMediaItemsFromQueue = scope.get(QueueHolderWrapperB::class, null, null)
    )
}
