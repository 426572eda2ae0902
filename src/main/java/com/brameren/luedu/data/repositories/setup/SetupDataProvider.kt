/*
 * Seeds the local database from bundled JSON assets when the assets carry a newer data version
 * than the database. importDatabase zips the two version reads, runs the import only if it is
 * needed, and wraps the outcome in a Result. Errors are logged and turned into a failure Result
 * instead of being propagated. The version loaders and the import catch their own exceptions and
 * emit fallback values.
 */
package com.brameren.luedu.data.repositories.setup

import com.squareup.moshi.Moshi
import com.brameren.luedu.core.logging.createLogger
import com.brameren.luedu.core.rx.safeOnSuccess
import com.brameren.luedu.data.db.dao.AppDao
import com.brameren.luedu.data.models.question.DatabaseVersionDTO
import com.brameren.luedu.data.repositories.questions.QuestionMapper
import com.brameren.luedu.data.storage.AppAssets
import com.brameren.luedu.domain.entity.questions.DatabaseVersion
import com.brameren.luedu.domain.repository.SetupRepository

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction

import org.slf4j.Logger

class SetupDataProvider(
    private val assets: AppAssets,
    private val appDao: AppDao,
    private val questionMapper: QuestionMapper,
    private val moshi: Moshi
) : SetupRepository {

    companion object {
        private const val DB_VERSION = "mongo/db_version.json"
        private const val QUESTIONS_JSON = "mongo/questions.json"
        private const val QUESTION_CATEGORIES_JSON = "mongo/categories.json"
        private const val SUBJECTS_JSON = "mongo/subjects.json"
        private const val SUBJECT_CLASSES_JSON = "mongo/subject_classes.json"
    }

    private val logger: Logger = createLogger()

    private val databaseVersionAdapter by lazy { moshi.adapter(DatabaseVersionDTO::class.java) }

    /**
     * Returns success(true) both when the import ran and when it was skipped. Only a false import
     * result or an upstream error produces a failure.
     */
    override fun importDatabase(): Single<Result<Boolean>> = checkIfImportNeeded()
        .flatMap { updateNeeded ->
            if (updateNeeded) {
                logger.debug("Db version not same - initial import needed")
                doImportDatabase().map { imported ->
                    if (imported) Result.success(true) else Result.failure(IllegalStateException("Import failed"))
                }
            } else {
                logger.debug("Db version same - skip initial import")
                Single.just(Result.success(true))
            }
        }
        .doOnError { logger.error("Error running setup", it) }
        .onErrorReturn { Result.failure(it) }

    /**
     * The import is needed if any of the four component versions in the assets is strictly greater
     * than in the database. For example, an asset question version of 3 against 2 in the database
     * triggers it even if the rest match.
     */
    private fun checkIfImportNeeded(): Single<Boolean> = Single.zip(
        loadDatabaseVersionFromAssets(),
        loadDatabaseVersionFromDb(),
        BiFunction { assetsVersion, dbVersion ->
            assetsVersion.categoryVersion > dbVersion.categoryVersion ||
                    assetsVersion.subjectVersion > dbVersion.subjectVersion ||
                    assetsVersion.subjectClassVersion > dbVersion.subjectClassVersion ||
                    assetsVersion.questionVersion > dbVersion.questionVersion
        }
    )

    private fun loadDatabaseVersionFromAssets() : Single<DatabaseVersion> =
        Single.create { emitter ->
            try {
                val json = assets.loadJson(DB_VERSION)
                val dbResponse = checkNotNull(databaseVersionAdapter.fromJson(json))
                dbResponse
                    .let { questionMapper.databaseVersionDTOToEntity(it) }
                    .let { emitter.safeOnSuccess(it) }
            } catch (e: Exception) {
                logger.error("Error fetching last DB version from assets", e)
                // A failed read emits a default-constructed DatabaseVersion instead of an error,
                // so the comparison runs against its default field values.
                emitter.safeOnSuccess(DatabaseVersion())
            }
        }

    private fun loadDatabaseVersionFromDb() : Single<DatabaseVersion> =
        Single.create { emitter ->
            try {
                appDao.currentDatabaseVersion()
                    .let { questionMapper.databaseVersionDbToEntity(it) }
                    .let { emitter.safeOnSuccess(it) }
            } catch (e: Exception) {
                logger.error("Error fetching last DB version from db", e)
                // The database side uses the same fallback, so the outcome then depends on how the
                // asset versions compare with those defaults.
                emitter.safeOnSuccess(DatabaseVersion())
            }
        }



    /**
     * All five asset files are read before the database is touched, so a failed read stops the
     * import before insertAll runs. The version JSON is passed along with the data.
     */
    private fun doImportDatabase(): Single<Boolean> = Single.create { emitter ->
        try {
            val categories = assets.loadJson(QUESTION_CATEGORIES_JSON)
            val subjects = assets.loadJson(SUBJECTS_JSON)
            val subjectClasses = assets.loadJson(SUBJECT_CLASSES_JSON)
            val questions = assets.loadJson(QUESTIONS_JSON)
            val dbVersion = assets.loadJson(DB_VERSION)
            appDao.insertAll(categories, subjects, subjectClasses, questions, dbVersion)
            emitter.safeOnSuccess(true)
        } catch (e: Exception) {
            logger.error("Error importing database", e)
            // A false result here becomes a failure Result holding an IllegalStateException in
            // importDatabase.
            emitter.safeOnSuccess(false)
        }
    }

}
