/*
 * Binds a `CourseItemRow` to a course card. While the row is a skeleton, the card shows only a
 * shimmer placeholder. Otherwise it shows the image, title, author, time, student count, vote
 * rate, price and tags. Child views are looked up once during construction, in declaration order,
 * and handed to an `AdCallbackAdapter` that `bindItem` reads through. The image is fetched with
 * Coil only when the row's URL differs from the last one requested, so rebinding the same row
 * keeps the loaded image. Row state is applied after the vote text, so it can override which of
 * the discount and duration views are shown.
 */
package app.course.item

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import app.color.ColorLoader
import app.course.handlers.AdCallbackAdapter
import app.logging2.Logger2
import app.paging.Identifiable
import app.parcel.ActiveState
import app.parcel.ErrorState
import app.util.unboxOrZero
import app.ui.setDebouncedClickListener
import app.ui.setGone
import app.ui.setStrikeThrough
import app.ui.setVisible
import app.url.ImageUrlResolver
import app.util.formatCompactNumber
import app.util3.ColorHelper
import app.util3.RelativeDateFormatter
import app.viewholder5.BaseViewHolder
import bindings.ChildViews
import com.facebook.shimmer.ShimmerFrameLayout
import koin.KoinAware
import org.koin.core.component.inject
import org.dalririx.tags.view.TagsViewLayout
import util.text.TextUtils2
import coil.Coil
import coil.request.ImageRequest

class CourseCardViewHolder(
    val rootView: View,
    val listener: CarouselEventListener
) : BaseViewHolder<Identifiable>(rootView), KoinAware {
    /**
     * These four collaborators are injected lazily through Koin, so each is resolved on its first
     * use during binding rather than at construction.
     */
    private val durationFormatter by inject<RelativeDateFormatter>()
    private val colorResolver by inject<ColorHelper>()
    val placeholderProvider by inject<Logger2>()
    private val imageUrlResolver by inject<ImageUrlResolver>()

    /**
     * The root must be a `CardView`; any other root makes construction throw a
     * `ClassCastException`.
     */
    val cardView = rootView as CardView
    val durationView: TextView = requireView(R.id.duration)
    val subtitleView: TextView = requireView(R.id.subtitle)

    // The layout must contain these views even though the holder doesn't keep them
    init {
        requireView<TextView>(2131363052)
    }

    /**
     * Each `init` block runs between the property initializers around it, so every required-view
     * check happens in source order during construction.
     */
    val timeView: TextView = requireView(R.id.time)

    init {
        requireView<TextView>(2131363054)
    }

    val originalPriceView: TextView = requireView(R.id.original_price)

    init {
        requireView<TextView>(2131363056)
    }

    val priceView: TextView = requireView(R.id.price)

    init {
        requireView<TextView>(2131363058)
    }

    val discountView: TextView = requireView(R.id.discount)

    init {
        requireView<TextView>(2131363060)
        requireView<ImageView>(2131363061)
    }

    val contentLayout: ConstraintLayout = requireView(R.id.content_layout)
    val courseImage: ImageView = requireView(R.id.course_image)

    init {
        requireView<ImageView>(2131363064)
    }

    val shimmerLayout: ShimmerFrameLayout = requireView(R.id.shimmer_layout)
    val progressView: TextView = requireView(R.id.progress)

    init {
        requireView<TextView>(2131363069)
    }

    val titleView: TextView = requireView(R.id.title)

    init {
        requireView<TextView>(2131363071)
    }

    val tagsView: TagsViewLayout = requireView(R.id.tags)

    /**
     * `rootView` is passed twice, once as the binding root and once as the `cardView` argument, so
     * width changes and click handling act on the same view.
     */
    private val binding = AdCallbackAdapter(
        rootView as CardView,
        cardView,
        durationView,
        subtitleView,
        timeView,
        originalPriceView,
        priceView,
        discountView,
        contentLayout,
        courseImage,
        shimmerLayout,
        requireView(R.id.shimmer_course_image),
        requireView(R.id.shimmer_duration),
        progressView,
        titleView,
        tagsView
    )

    /**
     * This is the URL of the most recently requested image. It is updated as soon as the request
     * is queued, not when the image loads.
     */
    var imageUrl = ""

    /**
     * `row` must be a `CourseItemRow`; any other item makes the cast throw.
     */
    override fun bindItem(row: Identifiable) {
        row as CourseItemRow

        // Full-width rows fill the parent; other rows use the fixed carousel card width from
        // resources.
        val width =
            if (row.isFullWidth) ViewGroup.LayoutParams.MATCH_PARENT else
                rootView.context.resources.getDimensionPixelSize(R.dimen.carousel_accessible_card_width)

        val cardView = binding.root
        // The layout params are assigned back to the view so the new width takes effect.
        with(cardView.layoutParams) {
            this.width = width
            cardView.layoutParams = this
        }

        // A skeleton is recognised by equality with a freshly built skeleton row of the same width
        // mode. The early return leaves all text and image views as they were.
        val skeletonRow = CourseItemRow.skeletonFactory(row.isFullWidth)
        val isSkeletonRow = row == skeletonRow

        if (isSkeletonRow) {
            contentLayout.setGone()
            shimmerLayout.setVisible()
            return
        }

        shimmerLayout.setGone()
        contentLayout.setVisible()

        // Identical URLs skip the request entirely, so a recycled holder keeps its current image.
        if (imageUrl != row.imageUrl) {
            imageUrl = row.imageUrl
            val resolvedUrl = imageUrlResolver.resolve(row.imageUrl, ImageUrlResolver.ImageSize.MEDIUM)
            val imageView = binding.courseImage
            val imageLoader = Coil.imageLoader(imageView.context)
            val request = ImageRequest.Builder(imageView.context)
            request.data(resolvedUrl)
            request.target(imageView)
            request.allowHardware(false)
            // The placeholder and the error image are both built from the row's colour, so a
            // failed load looks the same as the loading state.
            request.placeholder(createPlaceholderDrawable(row.colorPlaceholder))
            request.crossfade(true)
            request.listener(CourseImageListener(this, row.imageUrl))
            request.error(createPlaceholderDrawable(row.colorPlaceholder))
            imageLoader.enqueue(request.build())
        }
        binding.titleView.text = row.title
        binding.subtitleView.text =
            context.getString(R.string.courses_carousel_accessible_subtitle_pattern, row.author)
        // `duration` is in seconds. For example, 5400 gives 5400 / 3600 = 1 hour and 5400 / 60 %
        // 60 = 30 minutes.
        binding.timeView.text = context.getString(
            R.string.courses_accessible_time_pattern,
            row.duration / 3600,
            row.duration / 60 % 60
        )

        val numberOfStudents = row.numberOfStudents
        // A count of zero hides the student count instead of showing "0".
        if (numberOfStudents == 0) {
            binding.progressView.setGone()
        } else {
            binding.progressView.setVisible()
            binding.progressView.text = numberOfStudents.formatCompactNumber()
        }

        val votesUpRate = row.votesUpRate
        val votesUpCount = row.votesUpCount

        // The discount view holds the vote summary, for example rate 95, "%" and 120 votes. It is
        // hidden when there are no votes.
        if (votesUpCount == 0) {
            binding.discountView.setGone()
        } else {
            binding.discountView.setVisible()
            binding.discountView.text = context.getString(
                R.string.courses_carousel_accessible_discount_pattern,
                votesUpRate,
                "%",
                votesUpCount
            )
        }

        binding.cardView.setDebouncedClickListener(
            CourseItemActions(this, 0, row)
        )

        // This block runs after the vote block, so it can override that visibility. Active rows
        // always hide the vote view, and error rows always show it, even with zero votes. Other
        // states keep what was set above.
        when (row.state) {
            ActiveState.Instance -> {
                // The start time is read from the holder's bound `item` rather than from `row`; a
                // missing value becomes zero.
                val startsAt = (item as CourseItemRow?)?.startsAt.unboxOrZero()
                binding.discountView.setGone()
                binding.durationView.setGone()

                // The duration view is shown only for a positive start time, formatted as a day; a
                // null result from the formatter shows an empty text.
                if (startsAt > 0) {
                    binding.durationView.setVisible()
                    val formatted = durationFormatter.formatDayFromSeconds(startsAt)
                    binding.durationView.text = formatted ?: ""
                }
            }

            ErrorState.Instance -> {
                binding.discountView.setVisible()
                binding.durationView.setGone()
            }

            else -> {}
        }

        // When there is no in-app tier or retail price, the chain yields null and the price text
        // is cleared.
        binding.priceView.text = row.tierInApp?.retailPrice?.toString()?.let {
            TextUtils2.formatPrice(it, row.tierInApp.currencyCode ?: "")
        }

        // Clearing first stops a recycled card from keeping the previous row's struck-through
        // price when this row has no real tier.
        binding.originalPriceView.text = null
        row.realTier?.retailPrice?.let { retailPrice ->
            binding.originalPriceView.setStrikeThrough(
                TextUtils2.formatPrice(
                    retailPrice.toString(),
                    row.realTier.currencyCode ?: ""
                )
            )
        }

        binding.tagsView.setTags(row.tags)
    }

    /**
     * A non-null colour string is parsed by the colour helper. Null falls back to the default card
     * background colour from resources.
     */
    private fun createPlaceholderDrawable(colorString: String?): ColorDrawable {
        return if (colorString != null) {
            val color = colorResolver.parseColorOrDefault(colorString)
            ColorDrawable(color)
        } else {
            val defaultColor = ColorLoader.load(context, R.color.new_course_card_background)
            ColorDrawable(defaultColor)
        }
    }

    // Looks up a child of the root view, failing when the layout lacks it
    private inline fun <reified T : View> requireView(id: Int): T =
        (ChildViews.find(rootView, id)
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(id)
            )) as T
}
