/*
 * Drives the quiz score board screen. load pushes a quiz id into viewEvents, and the subscription
 * registered in init turns each id into a Loading state. It then runs the board load on the io
 * scheduler, maps the result to a Loaded or Error state, and publishes that state through
 * quizBoardState on the ui scheduler.
 */
package com.brameren.luedu.ui.quizes.single.score

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.brameren.luedu.core.rx.AppSchedulers
import com.brameren.luedu.domain.entity.quiz.QuizBoard
import com.brameren.luedu.domain.usecase.quiz.LoadQuizBoard
import com.brameren.luedu.ui.base.viewmodel.BaseViewModel

import io.reactivex.rxjava3.disposables.Disposable

class QuizScoreBoardViewModel(
        private val loadQuizBoard: LoadQuizBoard,
        private val mapper : QuizBoardMapper,
        private val schedulers: AppSchedulers)
    : BaseViewModel() {

    private val _quizBoardState = MutableLiveData<QuizBoardState>()
    val quizBoardState: LiveData<QuizBoardState> = _quizBoardState

    init {
        // Observers see Uninitialized until the first load event arrives.
        _quizBoardState.value = QuizBoardState.Uninitialized
        subscribe(
                registerLoadQuizBoardDisposable()
        )
    }

    fun load(quizId: String) {
        viewEvents.onNext(QuizBoardViewEvents.LoadQuizBoardEvent(quizId))
    }

    private fun registerLoadQuizBoardDisposable() : Disposable {
        return viewEvents
                .ofType(QuizBoardViewEvents.LoadQuizBoardEvent::class.java)
                .map { it.quizId }
                .doOnNext { _quizBoardState.value = QuizBoardState.Loading }
                .flatMapSingle {
                    // Each id starts its own load, and flatMapSingle does not cancel an earlier
                    // one, so every load that completes writes its own state.
                    loadQuizBoard(it)
                            .subscribeOn(schedulers.io)
                            .map { toState(it) }
                            .observeOn(schedulers.ui)
                            .doOnSuccess { result -> _quizBoardState.value = result }
                }
                .subscribe({}, {})
    }

    private fun toState(result: Result<QuizBoard>) : QuizBoardState {
        return when {
            result.isSuccess -> {
                // A failed Result becomes Error carrying its exception; on success getOrNull
                // returns the board, so the !! holds.
                val list = mapper(result.getOrNull()!!)
                QuizBoardState.Loaded(list)
            }
            else -> {
                QuizBoardState.Error(result.exceptionOrNull())
            }
        }
    }
}
