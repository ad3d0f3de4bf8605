package app.course.item

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import app.util.unboxOrZero
import app.databinding.CourseItemBinding
import app.util3.ColorHelper
import app.util3.RelativeDateFormatter
import app.logging2.Logger2
import app.paging.Identifiable
import app.parcel.ActiveState
import app.parcel.ErrorState
import subscription2.SubscriptionTimeUtils
import time.TimeProvider
import app.ui.setDebouncedClickListener
import app.ui.setGone
import app.ui.setQuantityText
import app.ui.setVisible
import app.url.ImageUrlResolver
import app.util.formatCompactNumber
import app.viewholder5.BaseViewHolder
import coil.Coil
import coil.request.ImageRequest
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.concurrent.TimeUnit

class CourseItemViewHolder(
	view: View,
	val callback: CarouselEventListener?,
) : BaseViewHolder<Identifiable>(view), KoinComponent {
	val rootView: View = view
	val binding = CourseItemBinding.bind(view)
	private val durationFormatter: RelativeDateFormatter by inject()
	private val colorResolver: ColorHelper by inject()
	private val hub: TimeProvider by inject()
	val logger: Logger2 by inject()
	private var currentImageUrl: String = ""
	private val imageUrlFormatter: ImageUrlResolver by inject()
	val cardView = binding.root
	val imageView = binding.image
	val titleView = binding.title
	val subtitleView = binding.subtitle
	val timeView = binding.time
	val timeIconView = binding.timeIcon
	val progressIconView = binding.progressIcon
	val progressView = binding.progress
	val countdownView = binding.countdown
	val lengthView = binding.length
	val trialLabelView = binding.trialLabel
	val trialBadgeView = binding.trialBadge
	val shimmerLayout = binding.shimmer
	val contentLayout = binding.content
	var timer: TimeLeftTimer? = null

	override fun bindItem(item: Identifiable) {
		//
		// Determine if we need to reset the view's dimensions.
		//

		item as CourseItemPlusRow
		// Width is reset on every bind because the holder is recycled between full-width and
		// fixed-width rows.
		val width = if (item.isFullWidth) {
			ViewGroup.LayoutParams.MATCH_PARENT
		} else {
			rootView.context.resources.getDimensionPixelSize(R.dimen.dp120)
		}
		binding.root.updateLayoutParams {
			this.width = width
		}

		//
		// Return if the item is a skeleton to avoid processing as if it was a
		// normal row.
		//

		if (item == CourseItemPlusRow.SKELETON_FACTORY.invoke(item.isFullWidth)) {
			// Skeleton rows return here, so they get no content, text or click listener. Only
			// their width is set above.
			contentLayout.setGone()
			shimmerLayout.setVisible()
			return
		} else {
			shimmerLayout.setGone()
			contentLayout.setVisible()
		}

		//
		// To avoid unnecessary "calls" to load the image, we only load it if we
		// previously didn't load an image or the row updates to display a different
		// image.
		//

		if (currentImageUrl != item.imageUrl) {
			// The raw URL is remembered, so rebinding with the same URL does not enqueue another
			// load. The listener also gets the raw URL, not the resized one.
			currentImageUrl = item.imageUrl
			val finalImageUrl = imageUrlFormatter.format(
				currentImageUrl,
				ImageUrlResolver.ImageSize.MEDIUM
			)

			//
			// Use Coil to load the image from the URL.
			//

			val imageLoader = Coil.imageLoader(imageView.context)
			// Placeholder and error share the row colour, so a failed load looks the same as one
			// still loading.
			val request = ImageRequest.Builder(imageView.context)
				.data(finalImageUrl)
				.target(imageView)
				.allowHardware(false)
				.placeholder(createPlaceholder(item.colorPlaceholder))
				.crossfade(true)
				.listener(ImageLoadListener(this, item.imageUrl))
				.error(createPlaceholder(item.colorPlaceholder))
				.build()

			imageLoader.enqueue(request)
		}

		//
		// Don't need to load the following when the image is loaded again as the item
		// most likely remained the same.
		//

		titleView.text = item.title
		subtitleView.text = context.getString(
			R.string.course_item__text_author,
			item.author
		)

		// Duration is in seconds and leftover seconds are dropped. For example, 5430 gives 1 hour
		// and 30 minutes.
		val totalSeconds = item.duration
		val getHours = totalSeconds / 3600
		val getMinutes = totalSeconds / 60 % 60
		lengthView.text = context.getString(
			R.string.course_item__text_length,
			getHours,
			getMinutes
		)

		//
		// Display the students or hide the views if zero.
		//

		if (item.numberOfStudents == 0) {
			// Both branches set visibility because a recycled holder may still show views from an
			// earlier row.
			timeIconView.setGone()
			timeView.setGone()
		} else {
			timeIconView.setVisible()
			timeView.setVisible()
			timeView.text = item.numberOfStudents.formatCompactNumber()
		}

		//
		// Display the votes or hide the views if zero.
		//

		if (item.votesUpCount == 0) {
			progressView.setGone()
			progressIconView.setGone()
		} else {
			progressIconView.setVisible()
			progressView.setVisible()
			// The percent sign is passed as an argument, so the format string never has to escape
			// it.
			progressView.text = context.getString(
				R.string.course_item__text_progress_vote,
				item.votesUpRate,
				"%",
				item.votesUpCount
			)
		}

		//
		// Bind the default click action.
		//

		cardView.setDebouncedClickListener {
			// The payload is the item from this bind. A later bind replaces the listener.
			callback?.onCarouselEvent(
				viewHolder = this,
				event = CarouselEventType.DEFAULT_CLICKED,
				payload = item
			)
		}

		//
		// Display the time until the start for active items.
		//

		when (item.state) {
			ActiveState -> {
				// This reads the start time from currentItem, not from item. The countdown appears
				// only when that start time is positive.
				val startsAt = (currentItem as CourseItemPlusRow?)?.startsAt.unboxOrZero()

				progressView.setGone()
				countdownView.setGone()

				if (startsAt > 0) {
					countdownView.setVisible()
					countdownView.text = durationFormatter.formatDayFromSeconds(startsAt).orEmpty()
				}
			}

			ErrorState -> {
				progressView.setVisible()
				countdownView.setGone()
			}

			else -> Unit
		}

		//
		// Timer management and display logic.
		//

		timer?.cancel()

		val offerEndsAt = item.openForPlusUntil

		// With no Plus offer end time, the offer background, offer timer and Plus icon are all
		// hidden.
		when (offerEndsAt != null) {
			false -> {
				binding.offerBackground.setGone()
				binding.offerTimer.setGone()
				binding.plusIcon.setGone()
			}

			true -> {
				SubscriptionTimeUtils.checkRenewalWindow(
					offerEndsAt,
					hub,
					{ binding.plusIcon.setVisible() },
					{ binding.plusIcon.setGone() }
				)
			}
		}

		//
		// Hide the trial views when the item is on offer for Plus, otherwise display the credit price.
		//

		if (offerEndsAt != null) {
			binding.cost.setVisible()
			trialLabelView.setGone()
			trialBadgeView.setGone()
			binding.plusIcon.setVisible()
		} else {
			binding.cost.setVisible()
			// The price goes in as text, and the label switches between the single and many cost
			// strings.
			binding.cost.setQuantityText(
				item.plusCreditPrice.toString(),
				R.string.course_item__label_cost,
				R.string.course_item__label_cost_many,
			)
		}
	}

	/**
	 * Cancels and clears the running timer.
	 */
	override fun onDetached() {
		// The timer is cleared so a detached holder keeps no countdown ticking.
		timer?.cancel()
		timer = null
	}

	/**
	 * Creates a placeholder drawable for the specified color or theme default.
	 */
	private fun createPlaceholder(color: String?): ColorDrawable {
		// A missing colour falls back to the theme placeholder colour.
		return color?.let {
			ColorDrawable(colorResolver.parseColorOrDefault(it))
		} ?: ColorDrawable(ContextCompat.getColor(context, R.color.colorImagePlaceholder))
	}

	/**
	 * Timer for counting down from a given time and notifying its ticks.
	 */
	class TimeLeftTimer(
		private val context: Context,
		millisInFuture: Long,
		private val listener: TimeListener
	) : CountDownTimer(
		millisInFuture,
		1000L
	) {
		companion object

		interface TimeListener {
			fun onTimeText(text: String)
		}

		override fun onFinish() {
			listener::onTimeText
		}

		override fun onTick(millisUntilFinished: Long) {
			// The time left is split into whole units. For example, 90,061,000 ms gives 1 day, 1
			// hour, 1 minute and 1 second.
			val days = TimeUnit.MILLISECONDS.toDays(millisUntilFinished)
			var millis = millisUntilFinished - TimeUnit.DAYS.toMillis(days)

			val hours = TimeUnit.MILLISECONDS.toHours(millis)
			millis -= TimeUnit.HOURS.toMillis(hours)

			val minutes = TimeUnit.MILLISECONDS.toMinutes(millis)
			millis -= TimeUnit.MINUTES.toMillis(minutes)

			val seconds = TimeUnit.MILLISECONDS.toSeconds(millis)

			//
			// If there are no days left, we show the HOURS:MINUTES:SECONDS.
			//

			val string = if (days == 0L) {
				// Under one day the text shows only hours, minutes and seconds. Otherwise a
				// day-count string is added in front.
				context.getString(R.string.course_item__text_cost_gather_time_left, hours, minutes, seconds)
			} else {
				context.getString(
					R.string.course_item__text_cost_gather_time_left_more,
					context.resources.getString(
						R.string.course_item__text_cost_gather_time_days,
						days
					),
					hours,
					minutes,
					seconds
				)
			}

			listener.onTimeText(string)
		}
	}
}
