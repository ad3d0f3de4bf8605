package syncfunctions

import io.reactivex.rxjava3.functions.BiFunction

/** Joins two results of a profile sync, chosen by kind: 8 (and any other) pairs the user with the profile. */
class ProfileZipper(private val owner: Any, private val kind: Int) : BiFunction<Any, Any, Any> {
    override fun apply(user: Any, profile: Any): Any = when (kind) {
        else -> Pair(user, profile)
    }
}
