package viewmodel

import io.reactivex.rxjava3.functions.Predicate

/** Passes on only a true "is a Plus user" flag. */
object IsPlusUserMapper : Predicate<Boolean> {
    override fun test(isPlusUser: Boolean): Boolean = isPlusUser
}
