/*
 * Singleton test status; every use shares this one instance.
 */
package com.brameren.luedu.domain.entity.test

object Unavailable : TestStatus
