/*
 * Declares one call fetching the server's offline database version table as a DatabaseVersionDTO.
 */
package com.brameren.luedu.data.network.api

import com.brameren.luedu.data.models.question.DatabaseVersionDTO
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET

interface QuestionsApi {

    @GET("sys/offline_database_version/table")
    fun offlineDatabaseVersion(): Single<DatabaseVersionDTO>
}
