package app.realm.extensions

import io.realm.Realm
import io.realm.RealmModel
import io.realm.annotations.RealmClass

/**
 * Runs [block] in one write transaction of [realm] and closes the realm when it ends, whether the
 * block returns or throws.
 */
fun useRealm(realm: Realm, block: (Realm) -> Unit) {
    realm.use { it.transaction(block) }
}

/**
 * Runs [block] in one write transaction of this realm; the realm stays open.
 */
fun Realm.transaction(block: (Realm) -> Unit) {
    executeTransaction { block(it) }
}

/**
 * Whether the model's class carries Realm's [RealmClass] annotation.
 */
fun hasRealmClassAnnotation(model: Any): Boolean =
    model::class.java.isAnnotationPresent(RealmClass::class.java)

/**
 * Whether the schema of [realm] gives this model's class a primary key.
 */
fun RealmModel.hasPrimaryKey(realm: Realm): Boolean =
    realm.schema.get(this::class.java.simpleName)?.hasPrimaryKey() == true

/**
 * Gives each object of [models] whose primary key is still unset the next free Long key: the
 * stored maximum plus one, counting up along the list.
 */
fun <T : RealmModel> assignPrimaryKeys(models: List<T>, realm: Realm) {
    val first = models.firstOrNull() ?: return
    val keyName = realm.schema.get(first::class.java.simpleName)?.takeIf { it.hasPrimaryKey() }?.getPrimaryKey() ?: return
    var nextKey = (realm.where(first::class.java).max(keyName)?.toLong() ?: 0L) + 1
    for (model in models) {
        val field = model::class.java.getDeclaredField(keyName)
        val wasAccessible = field.isAccessible
        field.isAccessible = true
        try {
            if (field[model] == null) {
                field[model] = nextKey++
            }
        } catch (e: IllegalArgumentException) {
            throw IllegalArgumentException("Primary key field $keyName must be of type Long to set a primary key automatically")
        } finally {
            field.isAccessible = wasAccessible
        }
    }
}
