package tracking2

import analytics.AnalyticsEvents
import analytics.AppDestination
import app.tracking9.EventTracker
import app.course4.WishListParams

/**
 * Every event goes under AnalyticsEvents.general; optional params pass their value or null.
 */
class CourseListTracker(private val tracker: EventTracker)
{
    fun trackAddToListCompleted(params: WishListParams) = tracker.track(AnalyticsEvents.general,
        "add_to_list_completed",
        "course_id" to params.courseId,
        "category_id" to params.categoryId,
        "page_type" to params.pageType?.value,
        "status" to params.status?.value,
        "list_type" to params.listType?.value,
        "list_status" to params.listStatus?.value)

    /**
     * Sends an event and also records the AddWishlist screen under the wishlist destination.
     */
    fun trackCreateListClicked(params: WishListParams)
    {
        tracker.track(AnalyticsEvents.general,
            "create_list_clicked",
            "course_id" to params.courseId,
            "category_id" to params.categoryId,
            "page_type" to params.pageType?.value)

        tracker.trackScreen(AppDestination.wishlist, "AddWishlist")
    }

    /**
     * Delete events carry no course or category id, only page type, status and method.
     */
    fun trackDeleteCourseCompleted(params: WishListParams) = tracker.track(AnalyticsEvents.general,
        "delete_course_completed",
        "page_type" to params.pageType?.value,
        "status" to params.status?.value,
        "delete_method" to params.deleteMethod?.value)

    fun trackDeleteListCompleted(params: WishListParams) = tracker.track(AnalyticsEvents.general,
        "delete_list_completed",
        "page_type" to params.pageType?.value,
        "status" to params.status?.value)

    fun trackEditListCompleted(params: WishListParams) = tracker.track(AnalyticsEvents.general,
        "edit_list_completed",
        "page_type" to params.pageType?.value,
        "status" to params.status?.value,
        "list_type" to params.listType?.value)

    fun trackManageListClicked(params: WishListParams) = tracker.track(AnalyticsEvents.general,
        "manage_list_clicked",
        "page_type" to params.pageType?.value,
        "list_type" to params.listType?.value)

    /**
     * listClickType is sent under the key click_type, not list_type.
     */
    /** The edit action of one of the user's lists, as manage_list_clicked. */
    fun trackMyWishlistsClickedEvent(params: WishListParams) = trackManageListClicked(params)

    fun trackManageListShown(params: WishListParams) = tracker.track(AnalyticsEvents.general,
        "manage_list_shown",
        "page_type" to params.pageType?.value,
        "click_type" to params.listClickType?.value)

    /** A list deletion from the lists screen, as delete_list_completed. */
    fun track(params: trackingmodel.TrackParams) =
        trackDeleteListCompleted(WishListParams(pageType = params.pageType, status = params.resultStatus))

    /** A button of a notification (e.g. the list details' saved or failed message), as notification_clicked. */
    fun track(event: tracking.NotificationEvent) = tracker.track(AnalyticsEvents.general,
        "notification_clicked",
        "source" to event.source.name.lowercase(),
        "button_linked_to" to event.buttonLinkedTo.name.lowercase())

    /** The tracker itself, for the events the wishlist screens send directly. */
    val analytics: EventTracker get() = tracker

    /** The same tracker, under the name the create-list view model reads it by. */
    val eventTracker: EventTracker get() = tracker

    /** How a change of a list (create, rename, privacy) ended, as edit_list_completed. */
    fun trackListStatus(event: tracking.ListTrackingEvent) = trackEditListCompleted(
        WishListParams(pageType = event.pageType, status = event.status, listType = event.listType)
    )

    /** An action picked on a list (edit, delete), as manage_list_shown. */
    fun trackListClick(event: tracking.ListTrackingEvent) = trackManageListShown(
        WishListParams(pageType = event.pageType, listClickType = event.listClickType)
    )
}
