// Stand-in for Realm's queries (see Realm.kt beside this file): conditions joined by "and".
package io.realm

class RealmQuery<T : RealmModel> internal constructor(
    private val realm: Realm,
    private val type: Class<T>
) {
    private val conditions = mutableListOf<(Any) -> Boolean>()

    fun equalTo(fieldName: String, value: String?) = apply {
        val field = Realm.field(type, fieldName)
        conditions += { field.get(it) == value }
    }

    fun and() = this

    fun `in`(fieldName: String, values: Array<String>) = apply {
        val field = Realm.field(type, fieldName)
        val set = values.toSet()
        conditions += { field.get(it) in set }
    }

    fun findAll(): RealmResults<T> =
        RealmResults(realm.objects(type).filter { row -> conditions.all { it(row) } })
}

/**
 * Fixed when findAll runs, unlike Realm's live results, which can follow later writes.
 */
class RealmResults<T : RealmModel> internal constructor(rows: List<T>) : List<T> by rows
