package app.realm

import io.realm.RealmObject
import java.util.concurrent.Callable

/**
 * Returns unmanaged copies of every stored entry of the [model]'s type.
 */
class ObserveRealmFlow(model: RealmObject) : Callable<ArrayList<*>> by FindAllTask(model, {})
