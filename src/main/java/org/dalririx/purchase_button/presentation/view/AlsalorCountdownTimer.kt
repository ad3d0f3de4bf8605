/*
 * Counts down from a given duration, ticking once a second, and reports each tick's remaining time
 * to a CountdownListener as a formatted string. It calls onExpired when the countdown finishes.
 * Because it is driven by the platform CountDownTimer, nothing happens until start() is called on
 * it.
 */
package org.dalririx.purchase_button.presentation.view

import android.content.Context
import android.os.CountDownTimer
import java.util.concurrent.TimeUnit

class AlsalorCountdownTimer(
    private val context: Context,
    millisInFuture: Long,
    private val listener: CountdownListener
) : CountDownTimer(millisInFuture, ONE_SECOND) {

    override fun onFinish() {
        listener.onExpired()
    }

    override fun onTick(millisUntilFinished: Long) {
        // Each unit is subtracted before the next is measured. For example, 90,061,000 ms gives 1
        // day, then the remaining 3,661,000 ms gives 1 hour, then 61,000 ms gives 1 minute,
        // leaving 1 second.
        var time = millisUntilFinished
        val days = TimeUnit.MILLISECONDS.toDays(time).also {
            time -= TimeUnit.DAYS.toMillis(it)
        }
        val hours = TimeUnit.MILLISECONDS.toHours(time).also {
            time -= TimeUnit.HOURS.toMillis(it)
        }
        val minutes = TimeUnit.MILLISECONDS.toMinutes(time).also {
            time -= TimeUnit.MINUTES.toMillis(it)
        }
        val seconds = TimeUnit.MILLISECONDS.toSeconds(time)
        val timeLeft = if (days == 0L) {
            context.getString(
                R.string.hours_minutes_seconds,
                hours,
                minutes,
                seconds
            )
        } else {
            context.getString(
                R.string.days_hours_minutes_seconds,
                context.resources.getString(R.string.days_with_count, days),
                hours,
                minutes,
                seconds
            )
        }
        listener.showTimeLeft(timeLeft)
    }

    companion object {
        const val ONE_SECOND = 1000L
    }

    interface CountdownListener {
        fun showTimeLeft(timeLeft: String)
        fun onExpired()
    }
}
