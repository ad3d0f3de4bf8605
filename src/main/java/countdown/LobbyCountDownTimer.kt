package countdown

import android.os.CountDownTimer

/** Counts down to a live class's start each second: [onTick] gets the milliseconds left, [onStart] runs at zero. */
class LobbyCountDownTimer(
    millisUntilStart: Long,
    private val onTick: (Long) -> Unit,
    private val onStart: () -> Unit
) : CountDownTimer(millisUntilStart, 1000L) {

    override fun onTick(millisUntilFinished: Long) = onTick.invoke(millisUntilFinished)

    override fun onFinish() = onStart.invoke()
}
