/*
 * Reports purchase outcomes to analytics. trackPaymentError picks a branch by the runtime type of
 * the purchase. For courses, packs and credit packs, it builds an error key, skips errors whose
 * key is already in a per-type list in key-value storage, and otherwise appends the key and sends
 * a payment_error event. trackPurchaseCompleted sends profile properties and events to
 * AnalyticsEvents, sends revenue on an "ok" status, then updates running totals in profile storage
 * and mirrors them to AppDestination.
 */
package app.tracking.purchase

import app.course4.PurchaseParams
import app.util3.formatDateTime
import app.payment.ErrorSource
import app.util.unboxOrZero
import format.convert
import onboarding.FirstPurchaseHolder
import org.dalririx.tracking.IllegalTrackingApiArgument
import app.purchase.BriraVioPurchaseDomain
import app.purchase.CoursePurchaseDomain
import app.purchase.CreditsPackPurchaseDomain
import app.purchase.PurchaseInfo
import app.purchase.UncompletedPurchaseInfo
import app.storage4.FeatureStore
import app.storage4.KeyValueStorage
import app.storage4.ProfileStore
import app.ui.handlers.ViewActionHandler
import app.tracking9.EventTracker
import app.util3.RelativeDateFormatter
import analytics.AnalyticsEvents
import analytics.AppDestination
import java.util.Date

/**
 * localStorage holds only the lists of already-reported error keys, and purchaseStorage holds only
 * the running purchase value and count; both outlive the tracker, so their contents persist across
 * instances that share the same stores.
 */
class PurchaseTracker(
    val eventsTracker: EventTracker,
    private val localStorage: KeyValueStorage,
    private val dateUtils: RelativeDateFormatter,
    private val purchaseStorage: ProfileStore,
    val firstPurchaseController: FirstPurchaseHolder
) {

    /**
     * Any PurchaseInfo subtype not matched below falls through the when and sends nothing. Only
     * uncompleted purchases are reported on every call; the other three branches report each
     * distinct key once.
     */
    fun trackPaymentError(purchaseDomain: PurchaseInfo, errorSource: ErrorSource, description: String) {
        when (purchaseDomain) {
            is CoursePurchaseDomain -> {
                // Each error is reported only once per item, source and description
                val errorKey = purchaseDomain.itemId + errorSource + description
                // Each product type keeps its own list, so the same key seen under a course and
                // under a pack is reported once in each.
                val coursePurchaseTrackingAlreadySent = "COURSE_PURCHASE_TRACKING_ALREADY_SENT"
                // The whole list is read on every error, and its length grows by one for each
                // distinct key.
                val courseErrors = localStorage.getList<String?>(coursePurchaseTrackingAlreadySent)

                // The key joins itemId, the string form of errorSource and description with no
                // separator; for example, item "42", a source printing "X" and description
                // "timeout" give "42Xtimeout".
                if (!courseErrors.contains(errorKey)) {
                    // A new list is built from the stored one plus the key, and the result
                    // replaces the stored list.
                    val updatedErrors = mutableListOf<String?>().apply {
                        addAll(courseErrors)
                        add(errorKey)
                    }

                    // The key is stored before the event is sent, so it counts as reported even if
                    // track fails afterwards.
                    localStorage.putList(coursePurchaseTrackingAlreadySent, updatedErrors)

                    // Both user-currency price fields carry the USD prices, and
                    // payment_attempt_response carries the dedup key. number_of_packs is
                    // DEFAULT_COUNT (0) here but 1 in the pack and credit branches.
                    eventsTracker.track(
                        AnalyticsEvents,
                        "payment_error",
                        "product_id" to purchaseDomain.itemId,
                        "product_name" to purchaseDomain.courseTitle,
                        "product_type" to purchaseDomain.courseType.orEmpty(),
                        "error_source" to errorSource.value,
                        "error_name" to description,
                        "price_user_currency" to purchaseDomain.priceUsd,
                        "sale_price_user_currency" to purchaseDomain.salePriceUsd,
                        "price_usd" to purchaseDomain.priceUsd,
                        "sale_price_usd" to purchaseDomain.salePriceUsd,
                        "number_of_packs" to DEFAULT_COUNT,
                        "promotion_code" to "",
                        "payment_method" to purchaseDomain.paymentMethod,
                        "country_cc" to "",
                        "country_ip" to "",
                        "payment_attempt_response" to errorKey,
                        "new_payment_added" to false,
                        productAttr(purchaseDomain.categoryId.unboxOrZero(), "category_id"),
                        productAttr(purchaseDomain.areaIds.orEmpty(), "area_ids"),
                        productAttr(purchaseDomain.audioLanguage.orEmpty(), "audio_language"),
                        productAttr(purchaseDomain.originalLanguage.orEmpty(), "original_language"),
                        productAttr(purchaseDomain.subtitleLanguages.orEmpty(), "subtitle_language"),
                        productAttr(purchaseDomain.coursePositiveReviewsPct.convert(), "course_positive_reviews_pct"),
                        productAttr(purchaseDomain.courseNumberOfStudents.unboxOrZero(), "course_number_of_students"),
                        productAttr(purchaseDomain.courseLessonsCount.unboxOrZero(), "course_number_of_lessons"),
                        productAttr(purchaseDomain.courseTotalDuration.unboxOrZero(), "course_total_duration_sec"),
                        productAttr(purchaseDomain.courseTotalReviews.unboxOrZero(), "course_total_reviews"),
                        productAttr(purchaseDomain.courseEducationalLevel.orEmpty(), "course_level"),
                        productAttr(purchaseDomain.teacherId.orEmpty(), "teacher_id"),
                        productAttr(purchaseDomain.teacherName.orEmpty(), "teacher_name"),
                        productAttr(purchaseDomain.packId.orEmpty(), "pack_id")
                    )
                }
            }
            is UncompletedPurchaseInfo -> {
                // This branch has no stored list, so a repeated error for the same transaction is
                // sent again each time.
                eventsTracker.track(
                    AnalyticsEvents,
                    "uncompleted_info_purchase_error",
                    "purchase_id" to purchaseDomain.transactionId,
                    "error_source" to errorSource.value,
                    "error_name" to description
                )
            }
            is BriraVioPurchaseDomain -> {
                // Uses the same key format as the course branch but checks its own list.
                val errorKey = purchaseDomain.itemId + errorSource + description
                val packErrors = localStorage.getList<String?>("PACK_COURSES_PURCHASE_TRACKING_ALREADY_SENT")
                if (!packErrors.contains(errorKey)) {
                    val updatedErrors = mutableListOf<String?>().apply {
                        addAll(packErrors)
                        add(errorKey)
                    }
                    // The write-then-track order matches the course branch.
                    localStorage.putList("PACK_COURSES_PURCHASE_TRACKING_ALREADY_SENT", updatedErrors)

                    // product_type is fixed to "pack", and pack_id repeats itemId. Course-only
                    // attributes such as reviews, teacher and duration are left out.
                    eventsTracker.track(
                        AnalyticsEvents,
                        "payment_error",
                        "product_id" to purchaseDomain.itemId,
                        "product_name" to purchaseDomain.courseTitle,
                        "product_type" to "pack",
                        "error_source" to errorSource.value,
                        "error_name" to description,
                        "price_user_currency" to purchaseDomain.priceUsd,
                        "sale_price_user_currency" to purchaseDomain.salePriceUsd,
                        "price_usd" to purchaseDomain.priceUsd,
                        "sale_price_usd" to purchaseDomain.salePriceUsd,
                        "number_of_packs" to 1,
                        "promotion_code" to "",
                        "payment_method" to purchaseDomain.paymentMethod,
                        "country_cc" to "",
                        "country_ip" to "",
                        "payment_attempt_response" to errorKey,
                        "new_payment_added" to false,
                        productAttr(purchaseDomain.categoryId.unboxOrZero(), "category_id"),
                        productAttr(purchaseDomain.areaIds.orEmpty(), "area_ids"),
                        productAttr(purchaseDomain.audioLanguage.orEmpty(), "audio_language"),
                        productAttr(purchaseDomain.originalLanguage.orEmpty(), "original_language"),
                        productAttr(purchaseDomain.subtitleLanguages.orEmpty(), "subtitle_language"),
                        productAttr(purchaseDomain.itemId.orEmpty(), "pack_id")
                    )
                }
            }
            is CreditsPackPurchaseDomain -> {
                // Keys here are checked against the credits list only.
                val errorKey = purchaseDomain.itemId + errorSource + description
                val creditsErrors = localStorage.getList<String?>("CREDITS_PURCHASE_TRACKING_ALREADY_SENT")

                if (!creditsErrors.contains(errorKey)) {
                    val updatedErrors = mutableListOf<String?>().apply {
                        addAll(creditsErrors)
                        add(errorKey)
                    }
                    localStorage.putList("CREDITS_PURCHASE_TRACKING_ALREADY_SENT", updatedErrors)

                    // Only pack_id is sent as a product attribute; the product name is built from
                    // the quantity.
                    eventsTracker.track(
                        AnalyticsEvents,
                        "payment_error",
                        "product_id" to purchaseDomain.itemId,
                        "product_type" to "plus_credit_pack",
                        "product_name" to (
                            if (purchaseDomain.quantity == 1) "${purchaseDomain.quantity} credit"
                            else "${purchaseDomain.quantity} credits"
                        ),
                        "error_source" to errorSource.value,
                        "error_name" to description,
                        "price_user_currency" to purchaseDomain.priceUsd,
                        "sale_price_user_currency" to purchaseDomain.salePriceUsd,
                        "price_usd" to purchaseDomain.priceUsd,
                        "sale_price_usd" to purchaseDomain.salePriceUsd,
                        "number_of_packs" to 1,
                        "promotion_code" to "",
                        "payment_method" to purchaseDomain.paymentMethod,
                        "country_cc" to "",
                        "country_ip" to "",
                        "payment_attempt_response" to errorKey,
                        "new_payment_added" to false,
                        productAttr(purchaseDomain.itemId.orEmpty(), "pack_id")
                    )
                }
            }
        }
    }

    /** The pattern the first purchase date is recorded in, as the other purchase dates are. */
    val dateFormat = "yyyy-MM-dd HH:mm:ss Z"

    /** The tracker the profile properties go to. */
    val client: EventTracker get() = eventsTracker

    /** The store of the FIRST_PURCHASE flag. */
    val flags: FeatureStore get() = firstPurchaseController.firstPurchaseStorage

    /** Records the user's first purchase date and sets the FIRST_PURCHASE flag (see ViewActionHandler). */
    fun trackFirstPurchase() {
        // A new handler is built on each call with this tracker and invoked at once.
        ViewActionHandler(this, 2).invoke()
    }

    /**
     * Inside with(param), the bare names are PurchaseParams properties. Every step runs in order
     * for each call whatever purchaseEventStatus is, except the revenue call, which runs only for
     * "ok".
     */
    fun trackPurchaseCompleted(param: PurchaseParams): Unit = with(param) {
        val strategy = AnalyticsEvents

        // This differs from the last-date call below only in its final flag argument; both use
        // today's date from RelativeDateFormatter.
        eventsTracker.trackWithFlag(
            strategy,
            arrayOf("first_app_purchase_date" to RelativeDateFormatter.today()),
            false
        )

        eventsTracker.trackWithFlag(
            strategy,
            arrayOf("last_app_purchase_date" to RelativeDateFormatter.today()),
            true
        )

        // Per-purchase values are sent here (sale price and a count of 1). The AppDestination
        // totals further down come from stored sums instead.
        eventsTracker.trackWithFlag(
            strategy,
            arrayOf(
                "total_app_purchases_value" to salePriceUSA,
                "total_app_purchases_count" to 1
            ),
            true
        )

        // Nullable fields are passed as they are, unlike the AppDestination category property,
        // which goes through unboxOrZero.
        eventsTracker.track(
            strategy,
            "checkout_purchase_confirmed_page_viewed",
            "category_id" to categoryId,
            "area_ids" to areaIds,
            "course_id" to courseId,
            "item_id" to contentId,
            "audio_language" to audioLanguage,
            "price" to priceUSA,
            "sale_price" to salePriceUSA,
            "course_type" to courseType,
            "product_type" to contentType,
            "payment_method" to paymentMethod,
            "purchase_event_status" to purchaseEventStatus
        )

        // The comparison is exact and case-sensitive, so a status such as "OK" sends no revenue.
        if (purchaseEventStatus == "ok") {
            val revenueProperties = arrayOf<Pair<String, Any?>>(
                "productId" to contentId,
                "quantity" to 1,
                "price" to salePriceUSA
            )
            // Revenue goes straight to the destination's tracking API, which must be registered
            val trackingApi = eventsTracker.trackingApis[strategy] ?: throw IllegalTrackingApiArgument
            // The pairs become a map with productId, a quantity of 1 and the sale price as the
            // revenue price.
            trackingApi.trackRevenue(mapOf(*revenueProperties))
        }

        val storage = purchaseStorage.storage
        // The stored total adds the original price, not the sale price; for example, a stored 10.5
        // plus a priceUSA of 4.99 becomes 15.49 as a Float.
        val purchaseTotalValue = storage.purchaseTotalValue + priceUSA.toFloat()
        // Written back before the property is sent, so the next purchase adds onto this new total.
        storage.purchaseTotalValue = purchaseTotalValue

        eventsTracker.trackWithFlag(
            AppDestination,
            arrayOf("appTotalPurchasesValue" to purchaseTotalValue),
            true
        )

        val countStorage = purchaseStorage.storage
        // A stored count of 2 becomes 3; the count rises on every call, including when the status
        // is not "ok".
        val totalCount = countStorage.getLong("PURCHASE_COUNT") + 1L
        // putLong takes the value first and the key second.
        countStorage.putLong(totalCount, "PURCHASE_COUNT")
        eventsTracker.trackWithFlag(
            AppDestination,
            arrayOf("appTotalPurchasesCount" to totalCount),
            true
        )

        // The date is taken at call time and formatted through dateUtils, not with the dateFormat
        // pattern above.
        eventsTracker.trackWithFlag(
            AppDestination,
            arrayOf("appLastPurchaseDateAt" to dateUtils.formatDateTime(Date())),
            true
        )

        // This property gets the unboxOrZero form of categoryId, while the events pass categoryId
        // unchanged.
        eventsTracker.trackWithFlag(
            AppDestination,
            arrayOf("appLastCategoryIdPurchased" to categoryId.unboxOrZero()),
            true
        )

        eventsTracker.trackWithFlag(
            AppDestination,
            arrayOf("appLastItemIdPurchased" to contentId),
            true
        )

        // Unlike the confirmation event, this event labels priceUSA as original_price beside
        // sale_price.
        eventsTracker.track(
            AppDestination,
            "appPurchaseCompleted",
            "category_id" to categoryId,
            "area_ids" to areaIds,
            "course_id" to courseId,
            "item_id" to contentId,
            "audio_language" to audioLanguage,
            "sale_price" to salePriceUSA,
            "original_price" to priceUSA,
            "course_type" to courseType,
            "product_type" to contentType,
            "payment_method" to paymentMethod,
            "purchase_event_status" to purchaseEventStatus
        )
    }

    companion object {
        /**
         * Used only as number_of_packs in the course error event.
         */
        const val DEFAULT_COUNT = 0

        /**
         * The name is prefixed into a nested key; for example, productAttr(5, "category_id") gives
         * "product_attributes.category_id" to 5.
         */
        fun productAttr(value: Any?, name: String): Pair<String, Any?> {
            return "product_attributes.$name" to value
        }
    }
}
