/*
 * Downloads one of four data sets from the questions repository, chosen by the UpdateRequest, and
 * streams the response body into a file in the given folder named by the request's fileName.
 * invoke passes the download's Result through saveFile, so the blocking file write happens inside
 * the Single's map step.
 */
package com.brameren.luedu.domain.usecase.question

import com.brameren.luedu.core.logging.createLogger
import com.brameren.luedu.domain.entity.questions.UpdateRequest
import com.brameren.luedu.domain.entity.questions.fileName
import com.brameren.luedu.domain.repository.QuestionsRepository

import io.reactivex.rxjava3.core.Single

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

import okhttp3.ResponseBody

class DownloadAndSave(
    private val folder: File,
    private val questionsRepository: QuestionsRepository
) {
    private val logger = createLogger()

    /**
     * Yields saveFile's Result for a successful download. A failed download Result skips saving
     * and is passed on, and an error signal becomes failure too.
     */
    operator fun invoke(request: UpdateRequest): Single<Result<Boolean>> {
        return getRequest(request)
            .map { result -> result.fold({ saveFile(it, request.fileName) }, { Result.failure(it) }) }
            .onErrorReturn { Result.failure(it) }
    }

    /**
     * The when has no else branch, so it must cover every UpdateRequest value; adding a value
     * means adding a branch here.
     */
    private fun getRequest(updateRequest: UpdateRequest): Single<Result<ResponseBody>> {
        return when (updateRequest) {
            UpdateRequest.CATEGORIES -> questionsRepository.downloadQuestionCategories()
            UpdateRequest.SUBJECTS -> questionsRepository.downloadSubjects()
            UpdateRequest.SUBJECT_CLASSES -> questionsRepository.downloadSubjectClasses()
            UpdateRequest.QUESTIONS -> questionsRepository.downloadQuestions()
        }
    }

    /**
     * Exceptions here are caught and returned as Result.failure, so the caller's onErrorReturn
     * mainly handles error signals from the download Single itself.
     */
    private fun saveFile(body: ResponseBody?, fileName: String): Result<Boolean> {
        if (body == null) {
            return Result.failure(IllegalStateException("Content is null!"))
        }
        var input: InputStream? = null
        try {
            input = body.byteStream()
            val fos = FileOutputStream(folder.absolutePath + fileName)
            fos.use { output ->
                val buffer = ByteArray(4096)
                var bytesRead: Int
                // also stores each read count before the -1 check; a 10000-byte body is written as
                // 4096, 4096 and then 1808 bytes.
                while (input.read(buffer).also { bytesRead = it } != -1) {
                    output.write(buffer, 0, bytesRead)
                }
                output.flush()
            }

            return Result.success(true)
        } catch (e: Exception) {
            logger.error("Error saving file", e)
            return Result.failure(e)
        } finally {
            // The input stream is closed here even when writing fails, while the output stream is
            // closed by use.
            input?.close()
        }
    }
}
