/*
 * Serves two callbacks whose two fields take different types depending on the path. apply records
 * a project share click through the ProjectsTracker target, using the String payload as the id.
 * accept handles the outcome of an optional bundle lookup, sending an ItemPurchased event for the
 * PurchasableItem payload through the PurchaseViewModel target.
 */
package app.callbacks

import analytics.AnalyticsChannel
import android.widget.ImageView
import android.widget.TextView
import bundles.UpsellBundle
import catalog.PurchasableItem
import functions.ValueConsumer
import functions.ValueMapper
import common.Outcome
import model.projects.CoursesProjectsTrackingInfo
import purchase.PurchaseViewModel
import purchaseevents.ItemPurchased
import tracking.ProjectsTracker

/**
 * Tracks project share clicks and forwards purchase bundle lookups to the purchase screen.
 */
class TrackingCallback(
    @JvmField val tracker: Any?,
    @JvmField val payload: Any?,
) : ValueMapper<Any?, Any?>, ValueConsumer<Any?> {

    constructor(title: TextView, image: ImageView, subtitle: TextView) : this(title, subtitle)

    /**
     * Logs one analytics event with the course id, the category id and the payload id, then
     * returns Unit.
     */
    override fun apply(o: Any?): Any? {
        val info = o as CoursesProjectsTrackingInfo
        val projectsTracker = tracker as ProjectsTracker
        projectsTracker.analytics.track(
            AnalyticsChannel,
            "share_course_project_click",
            "course_id" to info.courseId,
            "category_id" to info.categoryId,
            "id" to (payload as String),
        )
        return Unit
    }

    override fun accept(o: Any?) {
        val result = o as Outcome<*>
        val viewModel = tracker as PurchaseViewModel
        val isFailure = result is Outcome.Failure
        val events = viewModel.events
        val logger = viewModel.logger
        val item = payload as PurchasableItem
        // A failed lookup still reports the purchase, with a null bundle.
        if (isFailure) {
            logger.info(
                PurchaseViewModel::class.java.simpleName,
                "Item purchased, failure trying to retrieve optional bundle to offer"
            )
            events.setValue(ItemPurchased(item, null))
            return
        }
        // A Success must carry an UpsellBundle, which is attached to the event. Outcomes of other
        // subclasses send nothing.
        if (result is Outcome.Success<*>) {
            val bundle = result.data as UpsellBundle
            logger.info(PurchaseViewModel::class.java.simpleName, "Item purchased with alsalor bundle to offer")
            events.setValue(ItemPurchased(item, bundle))
        }
    }
}
