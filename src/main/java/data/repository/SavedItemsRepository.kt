package data.repository

import app.purchase.PaymentTransaction
import app.purchase.PurchaseInfo
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import billing.BillingManager
import billing.model.PurchaseData
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.QueryPurchasesParams
import org.koin.core.context.GlobalContext

/**
 * Saved PurchaseInfo items, looked up by item id or course id; every call is asynchronous through
 * RxJava types.
 */
interface SavedItemsRepository {
    fun getItem(id: String): Single<PurchaseInfo>
    fun isSaved(item: PurchaseInfo): Single<Boolean>
    fun getAllItems(): Single<List<PurchaseInfo>>
    fun getItemsByCourse(id: String): Single<List<PurchaseInfo>>
    fun getSize(courseId: String): Single<*>
    fun removeItem(item: PaymentTransaction): Single<Boolean>
    fun removeItems(ids: List<String>): Completable
    fun updateProgress(progress: Int, id: String): Single<*>
    fun deleteById(id: String): Completable

    /** The saved purchase stored under [token], as the purchase view model asks for it (see getItem). */
    fun getPurchase(token: String): Single<PurchaseInfo> = getItem(token)

    /** Stores [purchase] as pending, as the purchase view model asks for it (see isSaved, which stores it). */
    fun savePurchase(purchase: PurchaseInfo): Single<Boolean> = isSaved(purchase)

    /** Removes the pending purchase stored under [token] (see deleteById). */
    fun removePurchase(token: String): Completable = deleteById(token)

    /**
     * The store's in-app purchases, one PurchaseData per purchased product, asked through the
     * app's BillingManager; none while its billing client is not connected.
     */
    fun queryPurchases(): Single<List<PurchaseData>> = Single.create { emitter ->
        val client = GlobalContext.get().get<BillingManager>().billingClient
        if (client == null) emitter.onSuccess(emptyList())
        else client.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
        ) { _, purchases ->
            emitter.onSuccess(purchases.flatMap { purchase ->
                purchase.products.map { PurchaseData(purchase.orderId, it, purchase.purchaseToken, purchase.signature, purchase.originalJson) }
            })
        }
    }
}
