package app.purchase.viewmodel

import app.util.supplier.UserPlusRepository.UserPlusStatus

/**
 * Combines the credits-pending flag and the Plus status into one Wa.o_2, flag first.
 */
class PlusStatusCombiner : ua.c_2<Boolean, UserPlusStatus, Wa.o_2<Boolean, UserPlusStatus>> {
    companion object {
        val instance = PlusStatusCombiner()
    }

    override fun g(t1: Boolean, t2: UserPlusStatus) = Wa.o_2(t1, t2)
}
