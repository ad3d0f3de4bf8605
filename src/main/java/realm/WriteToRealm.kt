package realm

import app.support.observeFlagged
import io.realm.RealmObject
import io.reactivex.rxjava3.core.Single

/** Saves [model] (updating a stored one with the same key when [update]) and emits it. */
fun <T : RealmObject> writeToRealm(model: T, update: Boolean): Single<T> = observeFlagged(model, update)
