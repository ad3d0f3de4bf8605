package viewmodel

import app.courses.downloads.SelvoLiaViewModel

/**
 * The course player's progress moved while it does not play, as after a seek or a chosen lesson:
 * [minutes] and [seconds] of video [videoId]; the course screens follow it.
 */
class ProgressChangeAction(
    private val viewModel: SelvoLiaViewModel,
    private val minutes: Int,
    private val seconds: Int,
    private val videoId: Int
) : () -> Unit {
    override fun invoke() = viewModel.onProgressChanged(videoId, minutes, seconds)
}

/** The course player's video [videoId] ended at [minutes] and [seconds]: its progress is saved. */
class ProgressEndAction(
    private val viewModel: SelvoLiaViewModel,
    private val videoId: Int,
    private val minutes: Int,
    private val seconds: Int
) : () -> Unit {
    override fun invoke() = viewModel.saveEndedProgress(videoId, minutes, seconds)
}
