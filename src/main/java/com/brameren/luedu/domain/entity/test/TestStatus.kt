/*
 * Common status type for tests, which types like Unavailable implement.
 */
package com.brameren.luedu.domain.entity.test

/**
 * Sealed, so its implementations must sit in this package and module.
 */
sealed interface TestStatus
