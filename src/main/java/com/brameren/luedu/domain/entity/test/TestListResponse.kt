/*
 * Wraps a list of tests, which may mix any Test variant.
 */
package com.brameren.luedu.domain.entity.test

data class TestListResponse(
    val items: List<Test>
)
