/*
 * Lets a player pick question subjects, grouped under category tabs, and hands the chosen subject
 * class ids back to the grandparent's AddPlayerViewModel before navigating up. onViewCreated wires
 * the toolbar, observers and list first, then asks QuestionCategoryViewModel to load data for the
 * ids passed in the navigation arguments. Adapter callbacks, tab changes, search text and the
 * submit button all forward to that view model. Its LiveData then drives the tabs, the list
 * contents, whether submit is enabled, and a one-shot SubmitData effect that finishes the screen.
 * Search mode swaps the title, search button and tabs for the input field and a clear button.
 */
package com.brameren.luedu.ui.game.player.questions

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.brameren.luedu.R
import com.brameren.luedu.ui.extensions.errorMessage
import com.google.android.material.snackbar.Snackbar
import com.brameren.luedu.ui.base.BaseFragment
import com.brameren.luedu.ui.extensions.hideKeyboard
import com.brameren.luedu.databinding.FragmentQuestionCategoryBinding
import com.brameren.luedu.ui.extensions.requireGrandParentFragment
import com.brameren.luedu.ui.extensions.showKeyboard
import com.brameren.luedu.ui.fragment.viewBinding
import com.brameren.luedu.ui.game.player.AddPlayerFragment
import com.brameren.luedu.ui.game.player.AddPlayerViewModel
import com.brameren.luedu.ui.game.player.questions.adapter.SubjectsAdapter
import com.brameren.luedu.ui.game.player.questions.model.GameCategoryUiModel
import com.brameren.luedu.ui.game.player.questions.model.QuestionSubjectsUiModel
import com.brameren.luedu.ui.game.player.questions.viewmodel.GameCategoryEffect
import com.brameren.luedu.ui.game.player.questions.viewmodel.GameCategoryState
import com.brameren.luedu.ui.game.player.questions.viewmodel.QuestionCategoryViewModel
import com.brameren.luedu.ui.game.player.questions.viewmodel.QuestionSubjectsState
import com.google.android.material.tabs.TabLayout
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class QuestionCategoryFragment :
    BaseFragment(R.layout.fragment_question_category) {

    /**
     * Lazy because the grandparent fragment can only be reached once this fragment is attached;
     * Koin resolves the view model from the grandparent's scope, so it is the same instance that
     * screen uses.
     */
    private val parentViewModel by lazy {
        requireGrandParentFragment().getViewModel<AddPlayerViewModel>()
    }

    private val binding by viewBinding(FragmentQuestionCategoryBinding::bind)
    private val viewModel by viewModel<QuestionCategoryViewModel>()
    private val args by navArgs<QuestionCategoryFragmentArgs>()
    /**
     * Read only once, in onViewCreated, and turned from the navigation array into the list that
     * loadData expects.
     */
    private val subjectClassIds by lazy {
        args.playerSubjectClassIds.toList()
    }

    /**
     * Each callback maps the boolean it receives onto a matching pair of view model calls, for
     * example isSelected = false on a child becomes unselectChildItem(parentId, id).
     */
    private val adapter = SubjectsAdapter(
        toggleItem = { parentId, isExpanded ->
            when (isExpanded) {
                true -> viewModel.expandParent(parentId)
                false -> viewModel.collapseParent(parentId)
            }
        },
        selectParentItem = { parentId, isSelected ->
            when (isSelected) {
                true -> viewModel.selectParentItem(parentId)
                false -> viewModel.unselectParentItem(parentId)
            }
        },
        selectChildItem = { parentId, id, isSelected ->
            when (isSelected) {
                true -> viewModel.selectChildItem(parentId, id)
                false -> viewModel.unselectChildItem(parentId, id)
            }
        }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        // Observers are registered before loadData runs, so the states that loading produces reach
        // the UI.
        setupLiveData()
        setupViews()
        viewModel.loadData(subjectClassIds)
    }

    private fun setupToolbar() {
        // If the grandparent is not an AddPlayerFragment, the safe cast yields null and only the
        // UI effect plays.
        binding.actionBack.setOnClickListener {
            playUiEffect()
            (requireGrandParentFragment() as? AddPlayerFragment)?.onBackPress()
        }
        binding.actionSearch.setOnClickListener {
            playUiEffect()
            showSearchOptions()
        }
        binding.actionClearSearch.setOnClickListener {
            playUiEffect()
            hideSearchOptions()
        }
        binding.searchInput.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                // This fires on every edit, including setText("") in hideSearchOptions, so closing
                // search re-runs the query with an empty string.
                override fun afterTextChanged(s: Editable?) {
                    s?.let {
                        viewModel.searchItems(it.toString())
                    }
                }
            }
        )
    }

    private fun showSearchOptions() {
        binding.searchInput.apply {
            visibility = View.VISIBLE
            // Focus is requested before showKeyboard so the keyboard opens for the search input.
            requestFocus()
        }
        binding.actionClearSearch.visibility = View.VISIBLE
        binding.toolbarTitle.visibility = View.GONE
        binding.actionSearch.visibility = View.GONE
        binding.tabs.visibility = View.GONE
        showKeyboard()
    }

    private fun hideSearchOptions() {
        binding.searchInput.apply {
            visibility = View.GONE
            setText("")
        }
        binding.actionClearSearch.visibility = View.GONE
        binding.actionSearch.visibility = View.VISIBLE
        binding.toolbarTitle.visibility = View.VISIBLE
        binding.tabs.visibility = View.VISIBLE
        hideKeyboard()
    }

    private fun setupViews() {
        binding.recyclerList.adapter = adapter
        binding.submitBtn.setOnClickListener {
            playUiEffect()
            viewModel.submitData()
        }
    }

    private fun setupLiveData() {
        viewModel.gameCategoryState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is GameCategoryState.Loaded -> populateCategories(state.categories)
                is GameCategoryState.Error -> Snackbar.make(binding.root, state.throwable?.errorMessage() ?: getString(R.string.common_error), Snackbar.LENGTH_LONG).show()
                else -> {}
            }
        }
        viewModel.questionSubjectState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is QuestionSubjectsState.Loaded -> updateItems(state.items)
                else -> {}
            }
        }
        viewModel.canSubmitData.observe(viewLifecycleOwner) { canSubmit ->
            binding.submitBtn.isEnabled = canSubmit
        }
        viewModel.viewEffects.observe(viewLifecycleOwner) { effect ->
            when (effect) {
                is GameCategoryEffect.SubmitData -> submitForm(effect.subjectClassIds)
                else -> {}
            }
        }
    }

    /**
     * Tabs are rebuilt in the same order as categories, so a tab's position doubles as an index
     * into the list, e.g. tab 2 selects categories[2].id.
     */
    private fun populateCategories(categories: List<GameCategoryUiModel>) {
        binding.tabs.removeAllTabs()
        categories.forEach { category ->
            val tab = binding.tabs.newTab()
            tab.text = category.name
            binding.tabs.addTab(tab)
        }
        // The listener is attached after the tabs are added, so TabLayout's automatic selection of
        // the first added tab does not call selectCategory; only later tab changes do.
        binding.tabs.addOnTabSelectedListener(
            object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.position?.let { position ->
                        if (position < 0) return
                        viewModel.selectCategory(categories[position].id)
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {}
                override fun onTabReselected(tab: TabLayout.Tab?) {}
            }
        )
    }

    private fun updateItems(items: List<QuestionSubjectsUiModel>) {
        adapter.submitList(items)
    }

    private fun submitForm(subjectClassIds: List<String>) {
        // The parent view model is updated before navigating up, so the previous screen already
        // holds the new topics when it returns.
        parentViewModel.updateTopics(subjectClassIds)
        findNavController().navigateUp()
    }
}
