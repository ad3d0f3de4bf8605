package data.repository

import app.purchase.PaymentTransaction
import app.purchase.PurchaseInfo
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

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
}
