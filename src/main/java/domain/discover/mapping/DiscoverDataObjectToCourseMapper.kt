package domain.discover.mapping

import app.remote.dto.DiscoverDataObject
import app.util.unboxOrZero
import at.FutureTimestampOrNullMapper
import org.dalririx.courses_core.domain.entities.Course
import org.dalririx.courses_core.domain.entities.Teacher

class DiscoverDataObjectToCourseMapper(
    private val futureTimestampOrNullMapper: FutureTimestampOrNullMapper
) {

    /**
     * Copies fields one to one, except the id, the teacher and the plus-availability timestamp.
     */
    fun map(discoverDataObject: DiscoverDataObject): Course = Course(
        id = discoverDataObject.id.unboxOrZero(),
        title = discoverDataObject.title,
        isTopSales = discoverDataObject.isTopSales,
        link = discoverDataObject.link,
        votesUpCount = discoverDataObject.votesUpCount,
        purchasesCount = discoverDataObject.purchasesCount,
        votesUpRate = discoverDataObject.votesUpRate,
        realTier = discoverDataObject.realTier,
        baseTier = discoverDataObject.baseTier,
        isNew = discoverDataObject.isNew,
        coverUrl = discoverDataObject.coverUrl,
        coverColor = discoverDataObject.coverColor,
        teacher = Teacher(
            fullNameOrPermalink = discoverDataObject.teacher?.fullNameOrPermalink
        ),
        overallVideoDuration = discoverDataObject.overallVideoDuration,
        aasmState = discoverDataObject.aasmState,
        startsAt = discoverDataObject.startsAt,
        creditsToRedeem = discoverDataObject.creditsToRedeem,
        isBasic = discoverDataObject.basic,
        openForPlusV2Until = futureTimestampOrNullMapper.map(discoverDataObject.openForPlusV2Until)
    )
}
