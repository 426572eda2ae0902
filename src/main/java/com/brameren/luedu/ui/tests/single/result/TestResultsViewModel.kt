/*
 * Turns a request for a test id into results-screen states published through LiveData. loadResults
 * pushes a LoadTest event onto viewEvents, and the pipeline registered in init reacts to it. The
 * pipeline sets Loading, runs loadTestResults on the io scheduler, maps the Result to Loaded or
 * Error, and publishes it on the ui scheduler. A successful result becomes one AnswerUiModel per
 * answer, each with three options, plus a truncated percentage of correct answers.
 */
package com.brameren.luedu.ui.tests.single.result

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.brameren.luedu.core.logging.createLogger
import com.brameren.luedu.core.rx.AppSchedulers
import com.brameren.luedu.domain.entity.questions.Answer
import com.brameren.luedu.domain.entity.test.TestResult
import com.brameren.luedu.domain.usecase.tests.LoadTestResults
import com.brameren.luedu.ui.base.viewmodel.BaseViewModel
import com.brameren.luedu.ui.extensions.errorMessage
import com.brameren.luedu.ui.tests.single.model.AnswerUiModel
import com.brameren.luedu.ui.tests.single.model.QuestionAnswer
import com.brameren.luedu.ui.tests.single.model.QuestionOptionUiModel
import com.brameren.luedu.ui.tests.single.model.QuestionUiModel
import com.brameren.luedu.ui.tests.single.result.TestResultViewEvent.LoadTest
import com.brameren.luedu.ui.tests.single.result.TestResultsState.Error
import com.brameren.luedu.ui.tests.single.result.TestResultsState.Loaded
import com.brameren.luedu.ui.tests.single.result.TestResultsState.Loading
import com.brameren.luedu.ui.tests.single.result.TestResultsState.Uninitialized

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.ofType

class TestResultsViewModel(
    private val loadTestResults: LoadTestResults,
    private val schedulers: AppSchedulers,
) : BaseViewModel() {

  private val logger = createLogger()

  /**
   * Starts as Uninitialized so observers receive a state before any load is requested.
   */
  private val _testResultState = MutableLiveData<TestResultsState>(Uninitialized)
  val testResultsState: LiveData<TestResultsState> = _testResultState

  init {
    // Registered at construction so the pipeline is already listening when loadResults is first
    // called.
    subscribe(
        registerLoadDisposable(),
    )
  }

  fun loadResults(testId: String) {
    viewEvents.onNext(LoadTest(testId))
  }

  private fun registerLoadDisposable(): Disposable {
    // flatMapSingle runs each request independently, so overlapping loads publish in the order
    // they complete, not the order they were requested.
    return viewEvents.ofType<LoadTest>()
        .map { it.testId }
        .doOnNext {
          // Runs on the thread that called loadResults, and LiveData's value setter requires that
          // thread to be the main thread.
          _testResultState.value = Loading(it)
        }
        .flatMapSingle { testId ->
          loadTestResults(testId)
              .subscribeOn(schedulers.io)
              .map { result ->
                if (result.isSuccess) {
                  mapSuccessResponse(result.getOrThrow())
                } else {
                  // A failure carried inside the Result becomes an Error state rather than an
                  // error that ends the stream.
                  mapErrorResponse(testId, result.exceptionOrNull())
                }
              }
              .observeOn(schedulers.ui)
              .doOnSuccess {
                // Set only after observeOn(schedulers.ui), because the value setter must run on
                // the main thread.
                _testResultState.value = it
              }
        }
        .subscribe({}, {})
  }

  /**
   * A null title or subject is shown as an empty string.
   */
  private fun mapSuccessResponse(testResult: TestResult): Loaded {
    return Loaded(
        title = testResult.title ?: "",
        category = testResult.subject?.name ?: "",
        answers = testResult.answers.mapIndexed { index, answer ->
          answer.toUiModel(index, testResult.answers.size)
        },
        timestamp = testResult.date,
        successRate = calculateSuccessRate(testResult),
    )
  }

  /**
   * index is 1-based: the first of 10 answers is 1 of 10.
   */
  private fun Answer.toUiModel(index: Int, totalAnswers: Int): AnswerUiModel {
    return AnswerUiModel(
        index = index + 1,
        totalSize = totalAnswers,
        questionUiModel = QuestionUiModel(
            text = question?.text ?: "",
            options = extractQuestionOptions(this),
        ),
        answeredId = answerKey,
        questionAnswer = extractQuestionAnswer(this),
    )
  }

  private fun extractQuestionAnswer(answer: Answer): QuestionAnswer {
    return when {
      // Classifies the answer by the prefix of answerKey. "correctAnswer" gives CORRECT, keys such
      // as "wrongAnswerNumberOne" give WRONG, and any other key gives UNANSWERED.
      answer.answerKey.startsWith("correctAnswer") -> QuestionAnswer.CORRECT
      answer.answerKey.startsWith("wrongAnswer") -> QuestionAnswer.WRONG
      else -> QuestionAnswer.UNANSWERED
    }
  }

  private fun extractQuestionOptions(answer: Answer): List<QuestionOptionUiModel> {
    // An answer without a question has no options to show.
    val question = answer.question ?: return emptyList()
    // The order is fixed with the correct option first. The option keys use the same prefixes that
    // extractQuestionAnswer checks.
    return listOf(
        QuestionOptionUiModel(
            text = question.correctAnswer,
            key = "correctAnswer",
            isCorrectAnswer = true,
        ),
        QuestionOptionUiModel(
            text = question.wrongAnswer1,
            key = "wrongAnswerNumberOne",
            isCorrectAnswer = false,
        ),
        QuestionOptionUiModel(
            text = question.wrongAnswer2,
            key = "wrongAnswerNumberTwo",
            isCorrectAnswer = false,
        ),
    )
  }

  /**
   * The message is null when no throwable is present.
   */
  private fun mapErrorResponse(testId: String, result: Throwable?): Error {
    logger.error("Error loading results", result)
    return Error(
        testId = testId,
        message = result?.errorMessage(),
    )
  }

  // Percentage of correctly answered questions, truncated to an integer
  private fun calculateSuccessRate(testResult: TestResult): Int {
    // Example: 2 correct out of 3 gives 66.67, which truncates to 66. With no answers, 0f / 0 is
    // NaN, and toInt turns NaN into 0.
    return (testResult.answers.count {
      it.isCorrect
    }.toFloat() / testResult.answers.size * 100).toInt()
  }
}
