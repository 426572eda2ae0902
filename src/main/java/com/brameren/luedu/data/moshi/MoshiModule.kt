package com.brameren.luedu.data.moshi

import com.brameren.luedu.core.extensions.toDbTime
import com.squareup.moshi.FromJson
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.koin.dsl.module
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Date

/**
 * The server writes its times as ISO-8601 instants; the app reads them in the device's zone.
 */
object LocalDateTimeAdapter {
    @FromJson
    fun fromJson(value: String): LocalDateTime =
        LocalDateTime.ofInstant(Instant.parse(value), ZoneId.systemDefault())

    @ToJson
    fun toJson(value: LocalDateTime): String = value.toDbTime()
}

/**
 * One Moshi for the whole app. The hand-written *JsonAdapter classes are found by their names;
 * the Kotlin factory reads the DTOs that have none.
 */
val moshiModule = module {
    single<Moshi> {
        Moshi.Builder()
            .add(LocalDateTimeAdapter)
            .add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
            .addLast(KotlinJsonAdapterFactory())
            .build()
    }
}
