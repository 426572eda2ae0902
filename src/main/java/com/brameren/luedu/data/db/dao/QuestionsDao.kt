/*
 * Stores and queries QuestionDB rows in Realm, opening one instance per call and closing it before
 * returning. Writes are wrapped in executeTransaction, and a JSON import that throws is rolled
 * back. The two findAll variants copy their results out of Realm, either for the whole table or
 * filtered by level and an optional set of subject classes.
 */
package com.brameren.luedu.data.db.dao

import com.brameren.luedu.data.db.models.QuestionDB
import io.realm.Realm
import io.realm.RealmConfiguration

class QuestionsDao(private val realmConfiguration: RealmConfiguration) : BaseDao<QuestionDB> {

    override fun insert(value: QuestionDB) {
        val realm = Realm.getInstance(realmConfiguration)
        realm.executeTransaction {
            realm.insertOrUpdate(value)
        }
        realm.close()
    }

    override fun insertAll(values: Collection<QuestionDB>) {
        val realm = Realm.getInstance(realmConfiguration)
        realm.executeTransaction {
            realm.insertOrUpdate(values)
        }
        realm.close()
    }

    override fun createAllFromJson(json: String) {
        val realm = Realm.getInstance(realmConfiguration)
        try {
            realm.executeTransaction {
                realm.createAllFromJson(QuestionDB::class.java, json)
            }
        } finally {
            realm.close()
        }
    }

    override fun findAll(): List<QuestionDB> {
        val realm = Realm.getInstance(realmConfiguration)
        val results = realm.where(QuestionDB::class.java).findAll()
        val list = realm.copyFromRealm(results)
        realm.close()
        return list
    }

    /**
     * The level must match exactly. subjectClassIds narrows the result only when it is non-empty.
     */
    fun findAll(level: String, subjectClassIds: List<String>): List<QuestionDB> {
        val realm = Realm.getInstance(realmConfiguration)
        val query = realm.where(QuestionDB::class.java)
            .equalTo("level", level)

        // With level "B", an empty list returns every level-B question, while ["c1","c2"] keeps
        // only level-B questions whose subjectClassId is c1 or c2.
        if (subjectClassIds.isNotEmpty()) {
            // The query builder is changed in place here, so the result does not need to be
            // reassigned to query.
            query.and().`in`("subjectClassId", subjectClassIds.toTypedArray())
        }

        val results = query.findAll()
        // The copy is required because managed results become unusable once the instance is closed
        // on the next line.
        val list = realm.copyFromRealm(results)
        realm.close()
        return list
    }
}
