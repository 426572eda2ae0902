/*
 * Shows one of four static text pages chosen by the navigation argument. It sets the toolbar title
 * and renders an HTML asset into the content view. The asset is picked by the page and by a script
 * suffix taken from the language repository. onViewCreated wires the back button first and then
 * fills the views.
 */
package com.brameren.luedu.ui.pages

import android.os.Bundle
import android.view.View

import androidx.core.text.HtmlCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.brameren.luedu.AppConstants
import com.brameren.luedu.R
import com.brameren.luedu.data.storage.AppAssets
import com.brameren.luedu.databinding.FragmentPagesBinding
import com.brameren.luedu.domain.entity.language.Language
import com.brameren.luedu.domain.entity.pages.Page
import com.brameren.luedu.domain.repository.LanguageRepository
import com.brameren.luedu.ui.base.BaseFragment
import com.brameren.luedu.ui.fragment.viewBinding

import org.koin.android.ext.android.inject

class PagesFragment : BaseFragment(R.layout.fragment_pages) {
    private val binding by viewBinding(FragmentPagesBinding::bind)

    private val languageRepository: LanguageRepository by inject()
    private val args by navArgs<PagesFragmentArgs>()
    private val assets: AppAssets by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupViews()
    }

    private fun setupToolbar() = with(binding) {
        // The UI effect plays before the back stack is popped, so the feedback still fires as the
        // fragment leaves.
        actionBack.setOnClickListener {
            playUiEffect()
            findNavController().popBackStack()
        }
    }

    private fun setupViews() {
        // Each branch sets the title string and loads the matching HTML file for one page, with no
        // fallback content.
        when (args.page) {
            Page.GAME_INFO -> loadGameInfo()
            Page.ABOUT_US -> loadAboutUs()
            Page.TERMS -> loadTos()
            Page.PRIVACY_POLICY -> loadPrivacy()
        }
    }

    /**
     * Any language other than LATINICA falls back to the CIRILICA suffix. For example, the about
     * page resolves to "pages/about_", then AppConstants.CIRILICA, then ".html".
     */
    private val languageSuffix: String
        get() = when (languageRepository.language) {
            Language.LATINICA ->
                AppConstants.LATINICA
            else ->
                AppConstants.CIRILICA
        }

    private fun loadGameInfo() = with(binding) {
        toolbarTitle.setText(R.string.nauci_se_covece)
        // loadJson is used here only to read the HTML file as a string. Legacy mode separates
        // block elements with blank lines.
        val html = assets.loadJson("pages/game_info_$languageSuffix.html")
        content.text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    private fun loadAboutUs() = with(binding) {
        toolbarTitle.setText(R.string.profile_about_app)
        val html = assets.loadJson("pages/about_$languageSuffix.html")
        content.text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    private fun loadTos() = with(binding) {
        toolbarTitle.setText(R.string.profile_terms)
        val html = assets.loadJson("pages/tos_$languageSuffix.html")
        content.text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    private fun loadPrivacy() = with(binding) {
        toolbarTitle.setText(R.string.profile_privacy)
        val html = assets.loadJson("pages/privacy_$languageSuffix.html")
        content.text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }
}
