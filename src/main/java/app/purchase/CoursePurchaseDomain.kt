/*
 * Carries a course purchase's details and moves them through an Android Parcel. writeToParcel
 * writes every field in a fixed order, and the CREATOR's createFromParcel reads them back in that
 * same order. The two lists must change together: adding, removing or reordering a field on one
 * side only shifts every later read. Strings and the string list rely on Parcel's own null
 * handling. Nullable numbers, the int list and the boolean get a leading presence int from the
 * private writers, which the companion readers expect.
 */
package app.purchase

import android.os.Parcel
import android.os.Parcelable

data class CoursePurchaseDomain(
    val orderId: String?,
    val areaIds: List<Int>?,
    val categoryId: Int?,
    val audioLanguage: String?,
    val subtitleLanguages: List<String>?,
    val originalLanguage: String?,
    val courseType: String?,
    val courseTitle: String?,
    val courseEducationalLevel: String?,
    val categoryName: String?,
    val courseTotalDuration: Int?,
    val coursePositiveReviewsPct: Double?,
    val courseTotalReviews: Int?,
    val courseNumberOfStudents: Int?,
    val courseLessonsCount: Int?,
    val teacherId: String?,
    val teacherName: String?,
    val packId: String?,
    override val transactionToken: String?,
    override val transactionId: String?,
    override val itemId: String?,
    override val timestamp: Int?,
    override val tierId: String?,
    override val currencyCode: String?,
    override val currencyAmount: Double?,
    override val paymentMethod: String?,
    val priceUSA: Double?,
    val salePriceUSA: Double?,
    override val userId: String?,
    override val validationStatus: Boolean?
) : PurchaseInfo() {

    /**
     * Returns 0 because nothing written here is a file descriptor or other special object.
     */
    override fun describeContents() = 0

    /**
     * Maps the inherited USD getters onto priceUSA and salePriceUSA; only those constructor values
     * are written to the parcel, not these overrides.
     */
    override val priceUsd: Double? get() = priceUSA
    override val salePriceUsd: Double? get() = salePriceUSA

    /**
     * The flags argument is not consulted, so the output depends only on the field values. Each
     * write here pairs with the reader at the same position in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(orderId)
        // Int list layout is flag, size, then items: [3, 7] becomes 1, 2, 3, 7, and null becomes a
        // single 0.
        writeOptIntList(out, areaIds)
        writeOptInt(out, categoryId)
        out.writeString(audioLanguage)
        // writeStringList handles null itself, so no extra flag is written here, and
        // createStringArrayList on the reading side undoes it.
        out.writeStringList(subtitleLanguages)
        out.writeString(originalLanguage)
        out.writeString(courseType)
        out.writeString(courseTitle)
        out.writeString(courseEducationalLevel)
        out.writeString(categoryName)
        writeOptInt(out, courseTotalDuration)
        writeOptDouble(out, coursePositiveReviewsPct)
        writeOptInt(out, courseTotalReviews)
        writeOptInt(out, courseNumberOfStudents)
        writeOptInt(out, courseLessonsCount)
        out.writeString(teacherId)
        out.writeString(teacherName)
        out.writeString(packId)
        out.writeString(transactionToken)
        out.writeString(transactionId)
        out.writeString(itemId)
        writeOptInt(out, timestamp)
        out.writeString(tierId)
        out.writeString(currencyCode)
        writeOptDouble(out, currencyAmount)
        out.writeString(paymentMethod)
        writeOptDouble(out, priceUSA)
        writeOptDouble(out, salePriceUSA)
        out.writeString(userId)
        // false is written as 1, 0 and true as 1, 1, so both stay distinct from null's single 0.
        writeOptBoolean(out, validationStatus)
    }

    // Nullable values are preceded by a presence flag: 0 for null, 1 for a value.
    private fun writeOptIntList(dest: Parcel, list: List<Int>?) {
        // On null only the 0 flag is written and the function returns early, so no size follows.
        val localList = list ?: run {
            dest.writeInt(0)
            return
        }
        dest.writeInt(1)
        dest.writeInt(localList.size)
        for (item in localList) {
            dest.writeInt(item)
        }
    }

    private fun writeOptInt(dest: Parcel, value: Int?) {
        // let runs only for a non-null value and returns the Unit from writeInt, which is
        // non-null, so the elvis branch writes its lone 0 only when the value is null.
        value?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)
    }

    private fun writeOptDouble(dest: Parcel, value: Double?) {
        value?.let {
            dest.writeInt(1)
            dest.writeDouble(it)
        } ?: dest.writeInt(0)
    }

    private fun writeOptBoolean(dest: Parcel, value: Boolean?) {
        value?.let {
            dest.writeInt(1)
            dest.writeInt(
                if (it) 1 else 0
            )
        } ?: dest.writeInt(0)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable mechanism looks
         * up by that name to rebuild instances.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CoursePurchaseDomain> = object : Parcelable.Creator<CoursePurchaseDomain> {
            // Kotlin evaluates named arguments left to right as written, so the order of this list
            // is the read order and must match writeToParcel field for field.
            override fun createFromParcel(parcel: Parcel) =
                CoursePurchaseDomain(
                    orderId = parcel.readNullableString(),
                    areaIds = parcel.readNullableIntList(),
                    categoryId = parcel.readNullableInt(),
                    audioLanguage = parcel.readNullableString(),
                    subtitleLanguages = parcel.readNullableStringList(),
                    originalLanguage = parcel.readNullableString(),
                    courseType = parcel.readNullableString(),
                    courseTitle = parcel.readNullableString(),
                    courseEducationalLevel = parcel.readNullableString(),
                    categoryName = parcel.readNullableString(),
                    courseTotalDuration = parcel.readNullableInt(),
                    coursePositiveReviewsPct = parcel.readNullableDouble(),
                    courseTotalReviews = parcel.readNullableInt(),
                    courseNumberOfStudents = parcel.readNullableInt(),
                    courseLessonsCount = parcel.readNullableInt(),
                    teacherId = parcel.readNullableString(),
                    teacherName = parcel.readNullableString(),
                    packId = parcel.readNullableString(),
                    transactionToken = parcel.readNullableString(),
                    transactionId = parcel.readNullableString(),
                    itemId = parcel.readNullableString(),
                    timestamp = parcel.readNullableInt(),
                    tierId = parcel.readNullableString(),
                    currencyCode = parcel.readNullableString(),
                    currencyAmount = parcel.readNullableDouble(),
                    paymentMethod = parcel.readNullableString(),
                    priceUSA = parcel.readNullableDouble(),
                    salePriceUSA = parcel.readNullableDouble(),
                    userId = parcel.readNullableString(),
                    validationStatus = parcel.readNullableBoolean()
                )

            override fun newArray(size: Int): Array<CoursePurchaseDomain?> {
                return arrayOfNulls(size)
            }
        }

        private fun Parcel.readNullableString(): String? = readString()

        private fun Parcel.readNullableStringList(): List<String>? = createStringArrayList()

        /**
         * Reads the layout from writeOptIntList: a zero flag yields null; otherwise it reads a
         * size followed by that many ints into a list presized to that size.
         */
        private fun Parcel.readNullableIntList(): List<Int>? {
            if (readInt() == 0) {
                return null
            }
            val size = readInt()
            val list = ArrayList<Int>(size)
            var i = 0
            while (i != size) {
                list.add(readInt())
                i++
            }
            return list
        }

        /**
         * The value int is consumed only when the flag is nonzero, mirroring writeOptInt so the
         * following field starts at the right position.
         */
        private fun Parcel.readNullableInt(): Int? = if (readInt() == 0) null else readInt()

        private fun Parcel.readNullableDouble(): Double? = if (readInt() == 0) null else readDouble()

        /**
         * Flag 1 then 0 gives false, flag 1 then 1 gives true, and a lone 0 gives null.
         */
        private fun Parcel.readNullableBoolean(): Boolean? = if (readInt() != 0) readInt() != 0 else null
    }
}
