/*
 * Stores purchases as PendingTransactionRealm records through a DAO and turns stored records back
 * into purchase domain objects. save copies the shared purchase fields, packs the fields of each
 * purchase type into a JSON extras string with Gson, and tags the record with a type string. Each
 * read or delete hands its work to one DAO call, and reads convert the result with the
 * realm-to-domain mapper, so what each stream does is up to the DAO.
 */
package app.transaction

import app.functions.PendingTransactionConversionFunction
import app.functions.RealmListToDomainFunction
import app.functions.RealmToDomainFunction
import app.purchase11.GsonProvider
import app.purchase11.PendingTransactionMapper
import app.purchase.BriraVioPurchaseDomain
import app.purchase.CoursePurchaseDomain
import app.purchase.CreditsPackPurchaseDomain
import app.purchase.PurchaseInfo
import io.reactivex.rxjava3.core.Single
import data.PendingTransactionDao
import org.dalririx.persistence.persistence.entities.PendingTransactionRealm
import io.reactivex.rxjava3.core.Completable

/**
 * pendingTransactionDomainToRealmMapper is used only for its Gson instance.
 */
class PendingTransactionRepository(
    private val pendingTransactionDAO: PendingTransactionDao<PendingTransactionRealm>,
    private val pendingTransactionDomainToRealmMapper: GsonProvider,
    private val pendingTransactionRealmToDomainMapper: PendingTransactionMapper
) : PendingTransactionDataSource {
    /**
     * Throws RuntimeException at once, before any Single exists, for a purchase of none of the
     * three handled types.
     */
    override fun save(purchase: PurchaseInfo): Single<*> {
        val gson = pendingTransactionDomainToRealmMapper.gson
        val transaction: PendingTransactionRealm
        // A null token is stored as an empty string; the other fields are copied as they are.
        val transactionToken = purchase.transactionToken ?: ""
        val transactionId = purchase.transactionId
        val itemId = purchase.itemId
        val currencyCode = purchase.currencyCode
        val currencyAmount = purchase.currencyAmount
        val tierId = purchase.tierId
        val paymentMethod = purchase.paymentMethod
        val priceUsd = purchase.priceUsd
        val salePriceUsd = purchase.salePriceUsd
        val userId = purchase.userId
        val timestamp = purchase.timestamp
        val validationStatus = purchase.validationStatus
        // The three branches differ only in the extras they pack and the type string they store.
        if (purchase is BriraVioPurchaseDomain) {
            // Extras fields not named here keep their defaults; mainCourseId is stored as courseId
            // and packItemsIds as coursesIdsOfPack.
            val extras = gson.toJson(PendingTransactionRealm.Extras(
                areaIds = purchase.areaIds,
                categoryId = purchase.categoryId,
                audioLanguage = purchase.audioLanguage,
                originalLanguage = purchase.originalLanguage,
                subtitleLanguages = purchase.subtitleLanguages,
                courseType = purchase.courseType,
                coursesIdsOfPack = purchase.packItemsIds,
                packForCourseId = purchase.packForCourseId,
                orderId = purchase.orderId,
                courseTitle = purchase.courseTitle,
                courseId = purchase.mainCourseId
            ))
            transaction = PendingTransactionRealm(
                transactionToken,
                transactionId,
                itemId,
                "course_pack_item_type",
                timestamp,
                tierId,
                currencyCode,
                currencyAmount,
                paymentMethod,
                priceUsd,
                salePriceUsd,
                userId,
                validationStatus,
                extras
            )
        } else if (purchase is CoursePurchaseDomain) {
            // Course purchases store packId under packForCourseId and add level, duration, review,
            // student, lesson and teacher details.
            val extras = gson.toJson(PendingTransactionRealm.Extras(
                areaIds = purchase.areaIds,
                categoryId = purchase.categoryId,
                categoryName = purchase.categoryName,
                audioLanguage = purchase.audioLanguage,
                originalLanguage = purchase.originalLanguage,
                subtitleLanguages = purchase.subtitleLanguages,
                courseType = purchase.courseType,
                packForCourseId = purchase.packId,
                orderId = purchase.orderId,
                courseTitle = purchase.courseTitle,
                courseEducationalLevel = purchase.courseEducationalLevel,
                courseTotalDuration = purchase.courseTotalDuration,
                coursePositiveReviewsPct = purchase.coursePositiveReviewsPct,
                courseTotalReviews = purchase.courseTotalReviews,
                courseNumberOfStudents = purchase.courseNumberOfStudents,
                courseLessonsCount = purchase.courseLessonsCount,
                teacherId = purchase.teacherId,
                teacherName = purchase.teacherName
            ))
            transaction = PendingTransactionRealm(
                transactionToken,
                transactionId,
                itemId,
                "course_v2",
                timestamp,
                tierId,
                currencyCode,
                currencyAmount,
                paymentMethod,
                priceUsd,
                salePriceUsd,
                userId,
                validationStatus,
                extras
            )
        } else if (purchase is CreditsPackPurchaseDomain) {
            // Credit packs keep only the order id and quantity in extras.
            val extras = gson.toJson(PendingTransactionRealm.Extras(
                orderId = purchase.orderId,
                quantity = purchase.quantity
            ))
            transaction = PendingTransactionRealm(
                transactionToken,
                transactionId,
                itemId,
                "credit_pack",
                timestamp,
                tierId,
                currencyCode,
                currencyAmount,
                paymentMethod,
                priceUsd,
                salePriceUsd,
                userId,
                validationStatus,
                extras
            )
        } else {
            throw RuntimeException("This type of pending transaction cannot be stored")
        }
        // The emitted value is the saved record's isValid result, taken by ValidTransactionFilter.
        return pendingTransactionDAO.savePending(transaction)
            .map(ValidTransactionFilter)
    }

    /**
     * Calls the DAO's removeByKey with the transaction id and maps the record through
     * RealmToDomainFunction.
     */
    override fun getById(transactionId: String): Single<*> {
        return pendingTransactionDAO.removeByKey(transactionId)
            .map(RealmToDomainFunction(pendingTransactionRealmToDomainMapper, 17))
    }

    /**
     * Maps the DAO's whole list with RealmListToDomainFunction, which holds the realm-to-domain
     * mapper.
     */
    override fun getAll(): Single<*> {
        return pendingTransactionDAO.clearPending()
            .map(RealmListToDomainFunction(pendingTransactionRealmToDomainMapper, 25))
    }

    /**
     * Converts the DAO result with PendingTransactionConversionFunction, which receives this
     * repository rather than the mapper.
     */
    override fun getByUserId(userId: String): Single<*> {
        return pendingTransactionDAO.removeById(userId)
            .map(PendingTransactionConversionFunction(this, 18))
    }

    /**
     * The DAO's Completable is returned as is, so its errors reach the caller unchanged.
     */
    override fun deleteByIds(transactionsIds: List<String>): Completable {
        return pendingTransactionDAO.queryPending(transactionsIds)
    }

    override fun deleteById(purchaseId: String): Completable {
        return pendingTransactionDAO.findPending(purchaseId)
    }

    /** One stored record as its purchase domain object. */
    internal fun toDomain(transaction: PendingTransactionRealm): PurchaseInfo =
        pendingTransactionRealmToDomainMapper.toDomain(transaction)
}
