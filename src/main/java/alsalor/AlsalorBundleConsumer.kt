/*
 * Turns each value the stream emits into a billing event for a course bundle and posts it to the
 * view model's one-shot bundle event. Without a source it posts the default not-started state.
 * Otherwise it builds a purchase record from the course source, this course slug, the bundle's
 * course ids and pack prices, and the emitted value as user id. The view model then sends started
 * events and all other events to separate observers.
 */
package alsalor

import billing.BillingManager
import app.billing.state.BillingProcessNotStarted
import app.billing.state.BillingProcessStarted
import app.course.model.FullBriraVio
import io.reactivex.rxjava3.functions.Consumer
import app.purchase.BriraVioPurchaseDomain
import app.purchase.CoursePurchaseDomain
import app.util.orZero

/**
 * T is generic, but the started branch casts the emitted value to String, so any other type throws
 * ClassCastException there.
 */
class AlsalorBundleConsumer<T>(
    private val viewModel: AlsalorBundleViewModel,
    private val hasSource: Boolean,
    private val source: CoursePurchaseDomain,
    private val courseSlug: String,
    private val userLocale: String,
    private val bundle: FullBriraVio
) : Consumer<T> {
    override fun accept(it: T) {
        val event = if (!hasSource) {
            BillingProcessNotStarted.DEFAULT
        } else {
            // The product id comes from the final tier's stem. Payment and paid price both use the
            // final tier's retail price, and list price uses the real tier's.
            BillingProcessStarted(
                BriraVioPurchaseDomain(
                    this.source.itemId?.toInt().orZero(),
                    this.source.areaIds.orEmpty(),
                    this.source.categoryId.orZero(),
                    this.source.audioLanguage.orEmpty(),
                    this.source.originalLanguage.orEmpty(),
                    this.source.subtitleLanguages.orEmpty(),
                    this.source.courseType.orEmpty(),
                    this.source.courseTitle.orEmpty(),
                    this.courseSlug,
                    this.bundle.courses.map { it.id },
                    this.bundle.courseSlug,
                    interfaceLanguage = null,
                    userLocale = this.userLocale,
                    paymentAmount = null,
                    productId = BillingManager.courseBundleKey(this.bundle.packPrice.finalTierPrice.tierStem),
                    currency = this.bundle.packPrice.finalTierPrice.currencyCode,
                    paymentPrice = this.bundle.packPrice.finalTierPrice.retailPrice,
                    provider = "store",
                    listPrice = this.bundle.packPrice.realTierPrice.retailPrice,
                    paidPrice = this.bundle.packPrice.finalTierPrice.retailPrice,
                    userId = it as String,
                    siteId = null
                )
            )
        }
        this.viewModel.mutableBundleEvent.value = event
    }
}
