/*
 * Exposes a paged stream of quizzes for the list screen. A Pager creates a new QuizPagingSource
 * over the repository and schedulers whenever paging needs one, and maps each loaded model to a UI
 * model. The result is cached in the view model's scope so collectors share the pages already
 * loaded.
 */
package com.brameren.luedu.ui.quizes.list

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map

import com.brameren.luedu.core.rx.AppSchedulers
import com.brameren.luedu.data.repositories.ITEMS_PER_PAGE
import com.brameren.luedu.data.repositories.quiz.QuizPagingSource
import com.brameren.luedu.domain.repository.QuizRepository
import com.brameren.luedu.ui.base.viewmodel.BaseViewModel
import com.brameren.luedu.ui.quizes.QuizUiModel
import com.brameren.luedu.ui.quizes.toUiModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class QuizListViewModel(
    private val quizRepository: QuizRepository,
    private val schedulers: AppSchedulers
) : BaseViewModel() {

    /**
     * Placeholders are disabled, so the list grows only as pages of ITEMS_PER_PAGE items arrive.
     */
    val quizFlow: Flow<PagingData<QuizUiModel>> = Pager(
        config = PagingConfig(pageSize = ITEMS_PER_PAGE, enablePlaceholders = false),
        pagingSourceFactory = { QuizPagingSource(quizRepository, schedulers) }
    ).flow
        .map { it.map { quizModel -> quizModel.toUiModel() } }
        .cachedIn(viewModelScope)
}
