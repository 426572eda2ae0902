/*
 * Persists and reads SubjectDB rows through Realm, using a fresh instance per call that is closed
 * before the method returns. Every write is wrapped in executeTransaction, so a failing insert or
 * JSON import commits nothing. findAll detaches the rows it reads.
 */
package com.brameren.luedu.data.db.dao

import com.brameren.luedu.data.db.models.SubjectDB
import io.realm.Realm
import io.realm.RealmConfiguration

class SubjectsDao(
    private val realmConfiguration: RealmConfiguration
) : BaseDao<SubjectDB> {

    override fun insert(value: SubjectDB) {
        val realm = Realm.getInstance(realmConfiguration)
        realm.executeTransaction {
            realm.insertOrUpdate(value)
        }
        realm.close()
    }

    override fun insertAll(values: Collection<SubjectDB>) {
        val realm = Realm.getInstance(realmConfiguration)
        realm.executeTransaction {
            // Unlike the import in AppDao, nothing is cleared first, so subjects not included in
            // values stay stored.
            realm.insertOrUpdate(values)
        }
        realm.close()
    }

    override fun createAllFromJson(json: String) {
        val realm = Realm.getInstance(realmConfiguration)
        try {
            realm.executeTransaction {
                realm.createAllFromJson(SubjectDB::class.java, json)
            }
        } finally {
            realm.close()
        }
    }

    override fun findAll(): List<SubjectDB> {
        val realm = Realm.getInstance(realmConfiguration)
        val results = realm.where(SubjectDB::class.java).findAll()
        // copyFromRealm produces unmanaged objects, which is why the list can still be read after
        // the close below.
        val list = realm.copyFromRealm(results)
        realm.close()
        return list
    }
}
