/*
 * A CountDownTimer that ticks every 1000 ms over the given duration. On each tick it splits the
 * remaining time with the holder's formatter and writes days, hours, minutes and seconds into the
 * holder's countdown views. When it finishes, it reports the alert id through onExpired.
 */
package app.alerts

import android.os.CountDownTimer

class ExpirationCountDownTimer(
    private val alertViewHolder: AlertViewHolder,
    private val alertId: String,
    duration: Long
) : CountDownTimer(duration, 1000L) {

    override fun onFinish() {
        alertViewHolder.listener?.onExpired(alertId)
    }

    override fun onTick(millisUntilFinished: Long) {
        // A key missing from the map yields null, which is shown as the text "null".
        val durationData = alertViewHolder.countdownFormatter.splitDuration(millisUntilFinished)

        // D - Days
        alertViewHolder.binding.secondImageWrapper.counterDSnum.text = durationData["DAYS"].toString()

        // H - Hours
        alertViewHolder.binding.secondImageWrapper.counterHSnum.text = durationData["HOURS"].toString()

        // M - minutes
        alertViewHolder.binding.secondImageWrapper.counterMSnum.text = durationData["MINUTES"].toString()

        // S - seconds
        alertViewHolder.binding.secondImageWrapper.counterSSnum.text = durationData["SECONDS"].toString()
    }
}
