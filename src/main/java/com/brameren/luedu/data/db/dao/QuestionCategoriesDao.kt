/*
 * Stores and reads QuestionCategoryDB rows in Realm, opening a short-lived instance for each call.
 * Writes run inside executeTransaction, which commits when the block returns and cancels when it
 * throws. findAll returns detached copies that outlive the closed instance.
 */
package com.brameren.luedu.data.db.dao

import com.brameren.luedu.data.db.models.QuestionCategoryDB
import io.realm.Realm
import io.realm.RealmConfiguration

class QuestionCategoriesDao(
    private val realmConfiguration: RealmConfiguration
) : BaseDao<QuestionCategoryDB> {

    override fun insert(value: QuestionCategoryDB) {
        val realm = Realm.getInstance(realmConfiguration)
        realm.executeTransaction {
            realm.insertOrUpdate(value)
        }
        realm.close()
    }

    override fun insertAll(values: Collection<QuestionCategoryDB>) {
        val realm = Realm.getInstance(realmConfiguration)
        realm.executeTransaction {
            // Nothing is deleted first, so stored categories that are absent from values remain.
            realm.insertOrUpdate(values)
        }
        realm.close()
    }

    override fun createAllFromJson(json: String) {
        val realm = Realm.getInstance(realmConfiguration)
        try {
            realm.executeTransaction {
                realm.createAllFromJson(QuestionCategoryDB::class.java, json)
            }
        } finally {
            // The finally block closes the instance even when the JSON import throws, and the
            // exception still reaches the caller.
            realm.close()
        }
    }

    override fun findAll(): List<QuestionCategoryDB> {
        val realm = Realm.getInstance(realmConfiguration)
        val results = realm.where(QuestionCategoryDB::class.java).findAll()
        val list = realm.copyFromRealm(results)
        realm.close()
        return list
    }
}
