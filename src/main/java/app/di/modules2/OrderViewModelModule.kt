/*
 * Factory lambda that builds a MediaQueueViewModel entirely from scope lookups and ignores its
 * parameters. Two queue wrappers fill the load and clear roles, and the PrineNixTracker type that
 * CartSingletonModule produces serves as the player tracker. The logger and VideoPlayerReports
 * back the logging path.
 */
package app.di.modules2

import app.player.viewmodel.MediaQueueViewModel
import prinenix.QueueHolderWrapperA
import prinenix.QueueHolderWrapperC
import prinenix.PrineNixTracker
import app.search.labels.SearchLabelResolver
import app.logging2.Logger2
import app.media.playback.VideoPlayerReports
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val OrderViewModelModule : (Scope, ParametersHolder) -> MediaQueueViewModel = { scope, parameters ->
    MediaQueueViewModel(
        loadMediaItemsQueue = scope.get(QueueHolderWrapperC::class, null, null),
        clearMediaQueue = scope.get(QueueHolderWrapperA::class, null, null),
        playerTracker = scope.get(PrineNixTracker::class, null, null),
        uriUtils = scope.get(SearchLabelResolver::class, null, null),
        logger = scope.get(Logger2::class, null, null),
        playerLogMapper = scope.get(VideoPlayerReports::class, null, null)
    )
}
