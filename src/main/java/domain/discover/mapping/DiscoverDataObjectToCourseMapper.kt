/*
 * Copies a discover item's fields into a Course, mostly one to one under renamed keys such as link
 * to url, baseTier to tierInApp and coverColor to colorPlaceHolder.
 */
package domain.discover.mapping

import app.remote.dto.DiscoverDataObject
import app.util.unboxOrZero
import time.FutureTimestampOrNullMapper
import org.dalririx.courses_core.domain.entities.Course
import org.dalririx.courses_core.domain.entities.Teacher

class DiscoverDataObjectToCourseMapper(
    private val futureTimestampOrNullMapper: FutureTimestampOrNullMapper
) {

    /**
     * The id goes through unboxOrZero. The teacher is rebuilt from its name or permalink alone, so
     * a null teacher still gives a Teacher, with a null name. openForPlusUntil is passed through
     * FutureTimestampOrNullMapper rather than copied.
     */
    fun map(discoverDataObject: DiscoverDataObject): Course = Course(
        id = discoverDataObject.id.unboxOrZero(),
        title = discoverDataObject.title,
        isTopSales = discoverDataObject.isTopSales,
        url = discoverDataObject.link,
        votesUpCount = discoverDataObject.votesUpCount,
        purchasesCount = discoverDataObject.purchasesCount,
        votesUpRate = discoverDataObject.votesUpRate,
        realTier = discoverDataObject.realTier,
        tierInApp = discoverDataObject.baseTier,
        cover = discoverDataObject.coverUrl,
        colorPlaceHolder = discoverDataObject.coverColor,
        teacher = Teacher(
            fullNameOrPermalink = discoverDataObject.teacher?.fullNameOrPermalink
        ),
        overallVideoDuration = discoverDataObject.overallVideoDuration,
        aasmState = discoverDataObject.aasmState,
        startsAt = discoverDataObject.startsAt,
        isBasic = discoverDataObject.basic,
        openForPlusUntil = futureTimestampOrNullMapper.map(discoverDataObject.openForPlusV2Until)
    )
}
