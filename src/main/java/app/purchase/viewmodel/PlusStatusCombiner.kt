package app.purchase.viewmodel

import app.util.supplier.UserPlusRepository.UserPlusStatus
import io.reactivex.rxjava3.functions.BiFunction

/**
 * Combines the credits-pending flag and the Plus status into one Pair, flag first.
 */
class PlusStatusCombiner : BiFunction<Boolean, UserPlusStatus, Pair<Boolean, UserPlusStatus>> {
    companion object {
        val instance = PlusStatusCombiner()
    }

    override fun apply(t1: Boolean, t2: UserPlusStatus) = Pair(t1, t2)
}
