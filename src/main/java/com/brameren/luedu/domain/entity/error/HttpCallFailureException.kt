package com.brameren.luedu.domain.entity.error

/**
 * Failed HTTP call, with the parsed error body if any
 */
data class HttpCallFailureException(
    val error: Exception,
    override val body: ErrorBody? = null
) : DescriptiveNetworkException(error)
