package app.purchase12

import analytics3.EventStreamRegistry
import app.purchase.PaymentTransaction
import app.purchase.PurchaseInfo
import app.purchase.UncompletedPurchaseInfo
import app.purchase.errors.PurchaseDataException
import app.transaction.PendingTransactionDataSource
import app.transaction.TransactionSubmitter
import data.repository.SavedItemsRepository
import ra.b_2
import ra.o_2
import ua.e_2
import wishlist.sync.ListingSyncHandler

/**
 * Reads and writes go to the pending-transaction cache; only removeItem calls the remote
 * submitter.
 */
internal class SavedItemsRepositoryImpl constructor(
    private val remoteDataSource: TransactionSubmitter,
    private val cacheDataSource: PendingTransactionDataSource,
    private val syncEventDataSource: EventStreamRegistry
) : SavedItemsRepository {

    override fun isSaved(purchaseInfo: PurchaseInfo): o_2<Boolean> {
        // An incomplete purchase fails the stream with PurchaseDataException and is never cached.
        if (purchaseInfo is UncompletedPurchaseInfo)
            return o_2.d(PurchaseDataException("Purchase data is not completed. It can not be saved."))
        // Once saved, announce the pending purchase type to sync listeners
        return Da.g_2(cacheDataSource.save(purchaseInfo), e_2<Boolean> { _ ->
            syncEventDataSource.publishFirstEvent(
                "PENDING_PURCHASE_CHANNEL",
                mapOf(
                    "PENDING_PURCHASE_TYPE" to purchaseInfo::class.simpleName.orEmpty()
                )
            )
        })
    }

    override fun getItem(id: String): o_2<PurchaseInfo> {
        return cacheDataSource.getById(id)
    }

    override fun getAllItems(): o_2<List<PurchaseInfo>> {
        return cacheDataSource.getAll()
    }

    override fun removeItem(item: PaymentTransaction): o_2<Boolean> {
        return remoteDataSource.submit(item)
    }

    override fun removeItems(transactionsIds: List<String>): b_2 {
        return cacheDataSource.deleteByIds(transactionsIds)
    }

    override fun deleteById(id: String): b_2 {
        return cacheDataSource.deleteById(id)
    }

    /**
     * Maps the user's cached items to whether any exist, through NonEmptyListFilter; no count is
     * produced.
     */
    override fun getSize(userId: String): Da.o_2<Boolean> {
        return cacheDataSource.getByUserId(userId).f(NonEmptyListFilter)
    }

    override fun getItemsByCourse(userId: String): o_2<List<PurchaseInfo>> {
        return cacheDataSource.getByUserId(userId)
    }

    override fun updateProgress(progress: Int, userId: String): Da.o_2<Boolean> {
        // Loads the user's cached items and passes them, with progress, to ListingSyncHandler.
        return cacheDataSource.getByUserId(userId).f(ListingSyncHandler(this, progress))
    }
}
