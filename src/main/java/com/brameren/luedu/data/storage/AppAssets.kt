/*
 * Abstracts reading a named bundled JSON file into one string.
 */
package com.brameren.luedu.data.storage

interface AppAssets {
    fun loadJson(filename: String): String
}
