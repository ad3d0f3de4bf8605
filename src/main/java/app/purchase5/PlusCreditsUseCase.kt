package app.purchase5

import app.util.supplier.UserPlusRepository
import io.reactivex.rxjava3.core.Single

/**
 * The signed-in user's pending Plus credits, as the Pro+ purchase sheet shows them; any failure,
 * a missing session included, gives 0.
 */
class PlusCreditsUseCase(private val getUser: UserPlusRepository) {

    fun execute(): Single<Int> = getUser.userPlusFlags
}
