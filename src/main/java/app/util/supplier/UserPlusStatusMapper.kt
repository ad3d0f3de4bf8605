/*
 * Builds a UserPlusStatus from a loaded user; because a user object exists, the status is always
 * marked as logged in.
 */
package app.util.supplier

import app.course.mapping.orFalse
import app.util.unboxOrZero
import io.reactivex.rxjava3.functions.Function
import user.User2

object UserPlusStatusMapper : Function<User2, UserPlusRepository.UserPlusStatus> {
    /** The mapper itself, under the name the purchase state reads it by. */
    val instance: UserPlusStatusMapper get() = this

    /**
     * The trialist flag negates isPlusNotFree, so isPlusNotFree = false gives true, while a null
     * value stays null through ?.not() until orFalse.
     */
    override fun apply(value: User2) = UserPlusRepository.UserPlusStatus(
        isPlus = value.isPlus.orFalse(),
        isPlusFreeTrialist = (value.isPlusNotFree?.not()).orFalse(),
        isPlusFreeRecently = value.isPlusFreeRecently.orFalse(),
        plusPendingCreditsQuantity = value.plusPendingCredits.unboxOrZero(),
        isUserLoggedIn = true,
    )
}
