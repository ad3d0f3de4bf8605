// Part of the stand-in for Realm Java (see Realm.kt): a filter over the rows of one class, evaluated when it is run.
// Conditions are ANDed unless or() separates them; beginGroup()/endGroup() nest them. Field names may follow links
// with dots ("title.en").
package io.realm

class RealmQuery<E> internal constructor(
    private val realm: BaseRealm,
    val className: String,
    private val source: (String) -> List<E>,
) {
    /** One level of grouping: its conditions are ANDed within each alternative, and the alternatives ORed. */
    private class Group {
        val alternatives = arrayListOf(ArrayList<(Any) -> Boolean>())

        fun matches(row: Any): Boolean {
            val used = alternatives.filter { it.isNotEmpty() }
            return used.isEmpty() || used.any { alternative -> alternative.all { it(row) } }
        }
    }

    private val groups = ArrayList<Group>().apply { add(Group()) }

    fun beginGroup(): RealmQuery<E> {
        groups.add(Group())
        return this
    }

    fun endGroup(): RealmQuery<E> {
        check(groups.size > 1) { "endGroup() without a matching beginGroup()" }
        val group = groups.removeAt(groups.lastIndex)
        groups.last().alternatives.last().add { row -> group.matches(row) }
        return this
    }

    fun or(): RealmQuery<E> {
        groups.last().alternatives.add(ArrayList())
        return this
    }

    fun and(): RealmQuery<E> = this

    fun equalTo(fieldName: String, value: String?, casing: Case = Case.SENSITIVE): RealmQuery<E> =
        where(fieldName) { textEquals(it, value, casing) }

    fun equalTo(fieldName: String, value: Int?): RealmQuery<E> = where(fieldName) { sameValue(it, value) }

    fun equalTo(fieldName: String, value: Long?): RealmQuery<E> = where(fieldName) { sameValue(it, value) }

    fun equalTo(fieldName: String, value: Boolean?): RealmQuery<E> = where(fieldName) { it == value }

    fun `in`(fieldName: String, values: Array<out String?>, casing: Case = Case.SENSITIVE): RealmQuery<E> =
        where(fieldName) { field -> values.any { textEquals(field, it, casing) } }

    fun `in`(fieldName: String, values: Array<out Int?>): RealmQuery<E> =
        where(fieldName) { field -> values.any { sameValue(field, it) } }

    fun contains(fieldName: String, value: String, casing: Case = Case.SENSITIVE): RealmQuery<E> =
        where(fieldName) { it is String && it.contains(value, ignoreCase = casing == Case.INSENSITIVE) }

    /**
     * This stub filters the rows once, at this call, unlike Realm, whose results update themselves
     * as the realm changes.
     */
    fun findAll(): RealmResults<E> {
        realm.checkIfValid()
        check(groups.size == 1) { "Missing endGroup() in the query" }
        return RealmResults(realm, className, source(className).filter { groups.first().matches(rowOf(it)) })
    }

    fun findFirst(): E? = findAll().firstOrNull()

    fun count(): Long = findAll().size.toLong()

    fun max(fieldName: String): Number? =
        findAll().mapNotNull { valueAt(rowOf(it), fieldName) as Number? }.maxByOrNull { it.toDouble() }

    /**
     * A wrong field name fails only when a row is tested, so a class with no rows gives no error;
     * Realm rejects it when the condition is added.
     */
    private fun where(fieldName: String, test: (Any?) -> Boolean): RealmQuery<E> {
        groups.last().alternatives.last().add { row -> test(valueAt(row, fieldName)) }
        return this
    }

    private fun rowOf(item: E): Any = (item as? DynamicRealmObject)?.row ?: item as Any

    private fun valueAt(row: Any, path: String): Any? {
        var value: Any? = row
        for (name in path.split('.')) {
            val current = value ?: return null
            value = RealmStore.field(current, name).get(current)
        }
        return value
    }

    private fun textEquals(field: Any?, value: String?, casing: Case): Boolean =
        if (field == null || value == null) field == value else field is String && field.equals(value, casing == Case.INSENSITIVE)

    private fun sameValue(field: Any?, value: Number?): Boolean =
        if (field == null || value == null) field == value else field is Number && field.toLong() == value.toLong()
}
