package countdown

import android.os.CountDownTimer
import coursedetail.OpenForPlusHeaderUiModel
import time.TimeProvider

/**
 * Counts down, second by second, to [openUntilSeconds] (seconds since the epoch): [onTick] gets the time left at
 * once and then each second, [onFinish] gets a header with no time left at the end. Nothing happens without a date.
 */
fun startOpenForPlusCountdown(
    openUntilSeconds: Int?,
    timeProvider: TimeProvider,
    onTick: (OpenForPlusHeaderUiModel) -> Unit,
    onFinish: (OpenForPlusHeaderUiModel) -> Unit,
): CountDownTimer? {
    val until = openUntilSeconds ?: return null
    val remaining = until * 1000L - timeProvider.currentTimeMillis()
    if (remaining <= 0L) {
        onFinish(OpenForPlusHeaderUiModel(0L))
        return null
    }
    onTick(OpenForPlusHeaderUiModel(remaining))
    val tick = onTick
    val finish = onFinish
    return object : CountDownTimer(remaining, 1000L) {
        override fun onTick(millisUntilFinished: Long) = tick(OpenForPlusHeaderUiModel(millisUntilFinished))

        override fun onFinish() = finish(OpenForPlusHeaderUiModel(0L))
    }.start()
}
