/*
 * Implements the questions repository by pairing remote API calls with local DAO reads, each
 * exposed as an RxJava Single that carries a Kotlin Result. The update check compares the server's
 * database version with the locally stored one and reports which tables are newer. After a
 * successful check, a flag is cleared so later checks skip the network unless forced. Local loads
 * run DAO queries inside Single.create, map rows through QuestionMapper and turn exceptions into
 * Result.failure. Download methods hand back the raw ResponseBody wrapped in Result.
 */
package com.brameren.luedu.data.repositories.questions

import com.brameren.luedu.core.logging.createLogger
import com.brameren.luedu.core.rx.safeOnSuccess
import com.brameren.luedu.data.db.dao.AppDao
import com.brameren.luedu.data.db.dao.QuestionCategoriesDao
import com.brameren.luedu.data.db.dao.QuestionsDao
import com.brameren.luedu.data.db.dao.SubjectClassesDao
import com.brameren.luedu.data.db.dao.SubjectsDao
import com.brameren.luedu.data.network.api.DownloadApi
import com.brameren.luedu.data.network.api.QuestionsApi
import com.brameren.luedu.domain.entity.questions.DatabaseUpdate
import com.brameren.luedu.domain.entity.questions.DatabaseVersion
import com.brameren.luedu.domain.entity.questions.Question
import com.brameren.luedu.domain.entity.questions.QuestionCategory
import com.brameren.luedu.domain.entity.questions.Subject
import com.brameren.luedu.domain.entity.questions.SubjectClass
import com.brameren.luedu.domain.repository.QuestionsRepository

import io.reactivex.rxjava3.core.Single

import okhttp3.ResponseBody

class QuestionsDataSource(
    private val questionsApi: QuestionsApi,
    private val downloadApi: DownloadApi,
    private val appDao: AppDao,
    private val questionCategoriesDao: QuestionCategoriesDao,
    private val questionMapper: QuestionMapper,
    private val classesDao: SubjectClassesDao,
    private val subjectsDao: SubjectsDao,
    private val questionsDao: QuestionsDao
) : QuestionsRepository {

    private val logger = createLogger()

    /**
     * Per-instance state shared by every update check. It starts true so the first check queries
     * the server. It is set false only after a check whose Result is a success and is never set
     * back to true in this class, so later checks return SkipUpdate unless forceCheck is true.
     */
    private var shouldCheckDatabaseVersion = true

    /**
     * Checks if there is a new database version available. If it is. Returns the update needed to prepare
     * the database
     */
    override fun databaseUpdateAvailable(forceCheck: Boolean): Single<Result<DatabaseUpdate>> {
        // Single.just captures the value when databaseUpdateAvailable is called, not at
        // subscription. A Single built before an earlier check finishes still carries the old
        // flag. Example: flag true and forceCheck false give true, so the comparison runs.
        return Single.just(shouldCheckDatabaseVersion || forceCheck)
            .doOnSuccess {
                logger.debug("Should check DB version $it")
            }
            .flatMap { shouldCheck ->
                when (shouldCheck) {
                    true -> {
                        // zip waits for both versions and combines them only when both succeed.
                        // The local source falls back instead of erroring, so in practice only a
                        // remote error fails the zip. onErrorReturn then makes it Result.failure,
                        // the flag stays true, and the next call retries the server.
                        Single.zip(
                            loadDatabaseVersionFromRemote(),
                            loadDatabaseVersionFromDb()
                        ) { remote: DatabaseVersion, local: DatabaseVersion ->
                            when {
                                // The per-table flags use ">", so a remote version lower than the
                                // local one still gives PendingUpdate but with that flag false.
                                // Example: remote categoryVersion 3 and local 2 make
                                // updateCategories true, while equal subject versions leave
                                // updateSubjects false.
                                remote != local -> {
                                    DatabaseUpdate.PendingUpdate(
                                        version = remote,
                                        updateCategories = remote.categoryVersion > local.categoryVersion,
                                        updateSubjects = remote.subjectVersion > local.subjectVersion,
                                        updateSubjectClass = remote.subjectClassVersion > local.subjectClassVersion,
                                        updateQuestion = remote.questionVersion > local.questionVersion
                                    )
                                }
                                else -> DatabaseUpdate.NoUpdate
                            }
                        }.map<Result<DatabaseUpdate>> { Result.success(it) }
                            .onErrorReturn { Result.failure(it) }
                            .doOnSuccess { if (it.isSuccess) shouldCheckDatabaseVersion = false }
                    }
                    false -> {
                        // SkipUpdate means no comparison was made at all, unlike NoUpdate, which
                        // means both versions were compared and found equal.
                        Single.just(Result.success(DatabaseUpdate.SkipUpdate))
                    }
                }
            }
    }

    /** Retrieves the database version from api service */
    private fun loadDatabaseVersionFromRemote(): Single<DatabaseVersion> {
        // The DTO is mapped to the same entity type as the local version so the two can be
        // compared field by field in the zip.
        return questionsApi.offlineDatabaseVersion()
            .map { questionMapper.databaseVersionDTOToEntity(it) }
    }

    /** Retrieves the database version from local database */
    private fun loadDatabaseVersionFromDb(): Single<DatabaseVersion> {
        return Single.create { emitter ->
            try {
                // The DAO read and the mapping run synchronously on the subscribing thread. If
                // either throws, the catch below supplies a default DatabaseVersion instead of an
                // error. With that default as the local side, any difference from the remote
                // version produces PendingUpdate.
                val dbVersion = appDao.currentDatabaseVersion()
                emitter.safeOnSuccess(questionMapper.databaseVersionDbToEntity(dbVersion))
            } catch (e: Exception) {
                logger.error("Error fetching last DB version from db", e)

                // Falls back to the default version
                emitter.safeOnSuccess(DatabaseVersion())
            }
        }
    }

    /** Updates the db with new database version data */
    override fun updateDatabaseVersion(databaseVersion: DatabaseVersion): Single<Result<Boolean>> {
        return Single.create {
            try {
                val dbVersion = questionMapper.databaseVersionEntityToDb(databaseVersion)
                // The success value is always true. If the mapping or the DAO write throws, the
                // caught exception is returned inside Result.failure and the Single does not
                // error.
                appDao.updateDatabaseVersion(dbVersion)
                it.safeOnSuccess(Result.success(true))
            } catch (e: Exception) {
                logger.error("Error updating db version", e)
                it.safeOnSuccess(Result.failure(e))
            }
        }
    }

    /** Loads all question categories that are in local database */
    override fun loadQuestionCategories(): Single<Result<List<QuestionCategory>>> {
        return Single.create { emitter ->
            try {
                // The whole table is read and mapped in memory. A failure on any single row
                // discards the list and yields Result.failure.
                val categories = questionCategoriesDao
                    .findAll()
                    .map { questionMapper.questionCategoryDBToEntity(it) }

                emitter.safeOnSuccess(Result.success(categories))
            } catch (e: Exception) {
                createLogger().error("Error loading question categories", e)
                emitter.safeOnSuccess(Result.failure(e))
            }
        }
    }

    /** Downloads category data from api server */
    override fun downloadQuestionCategories(): Single<Result<ResponseBody>> {
        // The error is logged first and then converted, so subscribers receive a success emission
        // holding Result.failure rather than an onError signal.
        return downloadApi.downloadCategories()
            .map<Result<ResponseBody>> { Result.success(it) }
            .doOnError {
                logger.error("Error downloading categories", it)
            }
            .onErrorReturn {
                Result.failure(it)
            }
    }

    /** Loads all subjects classes that are in local database */
    override fun loadSubjectClasses(): Single<Result<List<SubjectClass>>> {
        return Single.create { emitter ->
            try {
                // Rows with a null subjectId are dropped before mapping, so the mapper only ever
                // receives classes that are linked to a subject.
                val subjectClasses: List<SubjectClass> = classesDao
                    .findAll()
                    .filter { it.subjectId != null }
                    .map { questionMapper.subjectClassDBToEntity(it) }

                emitter.safeOnSuccess(Result.success(subjectClasses))
            } catch (e: Exception) {
                createLogger().error("Error loading question categories", e)
                emitter.safeOnSuccess(Result.failure(e))
            }
        }
    }

    /** Downloads subject data from api server */
    override fun downloadSubjects(): Single<Result<ResponseBody>> {
        // There is no onErrorReturn here, so a failed download is logged and then reaches
        // subscribers as a stream error, not as Result.failure.
        return downloadApi.downloadSubjects()
            .map<Result<ResponseBody>> { Result.success(it) }
            .doOnError {
                logger.error("Error downloading subjects", it)
            }
    }

    /** Downloads subject class data from api server */
    override fun downloadSubjectClasses(): Single<Result<ResponseBody>> {
        // As with subjects, a failed download is logged and then passed on as a stream error.
        return downloadApi.downloadSubjectClass()
            .map<Result<ResponseBody>> { Result.success(it) }
            .doOnError {
                logger.error("Error downloading subject class", it)
            }
    }

    override fun loadCategoryClasses(categoryId: String): Single<Result<List<SubjectClass>>> {
        return Single.create { emitter ->
            try {
                // Both conditions must hold. Example: a row with categoryId equal to the argument
                // but a null subjectId is excluded, and so is a row with a subjectId but a
                // different categoryId.
                val subjectClasses: List<SubjectClass> = classesDao
                    .findAll()
                    .filter { it.subjectId != null && it.categoryId == categoryId }
                    .map { questionMapper.subjectClassDBToEntity(it) }

                emitter.safeOnSuccess(Result.success(subjectClasses))
            } catch (e: Exception) {
                createLogger().error("Error loading question categories", e)
                emitter.safeOnSuccess(Result.failure(e))
            }
        }
    }

    override fun loadSubjects(): Single<Result<List<Subject>>> {
        return Single.create { emitter ->
            try {
                // Unlike the class loaders, subjects are mapped without any filter, so every row
                // in the table is returned.
                val subjectClasses: List<Subject> = subjectsDao
                    .findAll()
                    .map { questionMapper.subjectDBToEntity(it) }

                emitter.safeOnSuccess(Result.success(subjectClasses))
            } catch (e: Exception) {
                createLogger().error("Error loading question categories", e)
                emitter.safeOnSuccess(Result.failure(e))
            }
        }
    }

    override fun loadQuestions(level: String, subjectClassIds: List<String>): Single<Result<List<Question>>> {
        return Single.create { emitter ->
            try {
                // Filtering by level and by subject class ids is left to the DAO query. This
                // method only maps whatever rows the DAO returns.
                val questions: List<Question> = questionsDao
                    .findAll(level, subjectClassIds)
                    .map { questionMapper.questionDBToEntity(it) }

                emitter.safeOnSuccess(Result.success(questions))
            } catch (e: Exception) {
                createLogger().error("Error loading questions", e)
                emitter.safeOnSuccess(Result.failure(e))
            }
        }
    }

    override fun downloadQuestions(): Single<Result<ResponseBody>> {
        // Like the other download methods without onErrorReturn, a failure is logged and then
        // emitted as a stream error.
        return downloadApi.downloadQuestions()
            .map<Result<ResponseBody>> { Result.success(it) }
            .doOnError {
                logger.error("Error downloading questions", it)
            }
    }
}
