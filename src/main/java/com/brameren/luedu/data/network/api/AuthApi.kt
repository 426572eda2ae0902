/*
 * Declares Retrofit endpoints for login, logout, account activation, password reset and push-token
 * refresh, each as a Single emitting one result. Leading-slash paths resolve from the host root,
 * others from the base URL path.
 */
package com.brameren.luedu.data.network.api

import com.brameren.luedu.data.models.auth.LoginRequestDTO
import com.brameren.luedu.data.models.auth.LoginResponseDTO
import io.reactivex.rxjava3.core.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface AuthApi {

    /**
     * Response lets callers read status and headers; non-2xx replies arrive as values, not errors.
     */
    @POST("/auth/login")
    fun login(@Body body: LoginRequestDTO): Single<Response<LoginResponseDTO>>

    /**
     * A null token omits pushId.
     */
    @GET("/auth/logout")
    fun logout(@Query("pushId") deviceToken: String?): Single<ResponseBody>

    @GET("auth/activate/{activationToken}")
    fun validateAuth(@Path("activationToken") activationToken: String): Single<ResponseBody>

    @FormUrlEncoded
    @POST("auth/forgotPass")
    fun forgotPassword(@Field("email") email: String): Single<ResponseBody>

    @FormUrlEncoded
    @POST("auth/refreshPushId")
    fun updatePushToken(@Field("oldPushId") oldPushId: String, @Field("newPushId") newPushId: String): Single<ResponseBody>
}
