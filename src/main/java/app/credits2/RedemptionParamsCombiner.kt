package app.credits2

import app.credits.CreditRedemptionParams
import io.reactivex.rxjava3.functions.BiFunction
import org.dalririx.courses_core.domain.entities.Course
import user.User2

/**
 * Joins the user and the course into the credit redemption's params; the user's pending Plus
 * credits (0 when unknown) are the available credits.
 */
class RedemptionParamsCombiner(val useCase: RedeemCreditUseCase) : BiFunction<User2, Course, CreditRedemptionParams> {

    override fun apply(user: User2, course: Course): CreditRedemptionParams =
        useCase.courseToCreditRedemptionParamsMapper.createProduct(course, user.plusPendingCredits ?: 0)
}
