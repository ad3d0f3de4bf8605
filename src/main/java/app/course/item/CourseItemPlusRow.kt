/*
 * Holds one Plus course row for a list, tells the list which layout, id and content hash to use,
 * and turns itself into a Parcel and back. The Parcel constructor reads the values in exactly the
 * order writeToParcel writes them, so the two must be changed together. equals and hashCode both
 * cover all seventeen properties, and contentHash reuses hashCode, so a change to any field, even
 * isFullWidth, marks the row as changed. CREATOR rebuilds rows from a Parcel, and SKELETON_FACTORY
 * builds placeholder rows.
 */
package app.course.item

import app.list.ListItem
import app.parcel.BaseParcelable
import app.parcel.ErrorState
import android.os.Parcel
import android.os.Parcelable
import org.dalririx.courses_core.domain.entities.Price

/**
 * isFullWidth defaults to false, so the mapper-style secondary constructor, which passes sixteen
 * values, builds only rows that are not full width.
 */
data class CourseItemPlusRow(
    val courseId: Int,
    val imageUrl: String,
    override val title: String,
    val author: String,
    val state: BaseParcelable,
    val numberOfStudents: Int,
    val votesUpCount: Int,
    val votesUpRate: Int,
    val realTier: Price?,
    val tierInApp: Price?,
    val duration: Int,
    val startsAt: Int,
    val colorPlaceholder: String?,
    val userHasAccess: Boolean,
    val openForPlusUntil: Int?,
    val plusCreditPrice: Int,
    val isFullWidth: Boolean = false
) : ListItem, Parcelable {

    /**
     * A Plus course row under the names the course item mapper gives its fields; [plusPrice] is the
     * price in Plus credits, and [isSelected] is taken for that call form only, as a course row shows
     * no selection.
     */
    constructor(
        isSelected: Boolean,
        id: Int,
        image: String,
        name: String,
        author: String,
        publishStatus: BaseParcelable,
        studentsCount: Int,
        rateVotes: Int,
        rateValue: Int,
        realTier: Price?,
        tierInApp: Price?,
        duration: Int,
        availableAt: Int,
        placeholderColor: String?,
        userHasAccess: Boolean,
        openForPlusUntil: Int?,
        plusPrice: Int,
    ) : this(
        id, image, name, author, publishStatus, studentsCount, rateVotes, rateValue, realTier, tierInApp,
        duration, availableAt, placeholderColor, userHasAccess, openForPlusUntil, plusPrice
    )

    /**
     * Rebuilds a row from a Parcel filled by writeToParcel, reading in the same order. imageUrl,
     * title, author and state are asserted with !!, so a null there throws NullPointerException.
     * Each Boolean is read as an Int, where any nonzero value is true. openForPlusUntil is read as
     * a presence flag followed, only when the flag is nonzero, by the value.
     */
    constructor(
        parcel: Parcel

    ) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readParcelable(CourseItemPlusRow::class.java.classLoader)!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readParcelable(CourseItemPlusRow::class.java.classLoader),
        parcel.readParcelable(CourseItemPlusRow::class.java.classLoader),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt() != 0,

        (if(parcel.readInt() != 0) parcel.readInt() else null),
        parcel.readInt(),
        parcel.readInt() != 0
    )

    override fun layoutId(): Int = R.layout.course_item_plus
    /**
     * Equal rows give equal hashes, so a list can skip redrawing a row whose values did not
     * change. Different rows can still collide on the same Int.
     */
    override fun contentHash(): Int = hashCode()
    /**
     * The id comes from courseId alone. Two rows for the same course share an id even when other
     * fields differ, and the list then tells them apart by contentHash.
     */
    override fun itemId(): String = courseId.toString()

    /**
     * Zero means the Parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CourseItemPlusRow) return false

        if (courseId != other.courseId) return false
        if (imageUrl != other.imageUrl) return false
        if (title != other.title) return false
        if (author != other.author) return false
        if (state != other.state) return false
        if (numberOfStudents != other.numberOfStudents) return false
        if (votesUpCount != other.votesUpCount) return false
        if (votesUpRate != other.votesUpRate) return false
        if (realTier != other.realTier) return false
        if (tierInApp != other.tierInApp) return false
        if (duration != other.duration) return false
        if (startsAt != other.startsAt) return false
        if (colorPlaceholder != other.colorPlaceholder) return false
        if (userHasAccess != other.userHasAccess) return false
        if (openForPlusUntil != other.openForPlusUntil) return false
        if (plusCreditPrice != other.plusCreditPrice) return false
        if (isFullWidth != other.isFullWidth) return false

        return true
    }


    /**
     * Folds each field in with the usual 31 multiplier, and Int overflow wraps silently. A null
     * nullable field adds 0, and an Int field adds its own value. For example, with courseId 5 and
     * an imageUrl hash h, result is 155 + h after the second step.
     */
    override fun hashCode(): Int {
        var result = courseId
        result = 31 * result + imageUrl.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + author.hashCode()
        result = 31 * result + state.hashCode()
        result = 31 * result + numberOfStudents
        result = 31 * result + votesUpCount
        result = 31 * result + votesUpRate
        result = 31 * result + (realTier?.hashCode() ?: 0)
        result = 31 * result + (tierInApp?.hashCode() ?: 0)
        result = 31 * result + duration
        result = 31 * result + startsAt
        result = 31 * result + (colorPlaceholder?.hashCode() ?: 0)
        result = 31 * result + userHasAccess.hashCode()
        result = 31 * result + (openForPlusUntil?.hashCode() ?: 0)
        result = 31 * result + plusCreditPrice
        result = 31 * result + isFullWidth.hashCode()
        return result
    }

    /**
     * The write order is the wire format that the Parcel constructor reads back. Adding, removing
     * or reordering a field here without doing the same there shifts every later read.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        val parcel = out
        parcel.writeInt(courseId)
        parcel.writeString(imageUrl)
        parcel.writeString(title)
        parcel.writeString(author)
        parcel.writeParcelable(state, flags)
        parcel.writeInt(numberOfStudents)
        parcel.writeInt(votesUpCount)
        parcel.writeInt(votesUpRate)
        parcel.writeParcelable(realTier, flags)
        parcel.writeParcelable(tierInApp, flags)
        parcel.writeInt(duration)
        parcel.writeInt(startsAt)
        parcel.writeString(colorPlaceholder)
        // Booleans are written as 1 or 0 because they are read back with readInt.
        parcel.writeInt(if (userHasAccess) 1 else 0)
        // A nullable Int is written as a presence flag and then its value: 42 becomes 1 followed
        // by 42, and null becomes a single 0.
        openForPlusUntil?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
        parcel.writeInt(plusCreditPrice)
        parcel.writeInt(if (isFullWidth) 1 else 0)
    }

    override fun toString(): String =
        "CourseItemPlusRow(courseId=$courseId, imageUrl=$imageUrl, title=$title, author=$author, state=$state, numberOfStudents=$numberOfStudents, votesUpCount=$votesUpCount, votesUpRate=$votesUpRate, realTier=$realTier, tierInApp=$tierInApp, duration=$duration, startsAt=$startsAt, colorPlaceholder=$colorPlaceholder, userHasAccess=$userHasAccess, openForPlusUntil=$openForPlusUntil, plusCreditPrice=$plusCreditPrice, isFullWidth=$isFullWidth)"

    /**
     * Android looks up a static field named CREATOR to rebuild Parcelable objects. Naming the
     * companion object CREATOR meets that rule.
     */
    companion object CREATOR : Parcelable.Creator<CourseItemPlusRow> {
        override fun createFromParcel(parcel: Parcel): CourseItemPlusRow {
            return CourseItemPlusRow(parcel)
        }

        /**
         * Returns an array with a slot for each of size rows, all empty (null), for the Parcel to
         * fill.
         */
        override fun newArray(size: Int): Array<CourseItemPlusRow?> {
            return arrayOfNulls(size)
        }

        // Builds a placeholder row; the argument is used as isFullWidth.
        val SKELETON_FACTORY: (Boolean) -> CourseItemPlusRow = { isFullWidth ->
            CourseItemPlusRow(0, "", "Skeleton row", "", ErrorState.instance, 0, 0, 0,
                null, null, 0, 0, null,
                false, null, 1,
                isFullWidth)
        }
    }
}
