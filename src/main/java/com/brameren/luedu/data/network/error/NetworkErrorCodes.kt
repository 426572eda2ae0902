/*
 * Loads local error definitions from a tab-separated asset once, at construction on the calling
 * thread, and exposes them as a list. A missing or unreadable asset is logged, leaving only the
 * rows read before the failure.
 */
package com.brameren.luedu.data.network.error

import android.content.Context
import com.brameren.luedu.core.logging.createLogger
import com.brameren.luedu.domain.entity.error.LocalError
import java.io.BufferedReader
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStreamReader

class NetworkErrorCodes(private val context: Context) {
    private val logger = createLogger(this)
    private val _errorCodes : MutableList<LocalError> = mutableListOf()

    init {
        processErrors()
    }

    private fun processErrors()
    {
        try{
            val inputStream = context.assets.open("errors/error_codes.tsv")
            val buffer = BufferedReader(InputStreamReader(inputStream))

            // Discard first line
            buffer.readLine()

            // Each data row needs at least four tab-separated columns; columns 0, 2 and 3 fill
            // LocalError and column 1 is skipped.
            var line = buffer.readLine()
            while (line != null) {
                val error = line.split("\t")
                _errorCodes.add(
                    LocalError(
                        error[0],
                        error[2],
                        error[3],
                    )
                )
                line = buffer.readLine()
            }

            buffer.close()
        }
        catch (fnf: FileNotFoundException)
        {
            logger.error("Error codes file not found", fnf)
        }
        catch (ioe: IOException)
        {
            logger.error("IO error", ioe)
        }
    }

    /**
     * Returns a fresh copy on each access, so callers cannot change the stored list.
     */
    val errors : List<LocalError>
        get() = _errorCodes.toList()
}
