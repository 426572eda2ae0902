package com.brameren.luedu.domain.entity.error

/**
 * Network exception whose message comes from the parsed error body
 */
sealed class DescriptiveNetworkException(
    error: Throwable?
) : NetworkException(error) {
    /**
     * Replaces the cause-derived message; it is null whenever body or its message is null.
     */
    override val message: String?
        get() = body?.message

    abstract val body: ErrorBody?
}
