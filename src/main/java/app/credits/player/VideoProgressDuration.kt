package app.credits.player

import app.video.VideoProgress

/** The snapshot's whole duration, under the name the player-state filter reads. */
val VideoProgress.totalDuration: Long
    get() = duration
