package Bq

import account.AccountViewModel
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/** A step of a profile sync, chosen by kind: 7 (and any other) saves the profile paired with its user. */
class SyncFunction(private val sync: AccountViewModel.ProfileSync, private val kind: Int) : Function<Any, Single<Any>> {
    override fun apply(userAndProfile: Any): Single<Any> = when (kind) {
        else -> {
            val (user, profile) = userAndProfile as Pair<*, *>
            sync.save(user!!, profile!!)
        }
    }
}
