/*
 * Drives one pending database update: it downloads up to four parts in a fixed order, imports
 * them, then records the new version, and publishes each stage through updateState. startUpdate
 * builds a single Rx chain. Each downloadAndSave helper runs its request on the io scheduler and
 * returns to ui before touching state, and startImport does the same for the import and version
 * steps. Failures inside a step are thrown so that later steps are skipped, then turned back into
 * a Result before the import decision. State is written with setValue, which LiveData permits only
 * on the main thread, so the chain relies on schedulers.ui for those writes.
 */
package com.brameren.luedu.ui.update

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.brameren.luedu.core.logging.createLogger
import com.brameren.luedu.core.rx.AppSchedulers
import com.brameren.luedu.domain.entity.questions.DatabaseUpdate
import com.brameren.luedu.domain.entity.questions.UpdateRequest
import com.brameren.luedu.domain.usecase.question.DownloadAndSave
import com.brameren.luedu.domain.usecase.question.ImportDatabase
import com.brameren.luedu.domain.usecase.question.UpdateDatabaseVersion
import com.brameren.luedu.ui.base.viewmodel.BaseViewModel

import io.reactivex.rxjava3.core.Single

import org.slf4j.Logger

class UpdateViewModel(
    private val downloadAndSave: DownloadAndSave,
    private val importDatabase: ImportDatabase,
    private val updateDatabaseVersion: UpdateDatabaseVersion,
    private val schedulers: AppSchedulers,
) : BaseViewModel() {

    private val logger: Logger = createLogger()

    /**
     * Starts as Uninitialized, the only state in which startUpdate will run.
     */
    private val _updateState: MutableLiveData<UpdateState> = MutableLiveData(UpdateState.Uninitialized)
    val updateState: LiveData<UpdateState> = _updateState

    fun startUpdate(
        pendingUpdate: DatabaseUpdate.PendingUpdate,
    ) {
        // Any other state, including DownloadError or ImportError, makes later calls do nothing,
        // so a repeat call or a retry after failure does not restart the update.
        if (_updateState.value != UpdateState.Uninitialized) return
        // No subscribeOn at the head, so DownloadStarted is set on the calling thread. Each
        // flatMap ignores its incoming value because failures travel as errors, not values.
        // Outcomes are reported only through updateState, which is why the final subscribe
        // callbacks are empty.
        subscribe(
            Single.just(true)
                .doOnSuccess { _updateState.value = UpdateState.DownloadStarted }
                .flatMap { downloadAndSaveCategories(pendingUpdate) }
                .flatMap { downloadAndSaveSubjects(pendingUpdate) }
                .flatMap { downloadAndSaveSubjectClasses(pendingUpdate) }
                .flatMap { downloadAndSaveQuestions(pendingUpdate) }
                .onErrorReturn { Result.failure(it) }
                .observeOn(schedulers.ui)
                .doOnSuccess { result ->
                    if (result.isFailure) {
                        // Reached when any download step threw. For example, a Subjects failure
                        // after Categories leaves progress at 15, then shows this error with the
                        // logged cause.
                        _updateState.value = UpdateState.DownloadError(result.exceptionOrNull())
                    }
                }
                .flatMap { result ->
                    if (result.isSuccess) {
                        // startImport is entered on the ui scheduler, which its first doOnSuccess
                        // needs in order to set ImportInProgress.
                        startImport(pendingUpdate)
                    } else {
                        Single.just(result)
                    }
                }
                .subscribe(
                    { },
                    { }
                )
        )
    }

    private fun downloadAndSaveCategories(
        pendingUpdate: DatabaseUpdate.PendingUpdate,
    ): Single<Result<Boolean>> {
        // Progress is reported only when this part is actually fetched, so with only
        // updateQuestion set the state jumps from DownloadStarted straight to
        // DownloadInProgress(90).
        return if (pendingUpdate.updateCategories) {
            downloadAndSave(UpdateRequest.CATEGORIES)
                .subscribeOn(schedulers.io)
                .observeOn(schedulers.ui)
                .doOnSuccess { result ->
                    if (result.isSuccess) {
                        _updateState.value = UpdateState.DownloadInProgress(15)
                        logger.debug("Categories downloaded")
                    } else {
                        logger.error("Error downloading Categories", result.exceptionOrNull())
                        // Throwing inside doOnSuccess turns the Single into an error, skipping the
                        // remaining flatMaps until onErrorReturn in startUpdate. The fallback
                        // Throwable keeps the thrown value non-null.
                        throw result.exceptionOrNull() ?: Throwable("Error downloading categories")
                    }
                }
        } else {
            // A skipped part counts as success, so the next step still runs.
            Single.just(Result.success(true))
        }
    }

    private fun downloadAndSaveSubjects(
        pendingUpdate: DatabaseUpdate.PendingUpdate,
    ): Single<Result<Boolean>> {
        return if (pendingUpdate.updateSubjects) {
            downloadAndSave(UpdateRequest.SUBJECTS)
                .subscribeOn(schedulers.io)
                .observeOn(schedulers.ui)
                .doOnSuccess { result ->
                    if (result.isSuccess) {
                        // Progress values are fixed milestones per part (15, 40, 65, 90), not byte
                        // counts. 100 is never emitted; ImportInProgress follows instead.
                        _updateState.value = UpdateState.DownloadInProgress(40)
                        logger.debug("Subjects downloaded")

                    } else {
                        logger.error("Error downloading subjects", result.exceptionOrNull())
                        throw result.exceptionOrNull() ?: Throwable("Error downloading subjects")
                    }
                }
        } else {
            Single.just(Result.success(true))
        }
    }

    private fun downloadAndSaveSubjectClasses(
        pendingUpdate: DatabaseUpdate.PendingUpdate,
    ): Single<Result<Boolean>> {
        return if (pendingUpdate.updateSubjectClass) {
            downloadAndSave(UpdateRequest.SUBJECT_CLASSES)
                .subscribeOn(schedulers.io)
                .observeOn(schedulers.ui)
                .doOnSuccess { result ->
                    if (result.isSuccess) {
                        _updateState.value = UpdateState.DownloadInProgress(65)
                        logger.debug("SubjectClasses downloaded")

                    } else {
                        logger.error("Error downloading SubjectClasses", result.exceptionOrNull())
                        throw result.exceptionOrNull()
                            ?: Throwable("Error downloading SubjectClasses")
                    }
                }
        } else {
            Single.just(Result.success(true))
        }
    }

    private fun downloadAndSaveQuestions(
        pendingUpdate: DatabaseUpdate.PendingUpdate,
    ): Single<Result<Boolean>> {
        return if (pendingUpdate.updateQuestion) {
            downloadAndSave(UpdateRequest.QUESTIONS)
                .subscribeOn(schedulers.io)
                .observeOn(schedulers.ui)
                .doOnSuccess { result ->
                    if (result.isSuccess) {
                        _updateState.value = UpdateState.DownloadInProgress(90)
                        logger.debug("Questions downloaded")
                    } else {
                        logger.error("Error downloading Questions", result.exceptionOrNull())
                        throw result.exceptionOrNull()
                            ?: Throwable("Error downloading questions")

                    }
                }
        } else {
            Single.just(Result.success(true))
        }
    }

    private fun startImport(
        pendingUpdate: DatabaseUpdate.PendingUpdate
    ): Single<Result<Boolean>> {
        return Single.just(pendingUpdate)
            .doOnSuccess {
                _updateState.value = UpdateState.ImportInProgress
                logger.debug("Import In progress!")
            }
            .flatMap {
                // The same four flags are passed, so only the parts that were downloaded get
                // imported.
                importDatabase(
                    pendingUpdate.updateCategories,
                    pendingUpdate.updateSubjects,
                    pendingUpdate.updateSubjectClass,
                    pendingUpdate.updateQuestion,
                )
                    .subscribeOn(schedulers.io)
            }
            .observeOn(schedulers.ui)
            .doOnSuccess { result: Result<Boolean> ->
                if (result.isFailure) {
                    _updateState.value = UpdateState.ImportError(result.exceptionOrNull())
                }
            }
            .flatMap { result: Result<Boolean> ->
                if (result.isSuccess) {
                    // The stored version advances only after a successful import. A failure here
                    // ends in the else branch below as ImportError carrying this step's cause.
                    updateDatabaseVersion(pendingUpdate.version)
                        .subscribeOn(schedulers.io)
                } else {
                    // An import failure already set ImportError above; the result is passed on
                    // unchanged and the same state is set again below.
                    Single.just(result)
                }
            }
            .observeOn(schedulers.ui)
            .doOnSuccess { result: Result<Boolean> ->
                if (result.isSuccess) {
                    logger.debug("Import Complete!")
                    _updateState.value = UpdateState.ImportComplete
                    // The state change comes first, then UpdateEffects.ImportComplete is handed to
                    // create.
                    create(UpdateEffects.ImportComplete)
                } else {
                    _updateState.value = UpdateState.ImportError(result.exceptionOrNull())
                }
            }
    }

}
