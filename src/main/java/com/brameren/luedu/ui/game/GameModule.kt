/*
 * Registers the game screens' view models and a question subject mapper with Koin; each get() is
 * resolved by type from the app's Koin graph.
 */
package com.brameren.luedu.ui.game

import com.brameren.luedu.ui.game.player.AddPlayerViewModel
import com.brameren.luedu.ui.game.player.questions.viewmodel.QuestionCategoryViewModel
import com.brameren.luedu.ui.game.player.questions.viewmodel.QuestionSubjectMapper
import com.brameren.luedu.ui.game.question.GameQuestionViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val gameModule = module {
    viewModel { GameViewModel(get(), get(), get(), get(), get(), get()) }
    viewModel { AddPlayerViewModel() }
    // A factory yields a new mapper on every request instead of one shared instance.
    factory { QuestionSubjectMapper() }
    viewModel { QuestionCategoryViewModel(get(), get(), get()) }
    viewModel { GameQuestionViewModel(get(), get()) }
}
