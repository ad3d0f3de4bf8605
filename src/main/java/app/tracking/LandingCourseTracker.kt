/*
 * Sends course-landing analytics through one EventTracker and builds the product-attribute pairs
 * attached to landing events. The companion builds those pairs from LandingCourseParams without
 * needing a tracker. The see-more event, by contrast, sends its fields directly with unprefixed
 * keys.
 */
package app.tracking

import android.util.Log

import app.course.mapping.CommonUtils
import app.course4.LandingCourseParams
import app.tracking9.EventTracker
import app.utils.AppUtils
import analytics.AnalyticsEvents
import types.ContentSection

class LandingCourseTracker(

    @JvmField val tracker: EventTracker,
    ) {

    /** The tracker, under the names the course landing reads it by. */
    val analytics: EventTracker get() = tracker
    val eventTracker: EventTracker get() = tracker

    /** Logs a landing step that went wrong but let the page go on, under [tag]. */
    fun logWarning(tag: String, message: String) {
        Log.w(tag, message)
    }

    companion object {

        @JvmStatic
        fun productAttribute(
            value: Any?,
            name: String,
        ): Pair<String, Any?> {
            // The key is "product_attributes." plus name; for example, name "price" yields
            // "product_attributes.price". The value comes first in the parameter list.
            return Pair("${"product_attributes"}.$name", value)
        }


        /** The product attributes, under the name the course landing's view model calls. */
        @JvmStatic
        fun toEventParams(c: LandingCourseParams): Array<Pair<String, Any?>> = buildProductAttributes(c)

        @JvmStatic
        fun buildProductAttributes(c: LandingCourseParams): Array<Pair<String, Any?>> {
            // Only "tab" is left unprefixed. Nullable list and text fields fall back to an empty
            // list or an empty string, and prices go through AppUtils.formatPrice. courseId
            // appears twice, once under course_id and once under product_id.
            return arrayOf(
                Pair("tab", ContentSection.presentation),
                productAttribute(AppUtils.formatPrice(c.salePrice), "sale_price"),
                productAttribute(c.categoryId, "category_id"),
                productAttribute(c.areaIds ?: emptyList<Any>(), "area_ids"),
                productAttribute(c.courseId, "course_id"),
                productAttribute(c.courseId, "product_id"),
                productAttribute(c.audioLanguage ?: "", "audio_language"),
                productAttribute(AppUtils.formatPrice(c.price), "price"),
                productAttribute(c.courseType ?: "", "course_type"),
                productAttribute(CommonUtils.toTrackingValue(c.isDubbingAvailable), "is_dubbing_available"),
                productAttribute(c.projectType ?: "", "project_type"),

            )
        }
    }

    fun trackSeeMoreClicked(c: LandingCourseParams) {
        // Unlike the product attributes, prices go out unformatted and null fields are passed as
        // null rather than defaulted.
        tracker.track(
            AnalyticsEvents.DEFAULT,
            "landing_course_see_more_clicked",
            Pair("category_id", c.categoryId),
            Pair("course_id", c.courseId),
            Pair("course_type", c.courseType),
            Pair("price", c.price),
            Pair("sale_price", c.salePrice),
            Pair("click_type", c.clickType),

        )
    }

}
