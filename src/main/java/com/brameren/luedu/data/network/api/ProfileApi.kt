/*
 * Declares profile endpoints for registration, current-user lookup, activation resend, student-key
 * linking and name edits, each as a Single.
 */
package com.brameren.luedu.data.network.api

import com.brameren.luedu.data.models.user.UserDTO
import io.reactivex.rxjava3.core.Single
import okhttp3.ResponseBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface ProfileApi {

    @FormUrlEncoded
    @POST("/crm/profile")
    fun createProfile(@Field("username") username: String, @Field("email") email: String, @Field("secret") password: String): Single<ResponseBody>

    @GET("/crm/profile/userMe")
    fun me(): Single<UserDTO>

    @FormUrlEncoded
    @POST("/crm/profile/activate_link_resend")
    fun resendActivation(@Field("email") email: String): Single<ResponseBody>

    @FormUrlEncoded
    @POST("/crm/student/relate_with_profile")
    fun upgrade(@Field("uniqueKey") code: String): Single<ResponseBody>

    /**
     * No leading slash, so this path resolves under the base URL path; null name arguments are
     * left out of the form body.
     */
    @FormUrlEncoded
    @PUT("crm/profile/{userId}")
    fun editProfile(
        @Path("userId") userId: String,
        @Field("email") email: String,
        @Field("firstName") firstName: String?,
        @Field("middleName") middleName: String?,
        @Field("lastName") lastName: String?
    ): Single<ResponseBody>
}
