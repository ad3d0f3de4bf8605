/*
 * A ConstraintLayout that shows a single text line behind a drawable prefix, either as static text
 * or with a live countdown. setupConfiguration picks the mode by UiEvent subtype. The countdown
 * mode starts a CounterTimer that ticks every second, formats the remaining time and rewrites the
 * text on each tick. The prefix span is built in init and reused for every update. On detach the
 * timer is cancelled and the prefix is dropped, and the prefix is rebuilt on the next attach.
 */
package org.dalririx.selvolia.presentation.view.customview

import android.content.Context
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.TextAppearanceSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import bindings.TwoViewBinding
import java.util.concurrent.TimeUnit
import org.dalririx.selvolia.R
import spans.DrawableSpan
import app.events4.UiEvent
import app.course.mapping.CommonUtils

class OpenCourseForPlusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    class CounterTimer(
        private val context: Context,
        millis: Long,
        private val listener: TickListener
    ) : CountDownTimer(millis, 1000L) {

        override fun onFinish() {
            // The listener is only told about ticks
        }

        /**
         * Splits the remaining time into days, hours, minutes and seconds by subtracting each
         * larger unit before converting. For example, 90,061,000 ms gives 1 day, leaving
         * 3,661,000, which gives 1 hour, leaving 61,000, which gives 1 minute and 1 second.
         * Because days is nonzero here, the four-field format is used with the localized days
         * text.
         */
        override fun onTick(millisUntilFinished: Long) {
            val daysInTimestamp = TimeUnit.MILLISECONDS.toDays(millisUntilFinished)
            val hhInTimestamp =
                TimeUnit.MILLISECONDS.toHours(millisUntilFinished - TimeUnit.DAYS.toMillis(daysInTimestamp))
            val minutesInTimestamp = TimeUnit.MILLISECONDS.toMinutes(
                millisUntilFinished - TimeUnit.DAYS.toMillis(daysInTimestamp)
                        - TimeUnit.HOURS.toMillis(hhInTimestamp)
            )
            val secondsInTimestamp = TimeUnit.MILLISECONDS.toSeconds(
                millisUntilFinished - TimeUnit.DAYS.toMillis(daysInTimestamp)
                        - TimeUnit.HOURS.toMillis(hhInTimestamp)
                        - TimeUnit.MINUTES.toMillis(minutesInTimestamp)
            )
            val string =
                if (daysInTimestamp == 0L) context.getString(
                    R.string.timer_three_fields,
                    hhInTimestamp,
                    minutesInTimestamp,
                    secondsInTimestamp
                ) else context.getString(
                    R.string.timer_four_fields,
                    context.resources.getString(R.string.countdown_days, daysInTimestamp),
                    hhInTimestamp,
                    minutesInTimestamp,
                    secondsInTimestamp
                )
            listener.onTextTick(string)
        }

        fun interface TickListener {
            fun onTextTick(value: String)
        }

        private companion object
    }

    /**
     * Holds the countdown currently running, or null when none was started or after a detach.
     */
    private var counterTimer: CounterTimer? = null
    private val binding: TwoViewBinding
    private var startSpan: Spannable?

    private fun setupWithCounterView(data: UiEvent.WithCounter) {
        // Any earlier countdown is stopped first, so two timers never write to the same text view.
        counterTimer?.cancel()
        counterTimer = CounterTimer(context, data.millisUntilCourseClosing) {
            SpannableStringBuilder().let { sb ->
                val text = context.getString(R.string.open_plus_course_main_coming_soon_with_counter)
                // The index is taken in the unformatted template. Text before the token is copied
                // unchanged by format when no other format sequence precedes it, so the same index
                // marks where the time value starts in the result. The style span then covers from
                // there to the end.
                val tokenStart = text.indexOf("%1s")
                sb.append(String.format(text, it))
                sb.setSpan(
                    TextAppearanceSpan(context, R.style.PrimaryText),
                    tokenStart,
                    sb.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                (binding.textView as TextView).text = TextUtils.concat(startSpan, sb)
            }
        }.also { it.start() }
    }

    /**
     * Builds a two-character prefix in which each "-" is a placeholder drawn by a DrawableSpan.
     * The shadow uses its intrinsic size. The second drawable is 8 dp wide in pixels and zero
     * high, for example 16 px at density 2.0.
     */
    private fun getStartSpan(): Spannable {
        val shadow = ContextCompat.getDrawable(context, R.drawable.open_plus_course_entry_shadow)?.apply {
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        }
        val background = ContextCompat.getDrawable(context, R.drawable.ic_ds_close_alternative)?.apply {
            setBounds(
                0,
                0,
                (context.resources.displayMetrics.density * 8).toInt(),
                0
            )
        }

        val shadowSpan = shadow?.let { DrawableSpan(it) }
        val backgroundSpan = background?.let { DrawableSpan(it) }
        return SpannableStringBuilder().apply {
            if (shadowSpan != null) {
                append("-")
                setSpan(shadowSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            if (backgroundSpan != null) {
                append("-")
                setSpan(backgroundSpan, 1, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The prefix is rebuilt only when it was cleared by an earlier detach. On the first
        // attach, the one built in init is kept.
        if (startSpan == null) startSpan = getStartSpan()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        counterTimer?.cancel()
        counterTimer = null
        startSpan = null
    }

    /**
     * WithoutCounter sets fixed text after the prefix, WithCounter starts a countdown, and any
     * other UiEvent leaves the view as it is.
     */
    fun setupConfiguration(openCourseForPlusHeader: UiEvent) {
        when (openCourseForPlusHeader) {
            is UiEvent.WithoutCounter -> {
                val text = context.getString(R.string.open_plus_course_main_coming_soon_activate)
                (binding.textView as TextView).text = TextUtils.concat(startSpan, SpannableString.valueOf(text))
            }
            is UiEvent.WithCounter -> setupWithCounterView(openCourseForPlusHeader)
            else -> {}
        }
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.open_course_plus_private_view, this)
        // Looks up each view of the layout; the id of the first missing one is reported
        var missingId = R.id.open_course_background
        val backgroundView = CommonUtils.findChildViewById(this, missingId) as View?
        var textView: TextView? = null
        if (backgroundView != null) {
            missingId = R.id.open_course_text
            textView = CommonUtils.findChildViewById(this, missingId) as TextView?
        }
        // A single check covers both lookups. missingId still holds the id of whichever lookup
        // failed first.
        if (backgroundView == null || textView == null) {
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
        }
        binding = TwoViewBinding(this, backgroundView, textView, 1)
        // The prefix is built here, rebuilt after a reattach, and reused for every text update.
        startSpan = getStartSpan()
    }

    private companion object
}
