package app.mivero

import app.mivero.mapper.CourseDomainToCoursePurchaseDomainMapper
import app.mivero.mapper.FullBriraVioToBriraVioPurchaseDomainMapper
import app.action.NavigateBackAction
import app.action.OpenCoursePreviewAction
import app.action.PurchaseEvent
import app.action.PurchaseState
import app.action.StartPurchase
import app.purchase.BriraVioPurchaseDomain
import app.purchase.CoursePurchaseDomain
import app.purchase.CreditsPackPurchaseDomain
import app.purchase.PurchaseInfo
import app.payment.di.PaymentQualifiers
import app.ui.handlers.BaseViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.util.HashMap

/**
 * Turns a purchase order id into the next purchase event. Items are looked up by item id in
 * itemsById.
 */
class CoursePurchaseViewModel(
    private val courseDomainToCoursePurchaseDomainMapper: CourseDomainToCoursePurchaseDomainMapper,
    private val fullBriraVioToBriraVioPurchaseDomainMapper: FullBriraVioToBriraVioPurchaseDomainMapper
) : BaseViewModel() {

    private val mutablePurchase = MutableLiveData<PurchaseState>()
    val purchase: LiveData<PurchaseState> = mutablePurchase

    private val mutableOrderedItem = MutableLiveData<PurchaseEvent>()
    val orderedItem: LiveData<PurchaseEvent> = mutableOrderedItem

    /** The same events, under the name the course landing observes them by. */
    val events: LiveData<PurchaseEvent> get() = orderedItem

    var purchaseQualifiers: PaymentQualifiers? = null

    private val itemsById = HashMap<String, PurchaseInfo>()

    /** Work a landing page leaves for the landing to run when it confirms (a countdown ended). */
    var pendingAction: (() -> Unit)? = null

    /** How far the user watched a lesson of this course, for the course content list to show. */
    val lessonProgress = MutableLiveData<LessonProgress>()

    /** The order of the purchase the landing's button started, until the purchase ends. */
    var pendingOrder: String? = null

    /**
     * The landing's button can start buying [itemId] for course [courseId]: the order [orderId] the
     * backend created waits as [pendingOrder], and the purchase of the priced item starts with it
     * ([setItemOrderId]). Without an order nothing starts.
     */
    fun initPurchase(itemId: String, orderId: String?, courseId: Int) {
        pendingOrder = orderId
        setItemOrderId(itemId, orderId ?: return, isCredits = true)
    }

    /** Drops the purchase items priced so far; the next purchase takes the prices loaded anew. */
    fun reload() = itemsById.clear()

    /**
     * Non-credit orders always navigate back. Credit orders start a purchase only for a known item
     * id, and open the course preview otherwise.
     */
    fun setItemOrderId(itemId: String, orderId: String, isCredits: Boolean) {
        mutableOrderedItem.value = if (isCredits) {
            val item: PurchaseInfo? = itemsById[itemId]

            if (item != null) {
                // The order id is copied into the three known purchase types. Any other
                // PurchaseInfo is passed on unchanged, without the order id.
                StartPurchase(
                    when (item) {
                        is CreditsPackPurchaseDomain -> item.copy(orderId = orderId)
                        is BriraVioPurchaseDomain -> item.copy(orderId = orderId)
                        is CoursePurchaseDomain -> item.copy(orderId = orderId)
                        else -> item
                    }
                )
            } else {
                OpenCoursePreviewAction
            }
        } else {
            NavigateBackAction
        }
    }
}

/**
 * The progress of lesson [lessonId]: [currentPosition] is where the user is in its video (ms) and
 * [isCompleted] whether it was watched to the end.
 */
data class LessonProgress(val lessonId: Int, val currentPosition: Int, val isCompleted: Boolean)
