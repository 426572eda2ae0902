/*
 * Returns an EditText's content as a String, or an empty string when the text is null.
 */
package com.brameren.luedu.ui.extensions

import android.widget.EditText

fun EditText.safeText(): String =
    this.text?.toString() ?: ""
