package app.callbacks

import app.confirmation.state.PendingConfirmationState
import auth3.AccountConfirmationViewModel
import io.reactivex.rxjava3.functions.Consumer
import io.realm.RealmQuery

/**
 * A callback switched on [kind]; [target] must have the type that kind casts to.
 * Kind 20: the confirmation mail's request was subscribed to, so its state turns pending.
 * Kind 22: narrows a Realm query to the ids in [target] (course ids as Strings, matched against the Int primary key).
 */
@Suppress("UNCHECKED_CAST")
class DispatchingCallback(@JvmField val target: Any?, @JvmField val kind: Int) :
    Consumer<Any?>, (RealmQuery<*>) -> Any? {

    override fun accept(value: Any?) {
        when (kind) {
            20 -> (target as AccountConfirmationViewModel).setConfirmation(PendingConfirmationState)
        }
    }

    override fun invoke(query: RealmQuery<*>): Any? = when (kind) {
        22 -> query.`in`("id", (target as List<String>).map { it.toInt() }.toTypedArray())
        else -> Unit
    }
}
