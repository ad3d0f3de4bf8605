/*
 * Implements SavedItemsRepository by sending most calls to the pending-transaction cache and
 * sending removeItem to the remote submitter. After each successful save, it also publishes a sync
 * event. Reads by id, by user or in full come straight from the cache. getSize and updateProgress
 * both query the cache by user id and then map the resulting list. The three data sources are
 * injected and kept for the object's lifetime; no other state is held.
 */
package app.purchase12

import analytics3.EventStreamRegistry
import app.purchase.PaymentTransaction
import app.purchase.PurchaseInfo
import app.purchase.UncompletedPurchaseInfo
import app.purchase.errors.PurchaseDataException
import app.transaction.PendingTransactionDataSource
import app.transaction.TransactionSubmitter
import data.repository.SavedItemsRepository
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import wishlist.sync.ListingSyncHandler

internal class SavedItemsRepositoryImpl constructor(
    private val remoteDataSource: TransactionSubmitter,
    private val cacheDataSource: PendingTransactionDataSource,
    private val syncEventDataSource: EventStreamRegistry
) : SavedItemsRepository {

    override fun isSaved(purchaseInfo: PurchaseInfo): Single<Boolean> {
        // Uncompleted purchases fail at once with an error Single, so nothing is written to the
        // cache and no event is published.
        if (purchaseInfo is UncompletedPurchaseInfo)
            return Single.error(PurchaseDataException("Purchase data is not completed. It can not be saved."))
        // Once saved, announce the pending purchase type to sync listeners
        return (cacheDataSource.save(purchaseInfo) as Single<Boolean>).doOnSuccess(Consumer<Boolean> { _ ->
            syncEventDataSource.publishFirstEvent(
                "PENDING_PURCHASE_CHANNEL",
                mapOf(
                    "PENDING_PURCHASE_TYPE" to purchaseInfo::class.simpleName.orEmpty()
                )
            )
        })
    }

    override fun getItem(id: String): Single<PurchaseInfo> {
        return cacheDataSource.getById(id) as Single<PurchaseInfo>
    }

    override fun getAllItems(): Single<List<PurchaseInfo>> {
        return cacheDataSource.getAll() as Single<List<PurchaseInfo>>
    }

    /**
     * Goes to the remote submitter, not the cache; any cached copy stays until removeItems or
     * deleteById is called.
     */
    override fun removeItem(item: PaymentTransaction): Single<Boolean> {
        return remoteDataSource.submit(item) as Single<Boolean>
    }

    override fun removeItems(transactionsIds: List<String>): Completable {
        return cacheDataSource.deleteByIds(transactionsIds)
    }

    override fun deleteById(id: String): Completable {
        return cacheDataSource.deleteById(id)
    }

    /**
     * Emits true when the cache holds at least one entry for this user and false for an empty
     * list.
     */
    override fun getSize(userId: String): Single<Boolean> {
        return (cacheDataSource.getByUserId(userId) as Single<List<*>>).map(NonEmptyListFilter)
    }

    override fun getItemsByCourse(userId: String): Single<List<PurchaseInfo>> {
        return cacheDataSource.getByUserId(userId) as Single<List<PurchaseInfo>>
    }

    /**
     * Runs the same per-user cache query as getItemsByCourse, then maps the list through a
     * ListingSyncHandler built from this repository and the given progress.
     */
    override fun updateProgress(progress: Int, userId: String): Single<Boolean> {
        return cacheDataSource.getByUserId(userId).map(ListingSyncHandler(this, progress))
    }
}
