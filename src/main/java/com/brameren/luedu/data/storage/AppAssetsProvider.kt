/*
 * Reads a file from the Android asset folder through the context and returns its UTF-8 text. If
 * opening or reading throws an IOException, it logs the error and returns an empty string.
 */
package com.brameren.luedu.data.storage

import android.content.Context
import com.brameren.luedu.core.logging.createLogger
import java.io.IOException

class AppAssetsProvider(private val context: Context) : AppAssets {

    private val logger = createLogger(this)

    override fun loadJson(fileName: String): String {
        var result = ""
        try {
            val inputStream = context.assets.open(fileName)

            // The buffer is sized from available() and filled by a single read call.
            val size = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()

            result = String(buffer, Charsets.UTF_8)
        } catch (e: IOException) {
            logger.error("Error loading segment config file", e)
        }
        return result
    }
}
