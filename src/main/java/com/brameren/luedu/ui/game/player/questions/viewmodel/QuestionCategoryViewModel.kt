/*
 * Holds the state of a question-subject picker: the loaded categories, the category on screen, the
 * selected subjects, the expanded grade rows and a search query. Each piece is its own LiveData,
 * and a MediatorLiveData rebuilds the visible list through the mapper whenever any of them
 * changes. loadData must succeed before most actions matter, because grade lookups and selections
 * need a current category. Selections are kept across all categories, each tagged with its
 * category id, and only the current category's share is shown. submitData turns them into an
 * effect carrying subject ids.
 */
package com.brameren.luedu.ui.game.player.questions.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import com.brameren.luedu.core.extensions.add
import com.brameren.luedu.core.extensions.remove
import com.brameren.luedu.core.rx.AppSchedulers
import com.brameren.luedu.domain.entity.game.GameCategory
import com.brameren.luedu.domain.entity.game.GameGrade
import com.brameren.luedu.domain.usecase.game.LoadAllCategories
import com.brameren.luedu.ui.base.viewmodel.BaseViewModel
import com.brameren.luedu.ui.game.player.questions.model.CategorySubject
import com.brameren.luedu.ui.game.player.questions.model.GameCategoryUiModel
import com.brameren.luedu.ui.game.player.questions.model.QuestionSubjectsUiModel

import io.reactivex.rxjava3.core.Single

class QuestionCategoryViewModel(
    private val loadAllCategories: LoadAllCategories,
    private val mapper: QuestionSubjectMapper,
    private val schedulers: AppSchedulers
) : BaseViewModel() {

    /**
     * Set only by loadData: Loaded with the category tabs on success, Error with the failure's
     * exception otherwise.
     */
    private val _questionCategoriesState = MutableLiveData<GameCategoryState>()
    val gameCategoryState: LiveData<GameCategoryState>
        get() = _questionCategoriesState

    /**
     * Null until loadData succeeds with at least one category or selectCategory is called; while
     * null, selectChildItem and unselectChildItem do nothing.
     */
    private val _currentCategory = MutableLiveData<String>()
    private val _gameCategories = MutableLiveData<List<GameCategory>>(emptyList())
    /**
     * Holds selections from every category, not only the current one; each entry records category,
     * grade (the parent) and subject.
     */
    private val _selectedSubjects = MutableLiveData<List<CategorySubject>>(emptyList())
    private val _expandedItems = MutableLiveData<List<String>>(emptyList())
    /**
     * An empty string means no filter; it reaches the mapper as null.
     */
    private val _query = MutableLiveData<String>("")

    /**
     * Counts selections in any category, so it stays true after switching to a category where
     * nothing is picked.
     */
    val canSubmitData: LiveData<Boolean> =
        _selectedSubjects.map { it.isNotEmpty() }

    /**
     * All five sources run the same rebuild from the current values of all five, so the trigger
     * does not matter. Because loadData sets categories before the current category, the first
     * rebuild may find no matching category and pass empty grades, and the next one corrects it.
     */
    val questionSubjectState: LiveData<QuestionSubjectsState> =
        MediatorLiveData<QuestionSubjectsState>().apply {
            addSource(_gameCategories) {
                value = QuestionSubjectsState.Loaded(
                    combineLatest(
                        _currentCategory.value,
                        _gameCategories.value ?: emptyList(),
                        _selectedSubjects.value ?: emptyList(),
                        _expandedItems.value ?: emptyList(),
                        _query.value?.takeIf { it.isNotEmpty() }
                    )
                )
            }
            addSource(_currentCategory) {
                value = QuestionSubjectsState.Loaded(
                    combineLatest(
                        _currentCategory.value,
                        _gameCategories.value ?: emptyList(),
                        _selectedSubjects.value ?: emptyList(),
                        _expandedItems.value ?: emptyList(),
                        _query.value?.takeIf { it.isNotEmpty() }
                    )
                )
            }
            addSource(_selectedSubjects) {
                value = QuestionSubjectsState.Loaded(
                    combineLatest(
                        _currentCategory.value,
                        _gameCategories.value ?: emptyList(),
                        _selectedSubjects.value ?: emptyList(),
                        _expandedItems.value ?: emptyList(),
                        _query.value?.takeIf { it.isNotEmpty() }
                    )
                )
            }
            addSource(_expandedItems) {
                value = QuestionSubjectsState.Loaded(
                    combineLatest(
                        _currentCategory.value,
                        _gameCategories.value ?: emptyList(),
                        _selectedSubjects.value ?: emptyList(),
                        _expandedItems.value ?: emptyList(),
                        _query.value?.takeIf { it.isNotEmpty() }
                    )
                )
            }
            addSource(_query) {
                value = QuestionSubjectsState.Loaded(
                    combineLatest(
                        _currentCategory.value,
                        _gameCategories.value ?: emptyList(),
                        _selectedSubjects.value ?: emptyList(),
                        _expandedItems.value ?: emptyList(),
                        _query.value?.takeIf { it.isNotEmpty() }
                    )
                )
            }
        }

    /**
     * Example: with selections in categories A and B and categoryId A, only A's selections reach
     * the mapper. An unknown or null categoryId gives empty grades.
     */
    private fun combineLatest(
        categoryId: String?,
        gameCategories: List<GameCategory>,
        selectedItems: List<CategorySubject>,
        expandedItems: List<String>,
        query: String?
    ): List<QuestionSubjectsUiModel> {

        val gameGrades =
            gameCategories.firstOrNull { it.id == categoryId }?.grades ?: emptyList()
        return mapper(
            gameGrades,
            expandedItems,
            selectedItems.filter { it.categoryId == categoryId },
            query
        )
    }

    /**
     * subjectClassIds are matched by preselect against every loaded subject once the categories
     * arrive.
     */
    fun loadData(subjectClassIds: List<String>) {
        Single.just(GameCategoryState.Loading)
            .flatMap {
                loadAllCategories()
                    .subscribeOn(schedulers.io)
                    .observeOn(schedulers.ui)
                    .doOnSuccess {
                        // The order matters: categories are stored first so the rebuilds triggered
                        // by the current category and by preselect can find grades.
                        if (it.isSuccess) {
                            val gameCategories = it.getOrNull() ?: emptyList()
                            _gameCategories.value = gameCategories
                            _questionCategoriesState.value =
                                GameCategoryState.Loaded(it.getOrNull()?.asUi() ?: emptyList())
                            // An empty category list leaves the current category null.
                            _currentCategory.value = it.getOrNull()?.firstOrNull()?.id
                            preselect(gameCategories, subjectClassIds)
                        } else {
                            _questionCategoriesState.value = GameCategoryState.Error(it.exceptionOrNull())
                        }
                    }
            }
            .subscribe({ }, { })
            .apply { subscribe(this) }
    }

    fun expandParent(id: String) {
        _expandedItems.value = (_expandedItems.value ?: emptyList()).add(id)
    }

    fun collapseParent(id: String) {
        _expandedItems.value = (_expandedItems.value ?: emptyList()).remove(id)
    }

    /**
     * Switching categories keeps the selections; they show again when their category is current.
     */
    fun selectCategory(id: String) {
        _currentCategory.value = id
    }

    /**
     * Selects every subject of the matching grade in the current category one at a time, and each
     * one triggers a rebuild. An unknown parentId selects nothing.
     */
    fun selectParentItem(parentId: String) {

        getCurrentGrades()
            .find { it.id == parentId }?.subjects?.forEach {
                selectChildItem(parentId, it.id)
            }
    }

    fun unselectParentItem(parentId: String) {
        getCurrentGrades()
            .find { it.id == parentId }?.subjects?.forEach {
                unselectChildItem(parentId, it.id)
            }
    }

    /**
     * The entry is tagged with the current category, so parentId and id are expected to belong to
     * it.
     */
    fun selectChildItem(parentId: String, id: String) {
        _currentCategory.value?.let { category ->
            _selectedSubjects.value = (_selectedSubjects.value ?: emptyList()).add(
                CategorySubject(
                    category,
                    parentId,
                    id
                )
            )
        }
    }

    /**
     * Builds the same triple that selectChildItem adds and passes it to remove, so it only undoes
     * selections made under the current category.
     */
    fun unselectChildItem(parentId: String, id: String) {
        _currentCategory.value?.let { category ->
            _selectedSubjects.value = (_selectedSubjects.value ?: emptyList()).remove(
                CategorySubject(
                    category,
                    parentId,
                    id
                )
            )
        }
    }

    fun searchItems(query: String) {
        _query.value = query
    }

    /**
     * Sends only the subject ids, dropping category and grade. An empty selection still emits the
     * effect, with an empty list.
     */
    fun submitData() {
        val ids = _selectedSubjects.value?.map { it.subjectClassId }
        ids?.let { create(GameCategoryEffect.SubmitData(it)) }
    }

    /**
     * Matches on subject id across all categories. Each match is stored under its own category.
     */
    private fun preselect(gameCategories: List<GameCategory>, subjectClassIds: List<String>) {
        // Each match writes the LiveData separately, so every match triggers a rebuild. Example:
        // if id s1 sits in two categories, both get an entry.
        gameCategories.forEach { category: GameCategory ->
            category.grades.forEach { grade ->
                grade.subjects.forEach { subject ->
                    if (subjectClassIds.contains(subject.id)) {
                        _selectedSubjects.value = (_selectedSubjects.value ?: emptyList()).add(CategorySubject(category.id, grade.id, subject.id))
                    }
                }
            }
        }
    }

    private fun List<GameCategory>.asUi() = map { GameCategoryUiModel(it.id, it.name) }

    /**
     * Empty when no category is current or its id is not among the loaded categories.
     */
    private fun getCurrentGrades(): List<GameGrade> {
        val currentCategory = _currentCategory.value ?: return emptyList()
        return _gameCategories.value?.find { it.id == currentCategory }?.grades ?: emptyList()
    }
}
