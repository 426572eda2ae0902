/*
 * Turns submit requests into one result submission and exposes its progress as SubmitResultsState.
 * submit only emits an event, and the pipeline subscribed in init maps it to a domain Quiz, calls
 * SubmitResult on the io scheduler and writes the outcome after switching to the ui scheduler.
 * State goes Uninitialized, then Sending, then Submitted or Error.
 */
package com.brameren.luedu.ui.quizes.single.results

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.brameren.luedu.core.rx.AppSchedulers
import com.brameren.luedu.domain.usecase.quiz.SubmitResult
import com.brameren.luedu.ui.base.viewmodel.BaseViewModel
import com.brameren.luedu.ui.extensions.errorMessage
import com.brameren.luedu.ui.quizes.QuizUiModel
import com.brameren.luedu.ui.quizes.toQuiz
import io.reactivex.rxjava3.disposables.Disposable

class QuizResultsViewModel(
  private val submitResult: SubmitResult,
  private val schedulers: AppSchedulers
) : BaseViewModel() {

  private val _submitResultsState = MutableLiveData<SubmitResultsState>()
  val submitResultsState: LiveData<SubmitResultsState> get() = _submitResultsState

  init {
    // This is set before the pipeline subscribes so that the first event passes the filter,
    // because a null state matches neither allowed case and would block every submission.
    _submitResultsState.value = SubmitResultsState.Uninitialized
    subscribe(
        registerSubmitDisposable()
    )
  }

  /**
   * Returns at once, and the outcome is seen only through submitResultsState.
   */
  fun submit(quizUiModel: QuizUiModel, points: Int) {
    viewEvents.onNext(QuizResultsEvents.SubmitResult(quizUiModel, points))
  }

  private fun registerSubmitDisposable(): Disposable =
      viewEvents
          .ofType(QuizResultsEvents.SubmitResult::class.java)
          // Results are submitted while no submission has started yet, or again after one failed
          .filter { _submitResultsState.value.let { it is SubmitResultsState.Uninitialized || it is SubmitResultsState.Error } }
          .map { Pair(it.quizUiModel.toQuiz(), it.points) }
          .doOnNext {
            val (quiz, points) = it
            // This is set synchronously before the request starts, so the filter drops any later
            // submit event until this one has failed.
            _submitResultsState.value = SubmitResultsState.Sending(quiz, points)
          }
          .flatMapSingle { (quiz, points) ->
            submitResult(quiz, points)
                .subscribeOn(schedulers.io)
                .map {
                  if (it.isSuccess) {
                    // isSuccess was checked, so getOrNull holds the value here, while the failure
                    // branch keeps quiz and points in Error so they can be submitted again.
                    val result = it.getOrNull()!!
                    SubmitResultsState.Submitted(result.points, result.maxPoints, result.userRanking)
                  } else SubmitResultsState.Error(quiz, points, it.errorMessage())
                }
                .observeOn(schedulers.ui)
                .doOnSuccess {
                  _submitResultsState.value = it
                }
          }
          .subscribe({}, {})
}
