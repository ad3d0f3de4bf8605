package callbacks

import app.subscription3.SubscriptionDependencies
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import projects3.ProjectMenuBinding
import user.User

/**
 * A function bound to [target]; [kind] picks what it does. Kind 19: for the signed-in user, the
 * Plus subscription is read and paired as (user id, subscription id); a user without a
 * subscription fails the chain.
 */
class BoundCallback(@JvmField val target: Any?, @JvmField val kind: Int) : Function<User, Single<Pair<String, String>>> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(user: User): Single<Pair<String, String>> = when (kind) {
        else -> {
            val useCase = target as SubscriptionDependencies
            useCase.subscriptionsRepository.findCourse(user.id.orEmpty())
                .map { status -> ProjectMenuBinding(0, user, useCase, false).apply(status) as Pair<String, String> }
        }
    }
}
