// Stand-in for Realm Java's model base class (io.realm:realm-android-library), which cannot run on the JVM: part of
// a small in-memory Realm, see Realm.kt. An object stays valid until it is deleted from the realm that holds it.
package io.realm

abstract class RealmObject : RealmModel {

    init {
        RealmStore.registerModelClass(javaClass)
    }

    @Transient
    internal var deleted = false

    fun isValid(): Boolean = !deleted

    companion object {
        @JvmStatic
        fun isValid(obj: RealmModel?): Boolean = obj != null && !(obj is RealmObject && obj.deleted)
    }
}
