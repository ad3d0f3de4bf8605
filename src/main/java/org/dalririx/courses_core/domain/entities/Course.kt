/*
 * Holds one course as a record of mostly nullable fields and passes it between Android components
 * as a Parcelable. writeToParcel flattens the fields in one fixed order, with a presence flag
 * before most nullable values. Creator.createFromParcel reads them back in that same order and
 * rebuilds the course through the primary constructor. Nested values (prices, teachers,
 * categories, reviews, content and the child courses in aldaRen) are written by their own
 * writeToParcel and read back through their creators; child courses are read by this class
 * recursively. The secondary constructor and the companion invoke operators let mapping code build
 * a course under its own parameter names, leaving every field it does not name at its default.
 */
package org.dalririx.courses_core.domain.entities

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
 * Every field except id has a default, so a course can be built from only the fields a given
 * source provides. Most defaults are null, mainCategory defaults to 0 and mainCategoryName has its
 * own default. As a data class, equals, hashCode, toString and copy cover all of these
 * primary-constructor properties, nested lists included, so two courses with the same id but
 * different prices are not equal. The four var fields (aasmState, colorPlaceHolder,
 * basicCourseNumber, startsAt) can be reassigned in place, which also changes the instance's
 * hashCode.
 */
data class Course(
    val id: Int,
    val title: String? = null,
    val titleTranslated: TitleTranslated? = null,
    var aasmState: String? = null,
    val availableAudioLanguages: List<String>? = null,
    val availableForPurchaseByUser: Boolean? = null,
    val isBasic: Boolean? = null,
    val supportsDubbing: Boolean? = null,
    val isTopSales: Boolean? = null,
    val isHighlighted: Boolean? = null,
    val mainCategory: Int = 0,
    val mainCategoryName: String? = "",
    val categories: List<Category>? = null,
    val completedByUser: Boolean? = null,
    val openUntil: Int? = null,
    val nonPurchaseable: Boolean? = null,
    val directoryHidden: Boolean? = null,
    val courseLessonsCount: Int? = null,
    val overallVideoDuration: Int? = null,
    val cover: String? = null,
    val loggedHomeCoverUrl: String? = null,
    val finalPriceInApp: Double? = null,
    val purchasedByUser: Boolean? = null,
    val votesUpRate: Double? = null,
    val votesUpCount: Int? = null,
    val purchasesCount: Int? = null,
    var colorPlaceHolder: String? = null,
    val courseContent: CourseContent? = null,
    val aldaRen: List<Course>? = null,
    var basicCourseNumber: Int? = null,
    val plusPrice: Int? = null,
    val realPrice: Double? = null,
    val realTier: Price? = null,
    val tierInApp: Price? = null,
    val realTierUSA: Price? = null,
    val tierInAppUSA: Price? = null,
    val reviews: List<Review>? = null,
    val reviewsCount: Int? = null,
    var startsAt: Int? = null,
    val totalReview: Int? = null,
    val availableSubtitleLanguages: List<String>? = null,
    val educationalLevel: String? = null,
    val url: String? = null,
    val userAccess: Boolean? = null,
    val forum: Int? = null,
    val language: String? = null,
    val software: List<Software>? = null,
    val area: List<Area>? = null,
    val courseDescription: CourseDescription? = null,
    val videoItem: VideoItem? = null,
    val certificateDownloadUrl: String? = null,
    val courseResourcesCount: Int? = null,
    val courseTasksCount: Int? = null,
    val teacher: Teacher? = null,
    val teacherRole: String? = null,
    val teachers: List<Teacher>? = null,
    val teacherDescriptionMd: String? = null,
    val teacherCoverUrl: String? = null,
    val saleExpirationDate: Int? = null,
    val isSaleExpirationDateCountdownEnabled: Boolean? = null,
    val courseUnitsCount: Int? = null,
    val openForPlusUntil: Int? = null,
    val isSpecialization: Boolean? = null,
    val isGuidedProject: Boolean? = null
) : Parcelable {

    /**
     * A course under the names the project content query gives its fields: highlighted is
     * isHighlighted, thumbnailUrl the cover and coverColor the placeholder colour. The course has no
     * field for the base (undiscounted) price, so [baseTier] is accepted and not kept.
     */
    constructor(
        id: Int,
        title: String?,
        isTopSales: Boolean?,
        votesUpCount: Int?,
        votesUpRate: Double?,
        purchasesCount: Int?,
        realTier: Price?,
        baseTier: Price?,
        highlighted: Boolean?,
        thumbnailUrl: String?,
        isBasic: Boolean?,
        coverColor: String?,
        teacher: Teacher?,
        aasmState: String?,
        overallVideoDuration: Int?,
        userAccess: Boolean?,
        startsAt: Int?,
    ) : this(
        id = id, title = title, isTopSales = isTopSales, votesUpCount = votesUpCount, votesUpRate = votesUpRate,
        purchasesCount = purchasesCount, realTier = realTier, isHighlighted = highlighted, cover = thumbnailUrl,
        isBasic = isBasic, colorPlaceHolder = coverColor, teacher = teacher, aasmState = aasmState,
        overallVideoDuration = overallVideoDuration, userAccess = userAccess, startsAt = startsAt
    )

    // Counts only the teachers list, not the single teacher field. A null list counts as 0, so a
    // null or one-entry list gives false and a list of 2 gives true. The value is recomputed on
    // each read, so it always follows the current list.
    val hasMultipleTeachers: Boolean get() = (teachers?.size ?: 0) > 1

    // True whenever openForPlusUntil is set, whatever its value: 0 gives true just as a later date
    // would, and only null gives false. No comparison with the current time is made here.
    val isOpenForPlus: Boolean get() = openForPlusUntil != null

    // 0 declares that the flattened fields contain no special objects such as file descriptors.
    override fun describeContents() = 0

    // Nullable values are preceded by a presence flag: 0 = null, 1 = value follows.
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The order of writes below is the wire format. createFromParcel reads the same values in
        // the same order, so any field added, removed or moved here must change there at the same
        // position; otherwise every later value is read from the wrong offset. id is non-null and
        // goes first, with no flag.
        out.writeInt(id)
        // Parcel.writeString accepts null itself, so string fields carry no separate presence flag
        // and are read back with readString.
        out.writeString(title)
        if (titleTranslated == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The nested object writes its own fields inline, right after the flag. The reader
            // must hand the parcel to the creator of the same type at this same point.
            titleTranslated!!.writeToParcel(out, flags)
        }
        // aasmState is a var, so the value written is whatever it holds when this runs, not
        // necessarily what it held at construction.
        out.writeString(aasmState)
        // writeStringList records a null list differently from an empty one, and
        // createStringArrayList on the read side returns null in that case, so no flag is written
        // here.
        out.writeStringList(availableAudioLanguages)
        if (availableForPurchaseByUser == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Nullable booleans take two ints when present: null is written as 0, false as 1 then
            // 0, and true as 1 then 1. The same pattern repeats for each nullable Boolean below.
            out.writeInt(if (availableForPurchaseByUser!!) 1 else 0)
        }
        if (isBasic == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isBasic!!) 1 else 0)
        }
        if (supportsDubbing == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (supportsDubbing!!) 1 else 0)
        }
        if (isTopSales == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isTopSales!!) 1 else 0)
        }
        if (isHighlighted == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isHighlighted!!) 1 else 0)
        }
        // mainCategory is a non-null Int, so it is written raw with no flag, and the reader takes
        // the next int as its value.
        out.writeInt(mainCategory)
        out.writeString(mainCategoryName)
        if (categories == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Lists are written as the flag, then the size, then each element in iteration order.
            // Two categories give 1, 2 and then the two Category records; an empty list gives 1, 0
            // and reads back as an empty list, not null.
            out.writeInt(categories!!.size)
            // The list's element type is non-null, so every element has a writeToParcel to call
            // and no per-element flag is written.
            val iterator = categories.iterator()
            while (iterator.hasNext()) {
                val category = iterator.next()
                category.writeToParcel(out, flags)
            }
        }
        if (completedByUser == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (completedByUser!!) 1 else 0)
        }
        if (openUntil == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Nullable Ints also take two ints when present (the flag, then the value), while null
            // takes one.
            out.writeInt(openUntil!!)
        }
        if (nonPurchaseable == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (nonPurchaseable!!) 1 else 0)
        }
        if (directoryHidden == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (directoryHidden!!) 1 else 0)
        }
        if (courseLessonsCount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(courseLessonsCount!!)
        }
        if (overallVideoDuration == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(overallVideoDuration!!)
        }
        // cover and loggedHomeCoverUrl are both String? and written back to back. Their order must
        // match the reader's two readString calls, because a swap would compile and simply
        // exchange the two values.
        out.writeString(cover)
        out.writeString(loggedHomeCoverUrl)
        if (finalPriceInApp == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Doubles are written with writeDouble and must be read with readDouble, so the
            // reader's type at this position must stay Double.
            out.writeDouble(finalPriceInApp!!)
        }
        if (purchasedByUser == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (purchasedByUser!!) 1 else 0)
        }
        if (votesUpRate == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(votesUpRate!!)
        }
        if (votesUpCount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(votesUpCount!!)
        }
        if (purchasesCount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(purchasesCount!!)
        }
        out.writeString(colorPlaceHolder)
        if (courseContent == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            courseContent!!.writeToParcel(out, flags)
        }
        if (aldaRen == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Each child is written by this same method, so the whole tree of child courses is
            // written depth-first. The tree must be finite: a course that reaches itself through
            // aldaRen would recurse without end.
            out.writeInt(aldaRen!!.size)
            val iterator = aldaRen.iterator()
            while (iterator.hasNext()) {
                val childCourse = iterator.next()
                childCourse.writeToParcel(out, flags)
            }
        }
        if (basicCourseNumber == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(basicCourseNumber!!)
        }
        if (plusPrice == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(plusPrice!!)
        }
        if (realPrice == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(realPrice!!)
        }
        // The four Price tiers are written in a fixed order: realTier, tierInApp, realTierUSA,
        // tierInAppUSA. The reader rebuilds each with the same Price creator, so swapping two here
        // without swapping them there would silently exchange their values rather than fail.
        if (realTier == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            realTier!!.writeToParcel(out, flags)
        }
        if (tierInApp == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            tierInApp!!.writeToParcel(out, flags)
        }
        if (realTierUSA == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            realTierUSA!!.writeToParcel(out, flags)
        }
        if (tierInAppUSA == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            tierInAppUSA!!.writeToParcel(out, flags)
        }
        if (reviews == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The reviews list and the reviewsCount and totalReview numbers below are written
            // independently; nothing here ties either count to the list's size.
            out.writeInt(reviews!!.size)
            val iterator = reviews.iterator()
            while (iterator.hasNext()) {
                val review = iterator.next()
                review.writeToParcel(out, flags)
            }
        }
        if (reviewsCount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(reviewsCount!!)
        }
        if (startsAt == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(startsAt!!)
        }
        if (totalReview == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(totalReview!!)
        }
        // Subtitle languages, educational level and url follow totalReview with no flags, because
        // each of these writers carries its own null marker.
        out.writeStringList(availableSubtitleLanguages)
        out.writeString(educationalLevel)
        out.writeString(url)
        if (userAccess == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (userAccess!!) 1 else 0)
        }
        if (forum == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(forum!!)
        }
        out.writeString(language)
        if (software == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(software!!.size)
            val iterator = software.iterator()
            while (iterator.hasNext()) {
                val softwareItem = iterator.next()
                softwareItem.writeToParcel(out, flags)
            }
        }
        if (area == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(area!!.size)
            val iterator = area.iterator()
            while (iterator.hasNext()) {
                val areaItem = iterator.next()
                areaItem.writeToParcel(out, flags)
            }
        }
        if (courseDescription == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            courseDescription!!.writeToParcel(out, flags)
        }
        if (videoItem == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            videoItem!!.writeToParcel(out, flags)
        }
        out.writeString(certificateDownloadUrl)
        if (courseResourcesCount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(courseResourcesCount!!)
        }
        if (courseTasksCount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(courseTasksCount!!)
        }
        // The single teacher is written before teacherRole and the teachers list. They are
        // separate fields, and neither is derived from the other here.
        if (teacher == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            teacher!!.writeToParcel(out, flags)
        }
        out.writeString(teacherRole)
        if (teachers == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(teachers!!.size)
            val iterator = teachers.iterator()
            while (iterator.hasNext()) {
                val teacherItem = iterator.next()
                teacherItem.writeToParcel(out, flags)
            }
        }
        out.writeString(teacherDescriptionMd)
        out.writeString(teacherCoverUrl)
        if (saleExpirationDate == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(saleExpirationDate!!)
        }
        if (isSaleExpirationDateCountdownEnabled == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isSaleExpirationDateCountdownEnabled!!) 1 else 0)
        }
        if (courseUnitsCount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(courseUnitsCount!!)
        }
        // openForPlusUntil keeps its flag and value, so isOpenForPlus gives the same answer on the
        // rebuilt course: null stays null and 0 stays 0.
        if (openForPlusUntil == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(openForPlusUntil!!)
        }
        if (isSpecialization == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isSpecialization!!) 1 else 0)
        }
        // isGuidedProject is the last value written. A new field appended to the format goes after
        // this block and after the matching read at the end of createFromParcel.
        if (isGuidedProject == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isGuidedProject!!) 1 else 0)
        }
    }

    // Rebuilds a course from a parcel produced by writeToParcel by reading every value back, in
    // the same order, into locals, then passing them all to the primary constructor. It keeps no
    // state between calls, so the single instance held in CREATOR serves every read.
    class Creator : Parcelable.Creator<Course> {
        override fun createFromParcel(parcel: Parcel): Course {
            // Reading starts at the parcel's current position. Child courses rely on this, because
            // each child's data lies inline within its parent's record.
            val id = parcel.readInt()
            val title: String? = parcel.readString()

            val titleTranslated: TitleTranslated?
            if (parcel.readInt() == 0) {
                titleTranslated = null
            } else {
                titleTranslated = TitleTranslated.CREATOR.createFromParcel(parcel)
            }

            val aasmState: String? = parcel.readString()
            val availableAudioLanguages: List<String>? = parcel.createStringArrayList()

            val availableForPurchaseByUser: Boolean?
            if (parcel.readInt() == 0) {
                availableForPurchaseByUser = null
            } else {
                // Any non-zero int reads as true, so the 1 written for true gives true, and so
                // would any other non-zero value.
                availableForPurchaseByUser = if (parcel.readInt() != 0) true else false
            }

            val isBasic: Boolean?
            if (parcel.readInt() == 0) {
                isBasic = null
            } else {
                isBasic = if (parcel.readInt() != 0) true else false
            }

            val supportsDubbing: Boolean?
            if (parcel.readInt() == 0) {
                supportsDubbing = null
            } else {
                supportsDubbing = if (parcel.readInt() != 0) true else false
            }

            val isTopSales: Boolean?
            if (parcel.readInt() == 0) {
                isTopSales = null
            } else {
                isTopSales = if (parcel.readInt() != 0) true else false
            }

            val isHighlighted: Boolean?
            if (parcel.readInt() == 0) {
                isHighlighted = null
            } else {
                isHighlighted = if (parcel.readInt() != 0) true else false
            }

            val mainCategory = parcel.readInt()
            val mainCategoryName: String? = parcel.readString()
            // Declared as ArrayList so it can be filled in place; it is then passed to the
            // constructor as a List.
            var categories: ArrayList<Category>?
            if (parcel.readInt() == 0) {
                categories = null
            } else {
                val size = parcel.readInt()
                // Sized to the count just read, so the loop adds elements without the list having
                // to grow.
                categories = ArrayList(size)

                var index = 0
                // Reads exactly size elements, each through Category's creator. A size of 0 leaves
                // the list empty rather than null, matching what was written.
                while (index != size) {
                    categories.add(parcelableCreator<Category>().createFromParcel(parcel))
                    index++
                }
            }

            val completedByUser: Boolean?
            if (parcel.readInt() == 0) {
                completedByUser = null
            } else {
                completedByUser = if (parcel.readInt() != 0) true else false
            }

            val openUntil: Int?
            if (parcel.readInt() == 0) {
                openUntil = null
            } else {
                openUntil = parcel.readInt()
            }

            val nonPurchaseable: Boolean?
            if (parcel.readInt() == 0) {
                nonPurchaseable = null
            } else {
                nonPurchaseable = if (parcel.readInt() != 0) true else false
            }

            val directoryHidden: Boolean?
            if (parcel.readInt() == 0) {
                directoryHidden = null
            } else {
                directoryHidden = if (parcel.readInt() != 0) true else false
            }

            val courseLessonsCount: Int?
            if (parcel.readInt() == 0) {
                courseLessonsCount = null
            } else {
                courseLessonsCount = parcel.readInt()
            }

            val overallVideoDuration: Int?
            if (parcel.readInt() == 0) {
                overallVideoDuration = null
            } else {
                overallVideoDuration = parcel.readInt()
            }

            // cover and loggedHomeCoverUrl are read straight, with no flag, in the same order they
            // were written.
            val cover: String? = parcel.readString()
            val loggedHomeCoverUrl: String? = parcel.readString()
            val finalPriceInApp: Double?
            if (parcel.readInt() == 0) {
                finalPriceInApp = null
            } else {
                finalPriceInApp = parcel.readDouble()
            }

            val purchasedByUser: Boolean?
            if (parcel.readInt() == 0) {
                purchasedByUser = null
            } else {
                purchasedByUser = if (parcel.readInt() != 0) true else false
            }

            val votesUpRate: Double?
            if (parcel.readInt() == 0) {
                votesUpRate = null
            } else {
                votesUpRate = parcel.readDouble()
            }

            val votesUpCount: Int?
            if (parcel.readInt() == 0) {
                votesUpCount = null
            } else {
                votesUpCount = parcel.readInt()
            }

            val purchasesCount: Int?
            if (parcel.readInt() == 0) {
                purchasesCount = null
            } else {
                purchasesCount = parcel.readInt()
            }

            val colorPlaceHolder: String? = parcel.readString()
            val courseContent: CourseContent?
            if (parcel.readInt() == 0) {
                courseContent = null
            } else {
                // parcelableCreator looks up the creator of the reified Parcelable type, so this
                // reads one CourseContent record in place.
                courseContent = parcelableCreator<CourseContent>().createFromParcel(parcel)
            }

            var aldaRen: ArrayList<Course>?
            if (parcel.readInt() == 0) {
                aldaRen = null
            } else {
                // This size is the count of direct children only; grandchildren sit inside each
                // child's own record.
                val size = parcel.readInt()
                aldaRen = ArrayList(size)

                var index = 0
                while (index != size) {
                    // Each child is rebuilt through this class's own CREATOR, reading the
                    // depth-first tree that writeToParcel wrote, so a child's own children are
                    // read before its next sibling.
                    aldaRen.add(Course.CREATOR.createFromParcel(parcel))
                    index++
                }
            }

            val basicCourseNumber: Int?
            if (parcel.readInt() == 0) {
                basicCourseNumber = null
            } else {
                basicCourseNumber = parcel.readInt()
            }

            val plusPrice: Int?
            if (parcel.readInt() == 0) {
                plusPrice = null
            } else {
                plusPrice = parcel.readInt()
            }

            val realPrice: Double?
            if (parcel.readInt() == 0) {
                realPrice = null
            } else {
                realPrice = parcel.readDouble()
            }

            val realTier: Price?
            if (parcel.readInt() == 0) {
                realTier = null
            } else {
                // The same creator serves all four tiers; only their position tells them apart, in
                // the order they were written.
                realTier = parcelableCreator<Price>().createFromParcel(parcel)
            }

            val tierInApp: Price?
            if (parcel.readInt() == 0) {
                tierInApp = null
            } else {
                tierInApp = parcelableCreator<Price>().createFromParcel(parcel)
            }

            val realTierUSA: Price?
            if (parcel.readInt() == 0) {
                realTierUSA = null
            } else {
                realTierUSA = parcelableCreator<Price>().createFromParcel(parcel)
            }

            val tierInAppUSA: Price?
            if (parcel.readInt() == 0) {
                tierInAppUSA = null
            } else {
                tierInAppUSA = parcelableCreator<Price>().createFromParcel(parcel)
            }

            var reviews: ArrayList<Review>?
            if (parcel.readInt() == 0) {
                reviews = null
            } else {
                val size = parcel.readInt()
                reviews = ArrayList(size)

                var index = 0
                while (index != size) {
                    reviews.add(parcelableCreator<Review>().createFromParcel(parcel))
                    index++
                }
            }

            val reviewsCount: Int?
            if (parcel.readInt() == 0) {
                reviewsCount = null
            } else {
                reviewsCount = parcel.readInt()
            }

            // startsAt is a var on the course; here it is read into a local and set only through
            // the constructor.
            val startsAt: Int?
            if (parcel.readInt() == 0) {
                startsAt = null
            } else {
                startsAt = parcel.readInt()
            }

            val totalReview: Int?
            if (parcel.readInt() == 0) {
                totalReview = null
            } else {
                totalReview = parcel.readInt()
            }

            val availableSubtitleLanguages: List<String>? = parcel.createStringArrayList()
            val educationalLevel: String? = parcel.readString()
            val url: String? = parcel.readString()
            val userAccess: Boolean?
            if (parcel.readInt() == 0) {
                userAccess = null
            } else {
                userAccess = if (parcel.readInt() != 0) true else false
            }

            val forum: Int?
            if (parcel.readInt() == 0) {
                forum = null
            } else {
                forum = parcel.readInt()
            }

            val language: String? = parcel.readString()
            var software: ArrayList<Software>?
            if (parcel.readInt() == 0) {
                software = null
            } else {
                val size = parcel.readInt()
                software = ArrayList(size)

                var index = 0
                while (index != size) {
                    software.add(parcelableCreator<Software>().createFromParcel(parcel))
                    index++
                }
            }

            var area: ArrayList<Area>?
            if (parcel.readInt() == 0) {
                area = null
            } else {
                val size = parcel.readInt()
                area = ArrayList(size)

                var index = 0
                while (index != size) {
                    area.add(parcelableCreator<Area>().createFromParcel(parcel))
                    index++
                }
            }

            val courseDescription: CourseDescription?
            if (parcel.readInt() == 0) {
                courseDescription = null
            } else {
                // These nested types are read through their own CREATOR fields, which must consume
                // exactly what each type's writeToParcel wrote.
                courseDescription = CourseDescription.CREATOR.createFromParcel(parcel)
            }

            val videoItem: VideoItem?
            if (parcel.readInt() == 0) {
                videoItem = null
            } else {
                videoItem = VideoItem.CREATOR.createFromParcel(parcel)
            }

            val certificateDownloadUrl: String? = parcel.readString()
            val courseResourcesCount: Int?
            if (parcel.readInt() == 0) {
                courseResourcesCount = null
            } else {
                courseResourcesCount = parcel.readInt()
            }

            val courseTasksCount: Int?
            if (parcel.readInt() == 0) {
                courseTasksCount = null
            } else {
                courseTasksCount = parcel.readInt()
            }

            val teacher: Teacher?
            if (parcel.readInt() == 0) {
                teacher = null
            } else {
                teacher = parcelableCreator<Teacher>().createFromParcel(parcel)
            }

            val teacherRole: String? = parcel.readString()
            var teachers: ArrayList<Teacher>?
            if (parcel.readInt() == 0) {
                teachers = null
            } else {
                // The teachers list comes after teacherRole, mirroring the writer, so
                // hasMultipleTeachers sees the same list size on the rebuilt course.
                val size = parcel.readInt()

                teachers = ArrayList(size)

                var index = 0
                while (index != size) {
                    teachers.add(parcelableCreator<Teacher>().createFromParcel(parcel))
                    index++
                }
            }

            val teacherDescriptionMd: String? = parcel.readString()
            val teacherCoverUrl: String? = parcel.readString()
            val saleExpirationDate: Int?
            if (parcel.readInt() == 0) {
                saleExpirationDate = null
            } else {
                saleExpirationDate = parcel.readInt()
            }

            val isSaleExpirationDateCountdownEnabled: Boolean?
            if (parcel.readInt() == 0) {
                isSaleExpirationDateCountdownEnabled = null
            } else {
                isSaleExpirationDateCountdownEnabled = if (parcel.readInt() != 0) true else false
            }

            val courseUnitsCount: Int?
            if (parcel.readInt() == 0) {
                courseUnitsCount = null
            } else {
                courseUnitsCount = parcel.readInt()
            }

            val openForPlusUntil: Int?
            if (parcel.readInt() == 0) {
                openForPlusUntil = null
            } else {
                openForPlusUntil = parcel.readInt()
            }

            val isSpecialization: Boolean?
            if (parcel.readInt() == 0) {
                isSpecialization = null
            } else {
                isSpecialization =
                    if (parcel.readInt() != 0) true else false
            }

            val isGuidedProject: Boolean?
            if (parcel.readInt() == 0) {
                isGuidedProject = null
            } else {
                val guidedProject: Boolean
                // Same rule as the other booleans, spelled out: a raw value of 0 gives false and
                // anything else gives true.
                val rawValue = parcel.readInt()
                if (rawValue != 0) {
                    guidedProject = true
                } else {
                    guidedProject = false
                }

                isGuidedProject = guidedProject
            }

            // Arguments are positional and must follow the primary constructor's order. Many
            // neighbours share a type, such as the run of Boolean? flags, so a swapped pair would
            // still compile and silently assign values to the wrong fields.
            return Course(
                id,
                title,
                titleTranslated,
                aasmState,
                availableAudioLanguages,
                availableForPurchaseByUser,
                isBasic,
                supportsDubbing,
                isTopSales,
                isHighlighted,
                mainCategory,
                mainCategoryName,
                categories,
                completedByUser,
                openUntil,
                nonPurchaseable,
                directoryHidden,
                courseLessonsCount,
                overallVideoDuration,
                cover,
                loggedHomeCoverUrl,
                finalPriceInApp,
                purchasedByUser,
                votesUpRate,
                votesUpCount,
                purchasesCount,
                colorPlaceHolder,
                courseContent,
                aldaRen,
                basicCourseNumber,
                plusPrice,
                realPrice,
                realTier,
                tierInApp,
                realTierUSA,
                tierInAppUSA,
                reviews,
                reviewsCount,
                startsAt,
                totalReview,
                availableSubtitleLanguages,
                educationalLevel,
                url,
                userAccess,
                forum,
                language,
                software,
                area,
                courseDescription,
                videoItem,
                certificateDownloadUrl,
                courseResourcesCount,
                courseTasksCount,
                teacher,
                teacherRole,
                teachers,
                teacherDescriptionMd,
                teacherCoverUrl,
                saleExpirationDate,
                isSaleExpirationDateCountdownEnabled,
                courseUnitsCount,
                openForPlusUntil,
                isSpecialization,
                isGuidedProject
            )
        }

        /**
         * Parcel calls this when reading arrays of courses. It only allocates the array, and every
         * slot stays null until filled.
         */
        override fun newArray(size: Int): Array<Course?> {
            return arrayOfNulls<Course>(size)
        }
    }

    // Besides CREATOR, holds invoke operators that let mapping code call Course(...) with its own
    // parameter names. Each operator passes only the fields it names and leaves the rest at their
    // defaults. The overload with bundleCourses drops null entries with filterNotNull, so [a,
    // null, b] becomes aldaRen [a, b], while a null list stays null. Null audio language codes are
    // dropped the same way.
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Course> = Creator()

        /**
         * A purchased course with its completion data, under the purchased-courses mappers'
         * names: serviceId is the course id, startedAt its start date and totalUnits its unit count.
         */
        operator fun invoke(serviceId: Int, startedAt: Int?, totalUnits: Int): Course =
            Course(id = serviceId, startsAt = startedAt, courseUnitsCount = totalUnits)

        /**
         * A full course, under the names ApolloCourseMapper gives its fields: the dubbing flag,
         * main category, permalink, home cover, plus-until date, content, children and the
         * specialization / guided-project flags go to this class's fields.
         */
        operator fun invoke(
            id: Int,
            title: String?,
            isBasic: Boolean?,
            isPlusVersionAvailable: Boolean?,
            mainCategoryId: Int,
            teacher: Teacher?,
            coursePermalink: String?,
            startsAt: Int?,
            language: String?,
            cover: String?,
            colorPlaceHolder: String?,
            categoryPlaceHolder: String,
            purchasedByUser: Boolean?,
            openForPlusV2Until: Int?,
            content: CourseContent,
            children: List<Course>,
            specialization: Boolean?,
            teachers: List<Teacher>?,
            guidedProject: Boolean?
        ): Course = Course(
            id = id,
            title = title,
            isBasic = isBasic,
            supportsDubbing = isPlusVersionAvailable,
            mainCategory = mainCategoryId,
            teacher = teacher,
            url = coursePermalink,
            startsAt = startsAt,
            language = language,
            cover = cover,
            colorPlaceHolder = colorPlaceHolder,
            loggedHomeCoverUrl = categoryPlaceHolder,
            purchasedByUser = purchasedByUser,
            openForPlusUntil = openForPlusV2Until,
            courseContent = content,
            aldaRen = children,
            isSpecialization = specialization,
            teachers = teachers,
            isGuidedProject = guidedProject
        )

        /**
         * A course under the course DTO mappers' names: the price is the in-app final price, the
         * rating, ratings and students are the votes and purchases, bundleCourses its children,
         * classStartDate its start date, coTeachers its teachers, aboutCourse / profileImageUrl
         * the teacher's description and cover, and content the course content.
         */
        operator fun invoke(
            id: Int,
            title: String?,
            titleTranslated: TitleTranslated?,
            aasmState: String?,
            isBasic: Boolean?,
            mainCategoryId: Int,
            categories: List<Category>?,
            openUntil: Int?,
            directoryHidden: Boolean? = null,
            nonPurchasable: Boolean? = null,
            totalLessons: Int?,
            overallVideoDuration: Int?,
            coverUrl: String?,
            colorPlaceholder: String? = null,
            price: Double?,
            purchasedByUser: Boolean? = null,
            averageRating: Double?,
            totalRatings: Int?,
            numberOfStudents: Int?,
            bundleCourses: List<Course?>? = null,
            classStartDate: Int? = null,
            availableAudioLanguages: List<String?>? = null,
            categoryLanguage: String,
            courseUrl: String? = null,
            userAccess: Boolean? = null,
            teacher: Teacher?,
            teacherRole: String?,
            coTeachers: List<Teacher>?,
            aboutCourse: String? = null,
            profileImageUrl: String? = null,
            isSpecialization: Boolean?,
            isGuidedProject: Boolean?,
            content: CourseContent? = null
        ): Course = Course(
            id = id,
            title = title,
            titleTranslated = titleTranslated,
            aasmState = aasmState,
            isBasic = isBasic,
            mainCategory = mainCategoryId,
            categories = categories,
            openUntil = openUntil,
            directoryHidden = directoryHidden,
            nonPurchaseable = nonPurchasable,
            courseLessonsCount = totalLessons,
            overallVideoDuration = overallVideoDuration,
            cover = coverUrl,
            colorPlaceHolder = colorPlaceholder,
            finalPriceInApp = price,
            purchasedByUser = purchasedByUser,
            votesUpRate = averageRating,
            votesUpCount = totalRatings,
            purchasesCount = numberOfStudents,
            aldaRen = bundleCourses?.filterNotNull(),
            startsAt = classStartDate,
            availableAudioLanguages = availableAudioLanguages?.filterNotNull(),
            language = categoryLanguage,
            url = courseUrl,
            userAccess = userAccess,
            teacher = teacher,
            teacherRole = teacherRole,
            teachers = coTeachers,
            teacherDescriptionMd = aboutCourse,
            teacherCoverUrl = profileImageUrl,
            isSpecialization = isSpecialization,
            isGuidedProject = isGuidedProject,
            courseContent = content
        )

        /**
         * A stored course under the realm mapper's names: categorySlug is the main category's
         * name and backgroundImage the home cover.
         */
        operator fun invoke(
            id: Int,
            title: String?,
            aasmState: String?,
            mainCategoryId: Int,
            categories: List<Category>?,
            categorySlug: String?,
            directoryHidden: Boolean?,
            nonPurchasable: Boolean?,
            coverUrl: String?,
            backgroundImage: String?,
            colorPlaceholder: String?,
            availableAudioLanguages: List<String>?,
            teacher: Teacher?,
            coTeachers: List<Teacher>?,
            isSpecialization: Boolean?,
            isGuidedProject: Boolean?
        ): Course = Course(
            id = id,
            title = title,
            aasmState = aasmState,
            mainCategory = mainCategoryId,
            categories = categories,
            mainCategoryName = categorySlug,
            directoryHidden = directoryHidden,
            nonPurchaseable = nonPurchasable,
            cover = coverUrl,
            loggedHomeCoverUrl = backgroundImage,
            colorPlaceHolder = colorPlaceholder,
            availableAudioLanguages = availableAudioLanguages,
            teacher = teacher,
            teachers = coTeachers,
            isSpecialization = isSpecialization,
            isGuidedProject = isGuidedProject
        )

        /**
         * A searched course under the search mapper's names: name is the title, the hidden flag
         * and plus-until date go to this class's fields. preview, cover_pattern and is_new have no
         * field here and are not kept.
         */
        @Suppress("UNUSED_PARAMETER")
        operator fun invoke(
            id: Int,
            name: String,
            coverUrl: String?,
            preview: Boolean,
            cover_pattern: String?,
            shouldBeHiddenInDirectory: Boolean,
            teacher: Teacher?,
            teachers: List<Teacher>?,
            plusAccessUntil: Int?,
            is_new: Boolean?,
            isGuidedProject: Boolean?
        ): Course = Course(
            id = id,
            title = name,
            cover = coverUrl,
            directoryHidden = shouldBeHiddenInDirectory,
            teacher = teacher,
            teachers = teachers,
            openForPlusUntil = plusAccessUntil,
            isGuidedProject = isGuidedProject
        )

        /**
         * A course with its full content, under the content mapper's names: slug is the url,
         * cover_pattern the placeholder colour and enrolled the purchase flag. is_new has no field
         * here and is not kept.
         */
        @Suppress("UNUSED_PARAMETER")
        operator fun invoke(
            id: Int,
            name: String?,
            slug: String?,
            coverUrl: String?,
            content: CourseContent?,
            cover_pattern: String?,
            enrolled: Boolean?,
            is_new: Boolean?,
            isGuidedProject: Boolean?,
            loggedHomeCoverUrl: String?,
            teacher: Teacher?,
            teachers: List<Teacher>?
        ): Course = Course(
            id = id,
            title = name,
            url = slug,
            cover = coverUrl,
            courseContent = content,
            colorPlaceHolder = cover_pattern,
            purchasedByUser = enrolled,
            isGuidedProject = isGuidedProject,
            loggedHomeCoverUrl = loggedHomeCoverUrl,
            teacher = teacher,
            teachers = teachers
        )
    }
}
