/*
 * String helpers: a null-or-empty check and a random alphanumeric string generator.
 */
package com.brameren.luedu.core.extensions

import kotlin.random.Random

private val charPool: List<Char> = ('a'..'z') + ('A'..'Z') + ('0'..'9')

fun CharSequence?.isNotNullNorEmpty(): Boolean {
    return this != null && this.isNotEmpty()
}

/**
 * Always returns 64 characters, each picked from the 62 letters and digits.
 */
fun randomString(): String {
    return (1..64)
        .map { Random.nextInt(0, charPool.size) }
        .map(charPool::get)
        .joinToString("")
}
