package lists.data

import app.adapters.CallbackDispatcher
import io.reactivex.rxjava3.functions.Function

/** The source of a user's course lists. */
interface ListsRepository {
    /** Turns a lists response into the user's lists (kind 16 of [CallbackDispatcher]). */
    val mapper: Function<Any?, Any?> get() = CallbackDispatcher(this, 16)
}
