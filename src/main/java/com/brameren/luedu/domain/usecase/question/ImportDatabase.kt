/*
 * Reads previously downloaded JSON files from a folder, hands their contents to the DAO in one
 * insertAll call, then deletes the files. Each flag decides whether its file is read, and skipped
 * data sets reach insertAll as null. The work runs inside Single.create, so nothing happens until
 * subscription, and both success and any caught Exception are delivered as a Result through
 * safeOnSuccess rather than as an error signal.
 */
package com.brameren.luedu.domain.usecase.question

import com.brameren.luedu.core.logging.createLogger
import com.brameren.luedu.core.rx.safeOnSuccess
import com.brameren.luedu.data.db.dao.AppDao
import com.brameren.luedu.domain.entity.questions.UpdateRequest
import com.brameren.luedu.domain.entity.questions.fileName

import io.reactivex.rxjava3.core.Single

import java.io.File
import java.io.FileInputStream
import java.io.IOException

class ImportDatabase(
    private val folder: File,
    private val appDao: AppDao
) {
    private val logger = createLogger()

    operator fun invoke(
        updateCategories: Boolean,
        updateSubjects: Boolean,
        updateSubjectClass: Boolean,
        updateQuestion: Boolean
    ): Single<Result<Boolean>> {
        return Single.create {
            try {
                val categoriesJson = if (updateCategories) {
                    loadJson(UpdateRequest.CATEGORIES.fileName)
                } else {
                    null
                }

                val subjectsJson = if (updateSubjects) {
                    loadJson(UpdateRequest.SUBJECTS.fileName)
                } else {
                    null
                }

                val subjectClassJson = if (updateSubjectClass) {
                    loadJson(UpdateRequest.SUBJECT_CLASSES.fileName)
                } else {
                    null
                }

                val questionJson = if (updateQuestion) {
                    loadJson(UpdateRequest.QUESTIONS.fileName)
                } else {
                    null
                }

                // The fifth argument to insertAll is always null here.
                val questionJoinJson = null

                appDao.insertAll(
                    categoriesJson,
                    subjectsJson,
                    subjectClassJson,
                    questionJson,
                    questionJoinJson
                )
                logger.debug("JSONS imported")
                // Deletion runs only after insertAll returns without throwing, and it removes all
                // four files whatever the flags were; a failed import leaves them in place.
                deleteFiles()
                logger.debug("Database version updated")

                it.safeOnSuccess(Result.success(true))
            } catch (e: Exception) {
                logger.error("Error importing database", e)
                it.safeOnSuccess(Result.failure(e))
            }
        }
    }

    /**
     * Appends fileName to the folder's absolute path, reads as many bytes as available() reports
     * into one buffer and decodes them as UTF-8. An IOException, including a missing file, is
     * logged and gives an empty string, so the import goes on.
     */
    private fun loadJson(fileName: String): String {
        return try {
            val file = File(folder.absolutePath + fileName)
            val stream = FileInputStream(file)
            try {
                val buffer = ByteArray(stream.available())
                stream.read(buffer)
                String(buffer, Charsets.UTF_8)
            } finally {
                stream.close()
            }
        } catch (e: IOException) {
            logger.error("Error loading file", e)
            ""
        }
    }

    private fun deleteFiles() {
        deleteFileIfExists(UpdateRequest.CATEGORIES.fileName)
        deleteFileIfExists(UpdateRequest.SUBJECTS.fileName)
        deleteFileIfExists(UpdateRequest.SUBJECT_CLASSES.fileName)
        deleteFileIfExists(UpdateRequest.QUESTIONS.fileName)
        logger.debug("All Files deleted")
    }

    private fun deleteFileIfExists(fileName: String) {
        val destFile = File(folder.absolutePath + fileName)
        // A missing file is skipped quietly, and a failed delete is neither logged nor reported.
        if (destFile.exists()) {
            val result = destFile.delete()
            if (result) {
                logger.debug("$fileName deleted")
            }
        }
    }
}
