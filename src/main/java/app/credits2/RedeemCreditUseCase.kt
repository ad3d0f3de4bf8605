package app.credits2

import app.courses.api.CourseRepository
import app.courses.mapper.CourseProductMapper
import app.util.supplier.UserPlusRepository

/**
 * Holds the collaborators read by CourseToParamsMapper and defines no behaviour itself.
 */
class RedeemCreditUseCase(
    val getUser: UserPlusRepository,
    val courseRepository: CourseRepository,
    val courseToCreditRedemptionParamsMapper: CourseProductMapper
) {

    data class Params(
        val courseId: Int
    )

    /** The params, under the name the redemption view model builds them by. */
    typealias RedeemParams = Params

    /** The user source, under the name the redemption view model reads it by. */
    val userRepository: UserPlusRepository get() = getUser
}
