/*
 * List helpers that return a new list and never modify the receiver.
 */
package com.brameren.luedu.core.extensions

/**
 * Skips values already present, so [1,2].add(2) returns [1,2].
 */
fun <T> List<T>.add(value: T): List<T> {
    val result = this.toMutableList()
    if (!result.contains(value))
        result.add(value)

    return result.toList()
}

/**
 * Removes only the first match, so [1,2,1].remove(1) gives [2,1].
 */
fun <T> List<T>.remove(value: T): List<T> {
    val result = this.toMutableList()
    if (result.contains(value))
        result.remove(value)

    return result.toList()
}
