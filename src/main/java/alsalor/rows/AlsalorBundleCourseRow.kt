/*
 * Describes one course inside a bundle as a list row: the course id, title, teacher name and
 * count, price, cover URL and placeholder colour string. The row gives the paging list its layout
 * id and type key. It is written to and read from a Parcel through BundleCourseRowCreator.
 * Equality and hashing cover all seven fields, so two rows match only when every field matches.
 */
package alsalor.rows

import android.os.Parcel
import android.os.Parcelable
import app.paging.Labeled

class AlsalorBundleCourseRow(
    val courseId: String,
    override val title: String,
    val teacherName: String,
    val teachersCount: Int,
    val price: String,
    val coverUrl: String,
    val colorPlaceHolder: String,
) : Labeled, Parcelable {

    override fun layoutId(): Int = 2131558830

    override fun typeKey(): String = "DEFAULT"

    /**
     * This is the full hashCode, so a change in any field, such as a new price, gives the row a
     * different stable hash.
     */
    override fun stableHash(): Int = hashCode()

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AlsalorBundleCourseRow)
            return false
        if (courseId != other.courseId)
            return false
        if (title != other.title)
            return false
        if (teacherName != other.teacherName)
            return false
        if (teachersCount != other.teachersCount)
            return false
        if (price != other.price)
            return false
        if (coverUrl != other.coverUrl)
            return false
        if (colorPlaceHolder != other.colorPlaceHolder)
            return false
        return true
    }

    /**
     * Folds the fields in declaration order, multiplying by 31 at each step, so the same values in
     * a different order give a different hash; teachersCount is added as its raw Int value.
     */
    override fun hashCode(): Int {
        var result = courseId.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + teacherName.hashCode()
        result = 31 * result + teachersCount
        result = 31 * result + price.hashCode()
        result = 31 * result + coverUrl.hashCode()
        result = 31 * result + colorPlaceHolder.hashCode()
        return result
    }

    override fun toString(): String {
        return "AlsalorBundleCourseOfPackRow(courseId=$courseId, title=$title, teacherName=$teacherName," +
                " teachersCount=$teachersCount, price=$price, coverUrl=$coverUrl, " +
                "colorPlaceHolder=$colorPlaceHolder)"
    }

    /**
     * Writes six strings with one Int fourth in line, and createFromParcel must read them in
     * exactly this order or the fields shift.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(courseId)
        writeString(title)
        writeString(teacherName)
        writeInt(teachersCount)
        writeString(price)
        writeString(coverUrl)
        writeString(colorPlaceHolder)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AlsalorBundleCourseRow> = BundleCourseRowCreator()
    }
}

class BundleCourseRowCreator : Parcelable.Creator<AlsalorBundleCourseRow> {

    override fun createFromParcel(source: Parcel) = with(source) {
        // Each readString is forced non-null; this holds because writeToParcel only writes the
        // class's non-null String properties.
        AlsalorBundleCourseRow(
            courseId = readString()!!,
            title = readString()!!,
            teacherName = readString()!!,
            teachersCount = readInt(),
            price = readString()!!,
            coverUrl = readString()!!,
            colorPlaceHolder = readString()!!,
        )
    }

    /**
     * The array holds nulls until the caller fills it.
     */
    override fun newArray(size: Int) = arrayOfNulls<AlsalorBundleCourseRow>(size)
}
