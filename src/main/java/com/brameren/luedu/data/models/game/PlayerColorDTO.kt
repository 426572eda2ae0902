/*
 * Lists four player colors, each read and written as its lowercase JSON name.
 */
package com.brameren.luedu.data.models.game

import com.squareup.moshi.Json

enum class PlayerColorDTO {
    @Json(name = "red")
    RED,

    @Json(name = "blue")
    BLUE,

    @Json(name = "green")
    GREEN,

    @Json(name = "yellow")
    YELLOW
}
