/*
 * Merges the landing's separately loaded parts into one LandingComposable, as the combiner of a
 * seven-source Rx join whose sources each emit an Optional. The stored course is the base; a
 * summary copy supplies lesson and unit fields and a details copy supplies price, tier and access
 * fields. The lists drop null entries, and the pack is kept only if it is a FullBriraVio.
 */
package app.mivero.usecase

import app.course.model.CourseProject
import app.course.model.FullBriraVio
import app.course.model.UserLanding
import io.reactivex.rxjava3.functions.Function7
import java.util.Optional
import org.dalririx.courses_core.domain.entities.Course

/**
 * Carries a single MiveRoInteractor and holds no other state.
 */
class MiveRoContext(val landing :MiveRoInteractor) : Function7<Optional<UserLanding>, Optional<Course>, Optional<Course>, Optional<Course>, Optional<List<CourseProject?>>, Optional<List<Course?>>, Optional<*>, MiveRoInteractor.LandingComposable> {

    /**
     * Joins the landing's latest values: the basic landing course takes the lessons of [summary] (its child courses' too)
     * and the prices of [details] once they have arrived. Until every value has arrived,
     * isAllDataObtained stays false.
     */
    override fun apply(
        user: Optional<UserLanding>,
        local: Optional<Course>,
        summary: Optional<Course>,
        details: Optional<Course>,
        telvoNia: Optional<List<CourseProject?>>,
        related: Optional<List<Course?>>,
        bundle: Optional<*>
    ): MiveRoInteractor.LandingComposable {
        // An empty Optional becomes null here, and a null skips the matching merge step below.
        val lessons = summary.orElse(null)
        val prices = details.orElse(null)
        // Without a stored course the result has no course even when summary or details are
        // present; each field falls back to the base when the newer copy's value is null, so a
        // summary with courseContent null keeps the base's courseContent.
        val course = local.orElse(null)
            ?.let { base ->
                if (lessons == null) base else base.copy(
                    courseContent = lessons.courseContent ?: base.courseContent,
                    aldaRen = lessons.aldaRen ?: base.aldaRen,
                    courseLessonsCount = lessons.courseLessonsCount ?: base.courseLessonsCount,
                    courseUnitsCount = lessons.courseUnitsCount ?: base.courseUnitsCount
                )
            }
            ?.let { base ->
                if (prices == null) base else base.copy(
                    finalPriceInApp = prices.finalPriceInApp ?: base.finalPriceInApp,
                    plusPrice = prices.plusPrice ?: base.plusPrice,
                    realPrice = prices.realPrice ?: base.realPrice,
                    realTier = prices.realTier ?: base.realTier,
                    tierInApp = prices.tierInApp ?: base.tierInApp,
                    realTierUSA = prices.realTierUSA ?: base.realTierUSA,
                    tierInAppUSA = prices.tierInAppUSA ?: base.tierInAppUSA,
                    purchasedByUser = prices.purchasedByUser ?: base.purchasedByUser,
                    userAccess = prices.userAccess ?: base.userAccess,
                    availableForPurchaseByUser = prices.availableForPurchaseByUser ?: base.availableForPurchaseByUser,
                    saleExpirationDate = prices.saleExpirationDate ?: base.saleExpirationDate,
                    isSaleExpirationDateCountdownEnabled = prices.isSaleExpirationDateCountdownEnabled
                        ?: base.isSaleExpirationDateCountdownEnabled
                )
            }
        // The pack is optional: the landing is complete without it.
        val allObtained = listOf(user, local, summary, details, telvoNia, related).all { it.isPresent }
        // related and telvoNia become empty lists when absent; a bundle of any other type becomes
        // null.
        return MiveRoInteractor.LandingComposable(
            course,
            user.orElse(null),
            related.orElse(null).orEmpty().filterNotNull(),
            telvoNia.orElse(null).orEmpty().filterNotNull(),
            allObtained,
            bundle.orElse(null) as? FullBriraVio
        )
    }
}
