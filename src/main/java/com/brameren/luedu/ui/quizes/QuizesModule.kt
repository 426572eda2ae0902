/*
 * Registers the quiz screens' view models with Koin, each get() filling a constructor argument by
 * type from the graph.
 */
package com.brameren.luedu.ui.quizes

import com.brameren.luedu.ui.quizes.list.QuizListViewModel
import com.brameren.luedu.ui.quizes.single.question.QuizSingleViewModel
import com.brameren.luedu.ui.quizes.single.results.QuizResultsViewModel
import com.brameren.luedu.ui.quizes.single.score.QuizBoardMapper
import com.brameren.luedu.ui.quizes.single.score.QuizScoreBoardViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val quizesModule = module {
    viewModel { QuizListViewModel(get(), get()) }
    viewModel { QuizSingleViewModel(get(), get()) }
    // A factory yields a new mapper on every lookup, unlike the view models, which Koin ties to
    // their owner's ViewModel lifecycle.
    factory { QuizBoardMapper() }
    viewModel { QuizScoreBoardViewModel(get(), get(), get()) }
    viewModel { QuizResultsViewModel(get(), get()) }
}
