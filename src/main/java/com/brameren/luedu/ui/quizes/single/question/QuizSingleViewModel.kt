/*
 * Runs a timed quiz. A load event fetches the quiz off the UI thread, stores its questions in
 * shuffled order and opens the first one with a countdown. Answers and timeouts go back through
 * the shared viewEvents stream. A submitted answer marks the open question Correct or Wrong, and a
 * debounced LoadNextQuestion event moves to the next question until none are left, then publishes
 * the score. The quiz, question and timer LiveData all start Uninitialized, and the timer
 * disposable is kept so that an answer can cancel the countdown.
 */
package com.brameren.luedu.ui.quizes.single.question

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.brameren.luedu.core.rx.AppSchedulers
import com.brameren.luedu.domain.entity.questions.Question
import com.brameren.luedu.domain.usecase.quiz.LoadQuiz
import com.brameren.luedu.ui.base.viewmodel.BaseViewModel
import com.brameren.luedu.ui.base.viewmodel.ViewEvent
import com.brameren.luedu.ui.extensions.errorMessage
import com.brameren.luedu.ui.question.toPoints

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

import java.util.concurrent.TimeUnit

class QuizSingleViewModel(
    private val loadQuiz: LoadQuiz,
    private val schedulers: AppSchedulers
) :
    BaseViewModel() {

    private val _quizState = MutableLiveData<QuizState>()
    val quizState: LiveData<QuizState> = _quizState

    private val _questionState = MutableLiveData<QuizQuestionState>()
    val questionState: LiveData<QuizQuestionState> = _questionState

    private val _timerState = MutableLiveData<TimerState>()
    val timerState: LiveData<TimerState> = _timerState

    /**
     * This cast only holds once the quiz state is Loaded. showNextQuestion and the answer handler
     * run only after that point.
     */
    private val questions get() = (this._quizState.value as QuizState.Loaded).questions

    private val timeToRespond get() = (this._quizState.value as QuizState.Loaded).timeToRespond

    /**
     * This is null when no question is open, so a late answer or timeout cannot overwrite a
     * Correct, Wrong or Timeout state.
     */
    private val openQuestionState get() = questionState.value as? QuizQuestionState.Open

    /**
     * It starts at -1 so that the first increment in showNextQuestion lands on index 0.
     */
    private var questionPosition = UNKNOWN

    private var timerObservable: Disposable? = null

    /**
     * These are the correctly answered questions, scored by difficulty when the quiz finishes.
     */
    private val correctAnswers = mutableListOf<Question>()

    companion object {
        private const val UNKNOWN = -1
        // A tick is flagged as a warning once the remaining seconds are at or below this value.
        private const val WARNING_TIME = 5L
        private const val AUTOLOAD_TIMEOUT = 2L
    }

    init {
        this._quizState.value = QuizState.Uninitialized
        this._questionState.value = QuizQuestionState.Uninitialized
        this._timerState.value = TimerState.Uninitialized

        // All pipelines are registered in init, before load or submitAnswer can emit any event.
        subscribe(
            registerInitialLoadDisposable(viewEvents),
            registerSubmitAnswerDisposable(viewEvents),
            registerAutoLoadQuestionDisposable(viewEvents)
        )
    }

    fun load(quizId: String, title: String, category: String) {
        viewEvents.onNext(QuizSingleViewEvent.LoadQuizEvent(quizId, title, category))
    }

    fun submitAnswer(answer: String) {
        // The countdown is cancelled before the answer is judged, so its completion cannot mark an
        // answered question as timed out.
        stopTimer()
        viewEvents.onNext(QuizSingleViewEvent.SubmitAnswer(answer))
    }

    private fun registerInitialLoadDisposable(viewEvents: Observable<ViewEvent>): Disposable =
        viewEvents
            .ofType(QuizSingleViewEvent.LoadQuizEvent::class.java)
            .filter {
                // Only the first load passes. Any later load is dropped once the state has left
                // Uninitialized.
                _quizState.value is QuizState.Uninitialized
            }
            .doOnNext {
                _quizState.value = QuizState.Loading(it.title, it.category)
            }
            .flatMapSingle {
                loadQuiz(it.quizId)
                    .subscribeOn(schedulers.io)
                    .observeOn(schedulers.ui)
                    .doOnSuccess { result ->
                        if (result.isSuccess) {
                            // A success with a null value leaves the state at Loading.
                            result.getOrNull()?.let { quiz ->
                                _quizState.value =
                                    QuizState.Loaded(
                                        quiz.name,
                                        quiz.subjectName,
                                        quiz.questions.shuffled(),
                                        quiz.timeToRespondInSec
                                    )
                                // The position moves from -1 to 0, which opens the first question
                                // and starts its timer.
                                showNextQuestion()
                            }
                        } else {
                            _quizState.value = QuizState.Error(it.title, it.category, result.errorMessage())
                        }
                    }
            }
            .subscribe({}, {})

    private fun registerSubmitAnswerDisposable(viewEvents: Observable<ViewEvent>): Disposable =
        viewEvents
            .ofType(QuizSingleViewEvent.SubmitAnswer::class.java)
            .map { it.answer }
            .doOnNext { answer ->
                openQuestionState?.let {
                    // The answer is judged by exact string equality with the correct answer stored
                    // on the Open state.
                    if (answer == it.correctAnswer) {
                        _questionState.value =
                            QuizQuestionState.Correct(
                                it.text,
                                it.options,
                                it.correctAnswer,
                                answer
                            )
                        // questionPosition still points at the shown question, because it only
                        // advances in showNextQuestion.
                        correctAnswers.add(questions[questionPosition])
                    } else {
                        _questionState.value =
                            QuizQuestionState.Wrong(
                                it.text,
                                it.options,
                                it.correctAnswer,
                                answer
                            )
                    }
                }
            }
            .doOnNext {
                // This runs for every submit, even when no question was open, so each submit
                // requests an advance.
                loadNextQuestion()
            }
            .subscribe({}, {})

    private fun showNextQuestion() {
        // With 10 questions, indexes 0 to 9 are shown. At index 9 the check 9 < 9 fails and the
        // quiz finishes.
        if (questionPosition < (questions.size - 1)) {
            questionPosition++
            val nextQuestion = questions[questionPosition]
            // The three options are shuffled, so the correct answer is not always first.
            // correctAnswer is kept separately for grading.
            _questionState.value = QuizQuestionState.Open(
                nextQuestion.text,
                listOf(
                    nextQuestion.correctAnswer,
                    nextQuestion.wrongAnswer1,
                    nextQuestion.wrongAnswer2
                ).shuffled(),
                nextQuestion.difficulty,
                nextQuestion.correctAnswer
            )
            startTimer()
        } else {
            finishQuiz()
        }
    }

    private fun startTimer() {
        // This guard keeps a second call from starting another countdown while one is still held.
        if (timerObservable == null) {
            timerObservable = Observable.just(timeToRespond.toLong())
                .flatMap { timeInSec ->
                    Observable
                        .interval(0, 1, TimeUnit.SECONDS)
                        .doOnSubscribe {
                            // The full time is published as soon as the countdown is subscribed,
                            // before the first interval value arrives.
                            _timerState.value = TimerState.Tick(timeInSec, false)
                        }
                        .take(timeInSec + 1)
                        .map { currentSec ->
                            val remainingSecs = (timeInSec - currentSec)
                            // With 30 seconds, take(31) emits 0 to 30, so the remaining time runs
                            // from 30 down to 0. The ticks 5, 4, 3, 2, 1 and 0 are flagged as
                            // warnings.
                            val isWarningTime = remainingSecs <= WARNING_TIME
                            TimerState.Tick(remainingSecs, isWarningTime)
                        }
                        .observeOn(schedulers.ui)
                        .doOnNext { timerState ->
                            _timerState.value = timerState
                        }
                        .doOnComplete {
                            // This is reached only if the countdown ran through to 0 without being
                            // disposed by submitAnswer.
                            _timerState.value = TimerState.TimeOut
                            // showTimeOut marks the question as Timeout and clears the timer
                            // reference, then the quiz advances just as it does after an answer.
                            showTimeOut()
                            loadNextQuestion()
                        }
                }
                .subscribe({}, {})

            subscribe(timerObservable!!)
        }
    }

    private fun stopTimer() {
        timerObservable?.dispose()
        // Clearing the reference lets the guard in startTimer create a fresh countdown for the
        // next question.
        timerObservable = null
    }

    private fun showTimeOut() {
        openQuestionState?.let {
            _questionState.value =
                QuizQuestionState.Timeout(it.text, it.options, it.correctAnswer)
        }
        stopTimer()
    }

    private fun loadNextQuestion() {
        viewEvents.onNext(QuizSingleViewEvent.LoadNextQuestion)
    }

    private fun registerAutoLoadQuestionDisposable(viewEvents: Observable<ViewEvent>): Disposable =
        viewEvents
            .ofType(QuizSingleViewEvent.LoadNextQuestion::class.java)
            // Wait a moment so the answer result stays visible before moving on
            .debounce(AUTOLOAD_TIMEOUT, TimeUnit.SECONDS)
            .observeOn(schedulers.ui)
            .doOnNext {
                // debounce emits on a computation thread by default, so observeOn(ui) is needed
                // before the LiveData is set. Several events within two seconds collapse into one
                // advance.
                showNextQuestion()
            }
            .subscribe({}, {})

    private fun calculateResults(): Int =
        correctAnswers.map {
            // The score sums the points for each correct question's difficulty, and is 0 when none
            // were correct.
            it.difficulty.toPoints()
        }.sum()

    private fun finishQuiz() {
        // This is reached when showNextQuestion is called at the last index.
        _quizState.value = QuizState.Finished(calculateResults())
    }
}
