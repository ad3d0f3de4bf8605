/*
 * Holds one course row for a keyed, labeled list and carries it across a Parcel. The secondary
 * constructor maps the course item mapper's argument names and order onto the primary properties.
 * The companion builds skeleton placeholder rows and the Parcelable creator. writeToParcel and
 * createFromParcel must handle the fields in the same order and encoding, or reads shift onto the
 * wrong fields.
 */
package app.course.item

import android.os.Parcel
import android.os.Parcelable
import app.paging.Labeled
import app.parcel.BaseParcelable
import app.parcel.ErrorState
import app.tag.Tag
import org.dalririx.courses_core.domain.entities.Price

/**
 * As a data class, equals and hashCode cover every primary property, including isFullWidth, which
 * is false unless set.
 */
data class CourseItemRow(
    val courseId: Int,
    val imageUrl: String,
    override val title: String,
    val author: String,
    val state: BaseParcelable,
    val startsAt: Int,
    val numberOfStudents: Int,
    val votesUpCount: Int,
    val votesUpRate: Int,
    val realTier: Price?,
    val tierInApp: Price?,
    val duration: Int,
    val tags: List<Tag>,
    val colorPlaceholder: String?,
    val userHasAccess: Boolean,
    val isFullWidth: Boolean = false,
) : Parcelable, Labeled {

    /**
     * A course row under the names the course item mapper gives its fields; [isSelected] is taken
     * for that call form only, as a course row shows no selection.
     */
    constructor(
        courseId: Int,
        image: String,
        name: String,
        duration: Int,
        publishStatus: BaseParcelable,
        author: String,
        studentsCount: Int,
        rateValue: Int,
        rateVotes: Int,
        realTier: Price?,
        tierInApp: Price?,
        availableAt: Int,
        placeholderColor: String?,
        tags: List<Tag>,
        userHasAccess: Boolean,
        isSelected: Boolean,
    ) : this(
        courseId, image, name, author, publishStatus, availableAt, studentsCount, rateVotes, rateValue,
        realTier, tierInApp, duration, tags, placeholderColor, userHasAccess
    )

    // Layout resource of the course item row
    override fun layoutId(): Int {
        return 2131558703
    }

    /**
     * The hash comes from the data-class hashCode, so rows with equal properties give equal
     * hashes, and a change to any property, the tags list included, usually changes it.
     */
    override fun contentHash(): Int {
        return hashCode()
    }

    /**
     * The key depends on courseId alone, so two rows with the same id share a key even if other
     * fields differ; every skeleton row has the key "0".
     */
    override fun itemKey(): String {
        return courseId.toString()
    }

    companion object {
        /**
         * Skeleton rows have id 0, empty strings, ErrorState.instance as state, no prices, tags or
         * access; only isFullWidth varies with the argument.
         */
        val skeletonFactory: (isFullWidth: Boolean) -> CourseItemRow = { isFullWidth ->
            CourseItemRow(
                courseId = 0,
                imageUrl = "",
                title = "Skeleton row",
                author = "",
                state = ErrorState.instance,
                startsAt = 0,
                numberOfStudents = 0,
                votesUpCount = 0,
                votesUpRate = 0,
                realTier = null,
                tierInApp = null,
                duration = 0,
                tags = emptyList(),
                colorPlaceholder = null,
                userHasAccess = false,
                isFullWidth = isFullWidth
            )
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<CourseItemRow> {
            override fun createFromParcel(parcel: Parcel): CourseItemRow {
                // The non-null reads use !!, so a null string or a null state or tag in the parcel
                // throws NullPointerException here.
                return CourseItemRow(
                    courseId = parcel.readInt(),
                    imageUrl = parcel.readString()!!,
                    title = parcel.readString()!!,
                    author = parcel.readString()!!,
                    state = parcel.readParcelable(CourseItemRow::class.java.classLoader)!!,
                    startsAt = parcel.readInt(),
                    numberOfStudents = parcel.readInt(),
                    votesUpCount = parcel.readInt(),
                    votesUpRate = parcel.readInt(),
                    realTier = parcel.readParcelable(CourseItemRow::class.java.classLoader),
                    tierInApp = parcel.readParcelable(CourseItemRow::class.java.classLoader),
                    duration = parcel.readInt(),
                    tags = run {
                        // Tags are written as their count followed by each parcelable tag
                        val size = parcel.readInt()
                        // The list is presized to the count; a count of 0 leaves tags empty.
                        val list = ArrayList<Tag>(size)
                        repeat(size) {
                            list.add(parcel.readParcelable(CourseItemRow::class.java.classLoader)!!)
                        }
                        list
                    },
                    colorPlaceholder = parcel.readString(),
                    userHasAccess = parcel.readInt() != 0,
                    isFullWidth = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<CourseItemRow?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(courseId)
        parcel.writeString(imageUrl)
        parcel.writeString(title)
        parcel.writeString(author)
        // writeParcelable records the object's class, which is why each read passes a class
        // loader.
        parcel.writeParcelable(state, flags)
        parcel.writeInt(startsAt)
        parcel.writeInt(numberOfStudents)
        parcel.writeInt(votesUpCount)
        parcel.writeInt(votesUpRate)
        // A null price is written as a null marker and read back as null, keeping both tiers
        // optional.
        parcel.writeParcelable(realTier, flags)
        parcel.writeParcelable(tierInApp, flags)
        parcel.writeInt(duration)
        // The count must come before the tags, because the reader sizes its loop from it.
        parcel.writeInt(tags.size)
        for (tag in tags) {
            parcel.writeParcelable(tag, flags)
        }
        parcel.writeString(colorPlaceholder)
        // Booleans are written as 1 or 0 and read back as != 0.
        parcel.writeInt(if (userHasAccess) 1 else 0)
        parcel.writeInt(if (isFullWidth) 1 else 0)
    }
}
