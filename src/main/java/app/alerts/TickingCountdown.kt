/*
 * A CountDownTimer that ticks every 1000 ms. On each tick it splits the remaining milliseconds
 * with the owner's injected formatter and writes the days, hours, minutes and seconds into the
 * owner's countdown views. When the timer finishes, it reports the item id to the owner's listener
 * as expired.
 */
package app.alerts

import android.os.CountDownTimer

class TickingCountdown(
    private val owner: CountdownViewHolder,
    private val itemId: String,
    durationInMillis: Long,
) : CountDownTimer(durationInMillis, 1000L) {
    override fun onTick(millisUntilFinished: Long) {
        val formatter = owner.formatterLazy.value
        val timeDifference = formatter.splitDuration(millisUntilFinished)

        // If a key is missing from the map, the lookup yields null and the view shows "null".
        owner.binding.countdown.daysValue.text = timeDifference["DAYS"].toString()
        owner.binding.countdown.hoursValue.text = timeDifference["HOURS"].toString()
        owner.binding.countdown.minutesValue.text = timeDifference["MINUTES"].toString()
        owner.binding.countdown.secondsValue.text = timeDifference["SECONDS"].toString()
    }

    override fun onFinish() {
        owner.listener?.onExpired(itemId)
    }
}
