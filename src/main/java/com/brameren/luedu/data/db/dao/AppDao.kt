/*
 * Imports and reads the reference data kept in Realm: question categories, subjects, subject
 * classes, questions and a database version record. Each method opens its own Realm instance from
 * the injected configuration and closes it before returning, so no handle is held between calls.
 * Reads go through copyFromRealm, so callers get detached objects that remain usable after the
 * instance is closed.
 */
package com.brameren.luedu.data.db.dao

import com.brameren.luedu.core.logging.createLogger
import com.brameren.luedu.data.db.models.DatabaseVersionDB
import com.brameren.luedu.data.db.models.QuestionCategoryDB
import com.brameren.luedu.data.db.models.QuestionDB
import com.brameren.luedu.data.db.models.SubjectClassDB
import com.brameren.luedu.data.db.models.SubjectDB
import io.realm.Realm
import io.realm.RealmConfiguration
import org.slf4j.Logger

class AppDao(
    private val realmConfiguration: RealmConfiguration
) {

    private val logger: Logger = createLogger()

    /**
     * A null argument leaves that table untouched. A non-null one replaces its whole contents. All
     * five replacements share one transaction, so a single failed import undoes all of them and is
     * thrown to the caller.
     */
    fun insertAll(
        categoriesJson: String?,
        subjectsJson: String?,
        subjectClassesJson: String?,
        questionsJson: String?,
        dbVersionJson: String?
    ) {
        val realm = Realm.getInstance(realmConfiguration)
        // The transaction has to be open before the first delete, because Realm accepts writes
        // only inside a transaction.
        realm.beginTransaction()

        categoriesJson?.let {
            // Clearing the table first means rows missing from the new JSON are dropped rather
            // than merged with the old data.
            realm.delete(QuestionCategoryDB::class.java)
            try {
                realm.createAllFromJson(QuestionCategoryDB::class.java, it)
            } catch (e: Exception) {
                logger.error("Error importing categories", e)
                // Cancelling discards every delete and import made so far in this call, including
                // those for tables handled earlier. The instance is then released and the
                // exception rethrown.
                realm.cancelTransaction()
                realm.close()
                throw e
            }
        }

        subjectsJson?.let {
            realm.delete(SubjectDB::class.java)
            try {
                realm.createAllFromJson(SubjectDB::class.java, it)
            } catch (e: Exception) {
                logger.error("Error importing subjects", e)
                realm.cancelTransaction()
                realm.close()
                throw e
            }
        }

        subjectClassesJson?.let {
            realm.delete(SubjectClassDB::class.java)
            try {
                realm.createAllFromJson(SubjectClassDB::class.java, it)
            } catch (e: Exception) {
                logger.error("Error importing subject classes", e)
                realm.cancelTransaction()
                realm.close()
                throw e
            }
        }

        questionsJson?.let {
            realm.delete(QuestionDB::class.java)
            try {
                realm.createAllFromJson(QuestionDB::class.java, it)
            } catch (e: Exception) {
                logger.error("Error importing questions", e)
                realm.cancelTransaction()
                realm.close()
                throw e
            }
        }

        dbVersionJson?.let {
            realm.delete(DatabaseVersionDB::class.java)
            try {
                // createObjectFromJson reads a single JSON object rather than an array, so a
                // successful import leaves exactly one version row.
                realm.createObjectFromJson(DatabaseVersionDB::class.java, it)
            } catch (e: Exception) {
                logger.error("Error importing database version", e)
                realm.cancelTransaction()
                realm.close()
                throw e
            }
        }

        // Reached only when every non-null argument imported without error. If all five arguments
        // are null, an empty transaction is committed.
        realm.commitTransaction()
        realm.close()
    }

    fun currentDatabaseVersion(): DatabaseVersionDB {
        val realm = Realm.getInstance(realmConfiguration)
        val version = realm.where(DatabaseVersionDB::class.java).findAll()
        val list = realm.copyFromRealm(version)
        realm.close()
        // Only the first of the detached rows is used. An empty table, for example before any
        // import, yields a default-constructed DatabaseVersionDB instead of null.
        return list.firstOrNull() ?: DatabaseVersionDB()
    }

    fun updateDatabaseVersion(value: DatabaseVersionDB) {
        val realm = Realm.getInstance(realmConfiguration)
        realm.executeTransaction {
            // If the model has a primary key, insertOrUpdate overwrites the stored row that has
            // the same key; otherwise it adds a row.
            realm.insertOrUpdate(value)
        }
        realm.close()

    }
}
