/*
 * Declares test endpoints for paged listing, loading one test, checking for an earlier submission,
 * submitting answers as a request body and fetching the result, each as a Single.
 */
package com.brameren.luedu.data.network.api

import com.brameren.luedu.data.models.tests.AlreadySubmittedResponseDTO
import com.brameren.luedu.data.models.tests.TestPopulateDTO
import com.brameren.luedu.data.models.tests.TestResultDTO
import com.brameren.luedu.data.models.tests.TestResultPopulateDTO
import com.brameren.luedu.data.models.tests.TestSubmitDTO
import com.brameren.luedu.data.models.tests.TestsListResponseDTO
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface TestsApi {

    /**
     * The active flag is sent as incoming; page and itemsPerPage go as page and limit; populate
     * defaults to false here.
     */
    @GET("test_rm/test/list")
    fun loadAllTests(
        @Query("incoming") active: Boolean,
        @Query("page") page: Int,
        @Query("limit") itemsPerPage: Int,
        @Query("populate") populate: Boolean = false
    ): Single<TestsListResponseDTO>

    /**
     * Single-item calls default populate to true, unlike the listing.
     */
    @GET("test_rm/test/{testId}")
    fun loadTest(
        @Path("testId") testId: String,
        @Query("populate") populate: Boolean = true
    ): Single<TestPopulateDTO>

    @GET("test_rm/test_result/alreadySubmitted")
    fun checkAlreadySubmitted(
        @Query("testId") testId: String
    ): Single<AlreadySubmittedResponseDTO>

    /**
     * The DTO is serialized by the converter as the request body, not as form fields.
     */
    @POST("test_rm/test_result")
    fun submitTest(
        @Body submitDTO: TestSubmitDTO
    ): Single<TestResultDTO>

    @GET("test_rm/test_result/getByTestId/{testId}")
    fun getTestResults(
        @Path("testId") testId: String,
        @Query("populate") populate : Boolean = true
    ): Single<TestResultPopulateDTO>
}
