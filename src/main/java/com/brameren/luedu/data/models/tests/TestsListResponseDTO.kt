/*
 * Holds a list of TestDTO, which is empty when data is absent, and a required count.
 */
package com.brameren.luedu.data.models.tests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TestsListResponseDTO(
    @Json(name = "data") val data: List<TestDTO> = emptyList(),
    @Json(name = "count") val count: Int
)
