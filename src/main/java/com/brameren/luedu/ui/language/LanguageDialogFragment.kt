package com.brameren.luedu.ui.language

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.brameren.luedu.R
import com.brameren.luedu.domain.entity.language.Language
import com.brameren.luedu.domain.repository.LanguageRepository
import com.brameren.luedu.ui.base.BaseDialogFragment
import org.koin.android.ext.android.inject

/**
 * Dialog for language selection.
 *
 * This [BaseDialogFragment] will helps to select your language and restart activity.
 *
 */
class LanguageDialogFragment : BaseDialogFragment() {

    private val languageRepository by inject<LanguageRepository>()
    private val languages: Array<String> by lazy {
        requireContext().resources.getStringArray(R.array.languages)
    }

    /**
     * Order must match the entries of R.array.languages, because one list position indexes both.
     */
    private val languageCodes: List<Language> = listOf(Language.CIRILICA, Language.LATINICA)

    private var selectedPosition: Int = -1

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // Preselects the stored language; indexOf returns -1 when it is not in languageCodes,
        // which leaves no item checked.
        selectedPosition = initialPosition()

        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.profile_locale)
            .setSingleChoiceItems(languages, selectedPosition) { dialog, which ->
                playUiEffect()
                // Only records the choice; nothing is stored until the save button is pressed.
                selectedPosition = which
            }.setPositiveButton(R.string.action_save) { dialog, which ->
                playUiEffect()
                languageRepository.updateLanguage(languageCodes[selectedPosition])
                restartActivity()
            }.setNegativeButton(R.string.action_close) { dialog, which ->
                playUiEffect()
                dialog.dismiss()
            }.create()

        return dialog
    }

    private fun initialPosition(): Int {
        val language = languageRepository.language
        return languageCodes.indexOf(language)
    }

    private fun restartActivity() {
        // Recreating the activity lets the new language take effect; does nothing when the
        // fragment has no activity. The dialog is done, so it is dismissed first and the
        // recreated activity does not restore it.
        dismiss()
        activity?.recreate()
    }
}
