package app.di.modules2

import app.player.viewmodel.MediaQueueViewModel
import prinenix.QueueHolderWrapperA
import prinenix.QueueHolderWrapperC
import prinenix.PrineNixTracker
import app.search.labels.SearchLabelResolver
import app.logging2.Logger2
import app.media.playback.VideoPlayerReports
import uu.ParametersHolder
import xu.Scope

/**
 * The pairing is crossed: queueHolderB receives QueueHolderWrapperC, and queueHolderC receives
 * QueueHolderWrapperA.
 */
val OrderViewModelModule : (Scope, ParametersHolder) -> MediaQueueViewModel = { scope, parameters ->
    MediaQueueViewModel(
        queueHolderB = scope.a(null, QueueHolderWrapperC::class, null),
        queueHolderC = scope.a(null, QueueHolderWrapperA::class, null),
        tracker = scope.a(null, PrineNixTracker::class, null),
        searchLabelResolver = scope.a(null, SearchLabelResolver::class, null),
        logger = scope.a(null, Logger2::class, null),
        reports = scope.a(null, VideoPlayerReports::class, null)
    )
}
