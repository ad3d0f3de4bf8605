/*
 * Stores one pending purchase per transaction token as a Realm record, alongside a Gson-mapped
 * value type for item details. The Realm class holds flat, nullable columns. The nested Extras
 * data class does not extend RealmObject, so it is plain Kotlin and not a Realm model.
 */
package org.dalririx.persistence.persistence.entities

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Realm needs an open class with a no-arg constructor, and giving every parameter a default makes
 * Kotlin generate one. transactionToken is the primary key, so a copy-or-update write with an
 * existing token replaces that record, while a plain insert of a duplicate token fails. The other
 * fields are nullable so that null can mean "not set", which keeps it apart from zero or false
 * (for example, validationStatus null versus false).
 */
open class PendingTransactionRealm(
        @PrimaryKey
        var transactionToken: String = "",
        var transactionId: String? = null,
        var itemId: String? = null,
        var itemType: String? = null,
        var timestamp: Int? = null,
        var tierId: String? = null,
        var currencyCode: String? = null,
        var currencyAmount: Double? = null,
        var paymentMethod: String? = null,
        var priceUSA: Double? = null,
        var salePriceUSA: Double? = null,
        var userId: String? = null,
        var validationStatus: Boolean? = null,
        var extras: String? = null
) : RealmObject() {

    /**
     * These are compile-time constants, so their values are inlined where they are used. itemType
     * is an unrestricted String, and nothing in this class limits it to one of these values.
     */
    companion object {
        const val COURSE_ITEM_TYPE: String = "course_v2"
        const val COURSE_PACK_ITEM_TYPE: String = "course_pack_item_type"
        const val CREDIT_PACK_ITEM_TYPE: String = "credit_pack"
    }

    data class Extras(@SerializedName("areaId")
                      val areaIds: List<Int>? = null,
                      @SerializedName("categoryId")
                      val categoryId: Int? = null,
                      @SerializedName("categoryName")
                      val categoryName: String? = null,
                      @SerializedName("audioLanguage")
                      val audioLanguage: String? = null,
                      @SerializedName("originalLanguage")
                      val originalLanguage: String? = null,
                      @SerializedName("subtitleLanguages")
                      val subtitleLanguages: List<String>? = null,
                      @SerializedName("courseType")
                      val courseType: String? = null,
                      @SerializedName("coursesIdsOfPack")
                      val coursesIdsOfPack: List<String>? = null,
                      @SerializedName("packForCourseId")
                      val packForCourseId: String? = null,
                      @SerializedName("orderId")
                      val orderId: String? = null,
                      @SerializedName("quantity")
                      val quantity: Int? = null,
                      @SerializedName("courseTitle")
                      val courseTitle: String? = null,
                      @SerializedName("courseEducationalLevel")
                      val courseEducationalLevel: String? = null,
                      @SerializedName("courseTotalDuration")
                      val courseTotalDuration: Int? = null,
                      @SerializedName("coursePositiveReviewsPct")
                      val coursePositiveReviewsPct: Double? = null,
                      @SerializedName("courseTotalReviews")
                      val courseTotalReviews: Int? = null,
                      @SerializedName("courseNumberOfStudents")
                      val courseNumberOfStudents: Int? = null,
                      @SerializedName("courseLessonsCount")
                      val courseLessonsCount: Int? = null,
                      @SerializedName("teacherId")
                      val teacherId: String? = null,
                      @SerializedName("teacherName")
                      val teacherName: String? = null,
                      @SerializedName("courseId")
                      val courseId: Int? = null)
}
