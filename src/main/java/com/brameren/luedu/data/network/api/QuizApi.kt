/*
 * Declares quiz endpoints to load one quiz or its board, page through the quiz list and submit a
 * result, each as a Single.
 */
package com.brameren.luedu.data.network.api

import com.brameren.luedu.data.models.quiz.QuizBoardDTO
import com.brameren.luedu.data.models.quiz.QuizListResponseDTO
import com.brameren.luedu.data.models.quiz.QuizPopulateDTO
import com.brameren.luedu.data.models.quiz.SubmitResultResponseDTO
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface QuizApi {

    /**
     * The populate=true query is fixed in the path string, so callers cannot turn it off.
     */
    @GET("quiz_rm/quiz/{quizId}?populate=true")
    fun loadQuiz(@Path("quizId") quizId: String): Single<QuizPopulateDTO>

    @GET("quiz_rm/quiz/board/{quizId}?populate=true")
    fun loadQuizBoard(@Path("quizId") quizId: String): Single<QuizBoardDTO>

    /**
     * Unlike the two loaders above, the list defaults to populate=false.
     */
    @GET("quiz_rm/quiz/list")
    fun loadAllQuizes(@Query("page") page: Int, @Query("populate") populate: Boolean = false): Single<QuizListResponseDTO>

    /**
     * Sends points as pointsWon with the quiz, subject and class ids, all as form fields.
     */
    @POST("/quiz_rm/quiz_result")
    @FormUrlEncoded
    fun submitResults(
        @Field("appSubmitTime") appSubmitTime: String,
        @Field("pointsWon") points: Int,
        @Field("quizId") quizId: String,
        @Field("subjectId") subjectId: String,
        @Field("subjectClassId") subjectClassId: String
    ): Single<SubmitResultResponseDTO>
}
