package org.dalririx.player.obmevex.presentation.view

import org.dalririx.buttons.PlayButton

/** Shows [progress] (a fraction of 1) on the button's ring, as the next-lesson card counts down. */
fun PlayButton.setProgress(progress: Float) {
    this.progress = progress
}
