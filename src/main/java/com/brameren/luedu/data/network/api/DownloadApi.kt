/*
 * Declares streaming downloads of categories, questions, subject classes and subjects, each a
 * Single emitting the raw response body; Kotlin callers that omit parsed send parsed=true.
 */
package com.brameren.luedu.data.network.api

import io.reactivex.rxjava3.core.Single
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Streaming

interface DownloadApi {
    /**
     * Streaming leaves the body unbuffered, so the caller must read and close it.
     */
    @Streaming
    @GET("sys/category/download")
    fun downloadCategories(@Query("parsed") parsed: Boolean = true): Single<ResponseBody>

    @Streaming
    @GET("question_rm/question/download")
    fun downloadQuestions(@Query("parsed") parsed: Boolean = true): Single<ResponseBody>

    @Streaming
    @GET("subject_rm/subject_class/download")
    fun downloadSubjectClass(@Query("parsed") parsed: Boolean = true): Single<ResponseBody>

    @Streaming
    @GET("subject_rm/subject/download")
    fun downloadSubjects(@Query("parsed") parsed: Boolean = true): Single<ResponseBody>
}
