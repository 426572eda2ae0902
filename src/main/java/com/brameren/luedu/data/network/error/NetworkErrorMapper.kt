/*
 * Turns failures from Retrofit calls into the domain's NetworkException types. invoke hands the
 * throwable to map, which sends timeouts and unknown hosts to fixed types and HTTP failures to a
 * builder chosen by status code. Each builder reads the HTTP error body, parses it as a JSON list
 * of ErrorBodyDTO and keeps only the first element. It then converts that element to an ErrorBody
 * whose message comes from the injected local error list when a code matches. Parse failures do
 * not escape: they are logged and the exception is built with a null body.
 */
package com.brameren.luedu.data.network.error

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.brameren.luedu.core.logging.createLogger
import com.brameren.luedu.data.models.error.ErrorBodyDTO
import com.brameren.luedu.domain.entity.error.AuthenticationException
import com.brameren.luedu.domain.entity.error.ErrorBody
import com.brameren.luedu.domain.entity.error.HttpCallFailureException
import com.brameren.luedu.domain.entity.error.LocalError
import com.brameren.luedu.domain.entity.error.NetworkException
import com.brameren.luedu.domain.entity.error.NoNetworkException
import com.brameren.luedu.domain.entity.error.NotFoundException
import com.brameren.luedu.domain.entity.error.ServerUnreachableException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.HttpException

class NetworkErrorMapper(
    private val networkErrorCodes: NetworkErrorCodes,
    private val moshi: Moshi,
) {
    /**
     * Used only to record error bodies that could not be parsed.
     */
    private val logger = createLogger()

    /**
     * Reads the error list from networkErrorCodes on every call rather than capturing it once.
     */
    operator fun invoke(error: Throwable): NetworkException {
        return map(
            error = error,
            moshi = moshi,
            errors = networkErrorCodes.errors,
        )
    }

    private fun map(
        error: Throwable,
        moshi: Moshi,
        errors: List<LocalError>,
    ): NetworkException {
        // A socket timeout counts as no network and an unknown host as an unreachable server. Any
        // throwable that is none of these three types is rethrown unchanged instead of returned.
        return when (error) {
            is SocketTimeoutException -> NoNetworkException(error)
            is UnknownHostException -> ServerUnreachableException(error)
            is HttpException -> error.map(moshi, errors)
            else -> throw error
        }
    }

    private fun HttpException.map(
        moshi: Moshi,
        errors: List<LocalError>,
    ): NetworkException {
        // Codes 401, 403, 404, 406 and 409 each get their own exception type. Any other code, for
        // example 400 or 500, falls back to HttpCallFailureException.
        return when (this.code()) {
            401 -> mapUnauthorizedException(moshi, errors)
            403 -> mapForbiddenException(moshi, errors)
            404 -> mapNotFoundException(moshi, errors)
            406 -> mapNotAcceptableException(moshi, errors)
            409 -> mapConflictException(moshi, errors)
            else -> mapHttpCallFailureException(moshi, errors)
        }
    }

    private fun HttpException.mapUnauthorizedException(
        moshi: Moshi,
        errors: List<LocalError>,
    ): AuthenticationException.UnauthorizedException {
        // An empty body string becomes null, so no parse is attempted and the body stays null.
        // These are the same steps as extractExceptionMessage, written inline.
        val dto = response()?.errorBody()?.string()?.ifEmpty { null }
            ?.let { content ->
                try {
                    // first() throws on an empty list, so a body of [] lands in the catch below
                    // and yields null, just like malformed JSON.
                    moshi.parseJsonList<ErrorBodyDTO>(content).first()
                } catch (e: Exception) {
                    logger.error("Error parsing errorBody", e)
                    null
                }
            }
        return AuthenticationException.UnauthorizedException(
            error = this,
            body = dto?.toEntity(errors)
        )
    }

    private fun HttpException.mapForbiddenException(
        moshi: Moshi,
        errors: List<LocalError>,
    ): AuthenticationException.ForbiddenException {
        val dto = response()?.errorBody()?.string()?.ifEmpty { null }
            ?.let { content ->
                try {
                    moshi.parseJsonList<ErrorBodyDTO>(content).first()
                } catch (e: Exception) {
                    logger.error("Error parsing errorBody", e)
                    null
                }
            }
        return AuthenticationException.ForbiddenException(
            error = this,
            body = dto?.toEntity(errors)
        )
    }

    private fun HttpException.mapNotFoundException(
        moshi: Moshi,
        errors: List<LocalError>,
    ): NotFoundException {
        // The identity mapper makes extractExceptionMessage return the parsed DTO itself, or null
        // when the body is missing, empty or unparsable.
        val dto = extractExceptionMessage<ErrorBodyDTO, ErrorBodyDTO?>(moshi) { messageDto -> messageDto }
        val errorBody = dto?.toEntity(errors)
        return NotFoundException(
            error = this,
            body = errorBody
        )
    }

    private fun HttpException.mapConflictException(
        moshi: Moshi,
        errors: List<LocalError>,
    ): AuthenticationException.ConflictException {
        val dto = extractExceptionMessage<ErrorBodyDTO, ErrorBodyDTO?>(moshi) { messageDto -> messageDto }
        val errorBody = dto?.toEntity(errors)
        return AuthenticationException.ConflictException(
            error = this,
            body = errorBody
        )
    }

    private fun HttpException.mapNotAcceptableException(
        moshi: Moshi,
        errors: List<LocalError>,
    ): AuthenticationException.NotAcceptableException {
        val dto = extractExceptionMessage<ErrorBodyDTO, ErrorBodyDTO?>(moshi) { messageDto -> messageDto }
        val errorBody = dto?.toEntity(errors)
        return AuthenticationException.NotAcceptableException(
            error = this,
            body = errorBody
        )
    }

    private fun HttpException.mapHttpCallFailureException(
        moshi: Moshi,
        errors: List<LocalError>,
    ): HttpCallFailureException {
        val dto = extractExceptionMessage<ErrorBodyDTO, ErrorBodyDTO?>(moshi) { messageDto -> messageDto }
        val errorBody = dto?.toEntity(errors)
        return HttpCallFailureException(
            error = this,
            body = errorBody
        )
    }

    /**
     * Builds an adapter for List<T> from the reified element class, so the body must be a JSON
     * array. A single JSON object fails inside fromJson and is caught by the callers.
     */
    private inline fun <reified T : Any> Moshi.parseJsonList(json: String): List<T> {
        val adapter: JsonAdapter<List<T>> = this.adapter(
            Types.newParameterizedType(List::class.java, T::class.java)
        )
        // A JSON null yields an empty list instead of null, which the callers' first() then
        // rejects.
        return adapter.fromJson(json).orEmpty()
    }

    // Parses the first element of the error body list; an empty list or bad JSON is logged and yields null.
    private inline fun <reified T : Any, R> HttpException.extractExceptionMessage(
        moshi: Moshi,
        mapper: HttpException.(T?) -> R,
    ): R {
        val dto = response()?.errorBody()?.string()?.ifEmpty { null }
            ?.let { content ->
                try {
                    moshi.parseJsonList<T>(content).first()
                } catch (e: Exception) {
                    logger.error("Error parsing errorBody", e)
                    null
                }
            }
        return mapper(dto)
    }

    /**
     * Keeps the server's errorCode. If errors holds an entry whose code equals it, that entry's
     * message replaces the server's, and the first match wins on duplicates. With no match or an
     * empty list, the server message is kept.
     */
    private fun ErrorBodyDTO.toEntity(errors: List<LocalError>): ErrorBody {
        return ErrorBody(
            code = errorCode,
            message = errors.find { it.code == errorCode }?.message ?: message,
        )
    }
}
