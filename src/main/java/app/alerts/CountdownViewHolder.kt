/*
 * Renders one alert banner from a SimpleAlertRow: it applies the optional background and text
 * colors, shows the body as the title, and wires the close icon and the whole banner to the
 * listener with the alert id. When the row has an expiration timestamp and asks for a countdown,
 * it starts a TickingCountdown that rewrites the countdown views once a second and reports expiry.
 * The timer is this holder's only mutable state. It is cancelled before each rebind and on
 * recycle, so a reused holder stops the previous alert's countdown.
 */
package app.alerts

import alertbinding.AlertBannerBinding
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.paging.Identifiable
import app.ui.setGone
import app.util3.RelativeDateFormatter
import app.viewholder5.BaseViewHolder
import countdownbinding.CountdownBinding
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CountdownViewHolder(
    view: View,
    val listener: AlertRow.AlertListener?,
) : BaseViewHolder<Identifiable>(view), KoinComponent {
    /**
     * The countdown started by the latest bindItem. Because the old one is cancelled before it is
     * replaced, at most one timer drives these views at a time.
     */
    private var timer: TickingCountdown? = null
    /**
     * The views are looked up once, at construction. A missing child throws a NullPointerException
     * naming the resource, and a root that is not a ConstraintLayout fails the cast.
     */
    val binding = run {
        val closeIcon = ViewBindings.findChildViewById<ImageView>(view, 2131362107)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362107))
        val countdownView = ViewBindings.findChildViewById<View>(view, 2131362181)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362181))
        val countdown = CountdownBinding.bind(countdownView)
        val title = ViewBindings.findChildViewById<TextView>(view, 2131363472)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363472))
        AlertBannerBinding(closeIcon, countdown, title, view as ConstraintLayout)
    }
    /**
     * Koin resolves this lazily, on the first read of value, which TickingCountdown does on its
     * first tick.
     */
    val formatterLazy = inject<RelativeDateFormatter>()

    override fun bindItem(item: Identifiable) {
        // This is an unchecked cast, so an item of any other type throws ClassCastException.
        val model = item as SimpleAlertRow

        // Color.parseColor throws IllegalArgumentException on a string it cannot parse. A null
        // color skips the call.
        model.backgroundColor?.let { binding.root.setBackgroundColor(Color.parseColor(it)) }
        binding.title.text = model.body

        // One parsed color is applied to the title, to every countdown value, label and separator,
        // and as a color filter on the close icon.
        model.textColor?.let { Color.parseColor(it) }?.let { textColor ->
            binding.title.setTextColor(textColor)
            binding.countdown.daysValue.setTextColor(textColor)
            binding.countdown.minutesValue.setTextColor(textColor)
            binding.countdown.secondsValue.setTextColor(textColor)
            binding.countdown.hoursValue.setTextColor(textColor)
            binding.countdown.dayLabel.setTextColor(textColor)
            binding.countdown.hoursLabel.setTextColor(textColor)
            binding.countdown.minutesLabel.setTextColor(textColor)
            binding.countdown.secondsLabel.setTextColor(textColor)
            binding.countdown.separatorOne.setTextColor(textColor)
            binding.countdown.separatorTwo.setTextColor(textColor)
            binding.countdown.separatorThree.setTextColor(textColor)
            binding.closeIcon.setColorFilter(textColor)
        }

        // The previous timer must stop before a new one starts. Otherwise it would keep writing
        // into these views and later call onExpired with the old alert id.
        timer?.cancel()

        val alertId = model.alertId

        val expirationDateTimestamp = model.expirationDateTimestamp

        if (expirationDateTimestamp != null && model.shouldShowCountdown) {
            // The duration counts from the moment of binding. For example, an expiry 90_000 ms
            // ahead gives a 90-second countdown, and a timestamp already past gives a negative
            // duration.
            val durationInMillis = expirationDateTimestamp - System.currentTimeMillis()
            binding.countdown.countdownGroup.visibility = View.VISIBLE
            timer = TickingCountdown(this, alertId, durationInMillis)
            timer?.start()
        } else {
            setGone(binding.countdown.countdownGroup)
        }

        // The click handlers are set again on every bind so that they capture the current alertId.
        // With a null listener, clicks do nothing.
        binding.closeIcon.setOnClickListener {
            listener?.onDeleteAlert(alertId)
        }
        binding.root.setOnClickListener {
            listener?.onAlertClicked(alertId)
        }
    }

    /**
     * Recycling drops any running countdown; only bindItem starts a new one.
     */
    override fun onRecycled() {
        timer?.cancel()
        timer = null
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
