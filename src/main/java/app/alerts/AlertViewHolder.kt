/*
 * Binds a SabrosonaAlertRow into a row view. It applies the row's colours and appends a tinted
 * close icon to the label as an inline image. It loads an optional second image. When the row asks
 * for it, it starts an ExpirationCountDownTimer, which writes into this holder's countdown views
 * through binding and countdownFormatter and reports expiry to listener. Each holder keeps at most
 * one timer, so the old one is cancelled before every bind and on recycle.
 */
package app.alerts

import android.graphics.Color
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.Spanned
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import alertbinding.AlertImageRowBinding as ImageRowBinding
import app.comments.ui.ItemClickHandler
import app.paging.Identifiable
import app.ui.setGone
import app.ui.setVisible
import app.url.ImageUrlResolver
import app.util3.RelativeDateFormatter
import app.viewholder5.BaseViewHolder
import coil.load
import countdown.CountdownWidgetBinding
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AlertViewHolder(
    view: View,
    val listener: AlertRow.AlertListener?
) : BaseViewHolder<Identifiable>(view), KoinComponent {
    /**
     * Views are looked up one after another, and id always holds the last one tried, so the
     * exception names the first view that is missing. The root view must be a ConstraintLayout, or
     * the cast throws.
     */
    val binding: ImageRowBinding = run {
        var id = R.id.image_view
        val imageView = ViewBindings.findChildViewById<ImageView>(view, id)
        if (imageView != null) {
            id = R.id.second_image_wrapper
            val wrapperView = ViewBindings.findChildViewById<View>(view, id)
            if (wrapperView != null) {
                val secondImageWrapper = CountdownWidgetBinding.bind(wrapperView)
                id = R.id.second_image
                val secondImage = ViewBindings.findChildViewById<ImageView>(view, id)
                if (secondImage != null) {
                    id = R.id.label
                    val label = ViewBindings.findChildViewById<TextView>(view, id)
                    if (label != null) {
                        return@run ImageRowBinding(
                            imageView = imageView,
                            secondImageWrapper = secondImageWrapper,
                            secondImage = secondImage,
                            label = label,
                            container = view as ConstraintLayout
                        )
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
    /**
     * This is replaced on every bind; ExpirationCountDownTimer only touches this holder's views.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Public because ExpirationCountDownTimer reads it on every tick.
     */
    val countdownFormatter by inject<RelativeDateFormatter>()
    private val imageUrlResolver by inject<ImageUrlResolver>()

    override fun bindItem(item: Identifiable) {
        // Only SabrosonaAlertRow items are accepted; any other Identifiable throws
        // ClassCastException here.
        item as SabrosonaAlertRow

        binding.apply {
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse, and
            // that applies to textColor below as well.
            item.backgroundColor?.let { container.setBackgroundColor(Color.parseColor(it)) }

            val drawable = ContextCompat.getDrawable(context, R.drawable.ic_cross_icon)?.also { drawable ->
                item.textColor?.let {
                    val color = Color.parseColor(it)
                    drawable.setTint(color)
                    imageView.setColorFilter(color)
                }
            }
            // The icon becomes a square whose side is the font's line height (descent minus
            // ascent), shifted right by the spacing dimension. For example, with ascent -30,
            // descent 8 and an offset of 16 px, the bounds are (16, 0, 54, 38).
            val drawableOffset = context.resources.getDimension(R.dimen.spacing_8).toInt()
            val drawableSize = (label.paint.fontMetrics.descent - label.paint.fontMetrics.ascent).toInt()
            drawable?.setBounds(drawableOffset, 0, drawableSize + drawableOffset, drawableSize)
            val imageSpan = drawable?.let { VerticallyCenteredImageSpan(drawable) }

            // A placeholder character is appended so the span covers exactly one character at the
            // end, which the icon replaces: body "Hi" gives "Hi-", with the span on [2, 3).
            val bodyStringBuilder = StringBuilder().append(item.body).append("-")
            val spannable = SpannableString.valueOf(bodyStringBuilder)
            spannable.setSpan(imageSpan, bodyStringBuilder.lastIndex, bodyStringBuilder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            label.text = spannable

            // Without a background colour, null is passed to load. With one, an empty URL gives
            // "", and an imgproxy URL is resized to 768. A path such as "v3/banner.jpg" matches
            // the version pattern; anything else gives "".
            item.sabrosonaImageUrl?.let {
                // The URL is only resolved when a background color is set
                val url = if (item.backgroundColor != null) {
                    when {
                        it.isEmpty() -> ""
                        it.contains("imgproxy") -> imageUrlResolver.getResizedUrl(it, 768)
                        Regex("^v\\d+/").containsMatchIn(it) -> imageUrlResolver.getVersionedUrl(it)
                        else -> ""
                    }
                } else {
                    null
                }
                secondImage.setVisible()
                secondImage.load(url)
            }

            // A null textColor leaves the label and every countdown text view with the colours
            // they already had.
            secondImageWrapper.let { countdown ->
                item.textColor?.let {
                    val color = Color.parseColor(it)
                    label.setTextColor(color)
                    countdown.counterDSnum.setTextColor(color)
                    countdown.counterMSnum.setTextColor(color)
                    countdown.counterSSnum.setTextColor(color)
                    countdown.counterHSnum.setTextColor(color)
                    countdown.timerLabelD.setTextColor(color)
                    countdown.timerLabelH.setTextColor(color)
                    countdown.timerLabelM.setTextColor(color)
                    countdown.timerLabelS.setTextColor(color)
                    countdown.counterWSnum.setTextColor(color)
                    countdown.timerLabelW.setTextColor(color)
                    countdown.counterHyphenW.setTextColor(color)
                }
            }
        }

        // Cancelling first stops a timer from an earlier bind of this recycled holder from writing
        // into the views or reporting onExpired for a different alert.
        countDownTimer?.cancel()
        val alertId = item.alertId
        val expirationDateTimestamp = item.expirationDateTimestamp
        if (expirationDateTimestamp != null && item.shouldShowCountdown) {
            // The remaining time is measured from now. An expiry 90000 ms ahead gives a 90 s timer
            // that ticks once per second.
            val duration = expirationDateTimestamp - System.currentTimeMillis()
            binding.secondImageWrapper.countdownContainer.setVisible()
            countDownTimer = ExpirationCountDownTimer(this, alertId, duration).apply { start() }
        } else {
            binding.secondImageWrapper.countdownContainer.setGone()
        }

        // Type 0 makes the close icon call the listener's onDismiss with this alert id.
        binding.imageView.setOnClickListener(AlertClickListener(this, alertId, 0))
        binding.container.setOnClickListener(ItemClickHandler(item.linkUrl, this, alertId, 1))
    }

    /**
     * Recycling drops any running timer; a countdown starts again only on the next bindItem.
     */
    override fun onRecycled() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
