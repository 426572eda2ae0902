/*
 * Common insert, JSON import and read operations that each Realm model DAO implements.
 */
package com.brameren.luedu.data.db.dao

import io.realm.RealmModel

interface BaseDao<T : RealmModel> {

    fun insert(value: T)

    fun insertAll(values: Collection<T>)

    fun createAllFromJson(json: String)

    fun findAll(): List<T>
}
