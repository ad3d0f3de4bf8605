package app.course.item

import android.view.View
import app.carousel.CarouselViewType
import app.content3.NavigationOrigin
import app.paging.Identifiable
import app.parcel.ActiveState
import app.parcel.ErrorState
import app.ui.setDebouncedClickListener
import app.url.ImageUrlResolver
import app.util3.RelativeDateFormatter
import app.viewholder5.BaseViewHolder
import org.dalririx.carousels.basic.presentation.view.CarouselNewInPlusView
import org.dalririx.carousels.basic.presentation.view.CarouselView
import org.dalririx.courses_core.domain.entities.Course

// Calls of this package's course cards under the names they make them by.

/** The one active state. */
internal val ActiveState.Companion.Instance: ActiveState get() = instance

/** The one error state. */
internal val ErrorState.Companion.Instance: ErrorState get() = instance

/** The day [seconds] (a timestamp in seconds) falls on, as the cards show a start date. */
internal fun RelativeDateFormatter.formatDayFromSeconds(seconds: Int): String =
    RelativeDateFormatter.formatDayFromSeconds(this, seconds.toLong())

/** Runs [onClick] on a click, with clicks closer than 500 ms to the last one ignored. */
internal fun View.setDebouncedClickListener(onClick: (Any?) -> Any) = setDebouncedClickListener(500L) { onClick(it) }

/** [imageUrl] at [size], as the cards load their images (see ImageUrlResolver.resolveUrl). */
internal fun ImageUrlResolver.format(imageUrl: String?, size: ImageUrlResolver.ImageSize): String = resolveUrl(imageUrl, size)

/** The row this holder shows now, or null before its first bind. */
internal val BaseViewHolder<*>.currentItem: Identifiable? get() = boundItem

/** Shows [courses] in this carousel of [type], opened from [origin], with [selectedIndex] selected. */
internal fun CarouselView.showCourses(type: CarouselViewType, courses: List<Course>, origin: NavigationOrigin, selectedIndex: Int?) =
    bind(type, courses, origin, selectedIndex)

/** Shows [courses] in this "new in Plus" carousel of [type], opened from [origin], with [selectedIndex] selected. */
internal fun CarouselNewInPlusView.bindContent(type: CarouselViewType, courses: List<Course>, origin: NavigationOrigin, selectedIndex: Int?) =
    bind(type, courses, origin, selectedIndex)
