/*
 * Runs one timed quiz: a load request fetches the active test, shuffles its questions and shows
 * them one at a time, each with its own countdown. User actions and internal steps all go through
 * the shared viewEvents stream into three pipelines registered at construction: loading, answer
 * handling, and a debounced advance to the next question. Answers and timeouts both append to one
 * answers list and both emit LoadNextQuestion, so every question moves on through the same delayed
 * path. After the last question the answers are submitted, and testState moves through Submitting
 * to Finished or ErrorSubmitting.
 */
package com.brameren.luedu.ui.tests.single.question

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.brameren.luedu.core.extensions.toTimeStamp
import com.brameren.luedu.core.logging.createLogger
import com.brameren.luedu.core.rx.AppSchedulers
import com.brameren.luedu.domain.entity.questions.Answer
import com.brameren.luedu.domain.entity.questions.Question
import com.brameren.luedu.domain.entity.test.Test
import com.brameren.luedu.domain.usecase.question.GetAnswerKey
import com.brameren.luedu.domain.usecase.tests.LoadActiveTest
import com.brameren.luedu.domain.usecase.tests.SubmitTest
import com.brameren.luedu.ui.base.viewmodel.BaseViewModel
import com.brameren.luedu.ui.base.viewmodel.ViewEvent
import com.brameren.luedu.ui.extensions.errorMessage
import com.brameren.luedu.ui.tests.single.question.TestSingleViewEvent.LoadTestEvent
import com.brameren.luedu.ui.tests.single.question.TestSingleViewEvent.SubmitAnswer
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.ofType
import java.util.concurrent.TimeUnit

/**
 * Exposes test, question and timer state as LiveData written with setValue, so every write happens
 * either on the calling thread or after observeOn(schedulers.ui).
 */
class TestSingleViewModel(
    private val loadActiveTest: LoadActiveTest,
    private val getAnswerKey: GetAnswerKey,
    private val submitTest: SubmitTest,
    private val schedulers: AppSchedulers
) : BaseViewModel() {

    private val _testState = MutableLiveData<TestState>()
    val testState: LiveData<TestState> = _testState

    /**
     * Zero-based index into the shuffled questions; it starts at UNKNOWN (-1) so the first
     * pre-increment in showNextQuestion lands on 0.
     */
    private var questionPosition: Int = UNKNOWN

    private val _questionState = MutableLiveData<TestQuestionState>()
    val questionState: LiveData<TestQuestionState> = _questionState

    private val _timerState = MutableLiveData<TimerState>()
    val timerState: LiveData<TimerState> = _timerState
    /**
     * Non-null while a countdown runs; startTimer does nothing while it is set, so stopTimer must
     * clear it before the next question can get a timer.
     */
    private var timerObservable: Disposable? = null

    /**
     * One entry is appended per answered, timed-out or force-submitted question, in that order,
     * and finishQuiz hands this list to the submission.
     */
    private val answers: MutableList<Answer> = mutableListOf()

    private val logger = createLogger()

    init {
        _testState.value = TestState.Uninitialized
        _questionState.value = TestQuestionState.Uninitialized
        _timerState.value = TimerState.Uninitialized

        subscribe(
            registerInitialLoadDisposable(viewEvents),
            registerSubmitAnswerDisposable(viewEvents),
            registerAutoLoadQuestionDisposable(viewEvents)
        )
    }

    fun load(testId: String) {
        viewEvents.onNext(LoadTestEvent(testId))
    }

    fun submitAnswer(answer: String) {
        // The timer is stopped before the event so the countdown cannot also complete and record a
        // skipped answer for the same question.
        stopTimer()
        viewEvents.onNext(SubmitAnswer(answer))
    }

    private fun registerInitialLoadDisposable(viewEvents: Observable<ViewEvent>): Disposable {
        // Only the first LoadTestEvent passes the filter, so repeated load calls are ignored.
        // Loading is set synchronously, then the fetch runs on io and its result is handled on ui.
        // A successful result that is not ActiveTestPopulate leaves the state at Loading.
        return viewEvents.ofType<LoadTestEvent>()
            .filter { _testState.value is TestState.Uninitialized }
            .doOnNext { _testState.value = TestState.Loading(it.testId) }
            .flatMapSingle { event ->
                loadActiveTest(event.testId)
                    .subscribeOn(schedulers.io)
                    .observeOn(schedulers.ui)
                    .doOnSuccess { activeTest ->
                        if (activeTest.isSuccess) {
                            (activeTest.getOrNull() as? Test.ActiveTestPopulate)?.let {
                                // Questions are shuffled once here, and that order fixes what
                                // questionPosition points at for the rest of the quiz; a missing
                                // subject or start time becomes an empty string.
                                _testState.value = TestState.Loaded(
                                    test = it,
                                    title = it.name,
                                    category = it.subject?.name ?: "",
                                    timestamp = it.startTime?.toTimeStamp() ?: "",
                                    questions = it.questions.shuffled(),
                                    timeToRespond = it.timeToRespondInSec
                                )
                                // Shows the first question at once, since the position is still
                                // -1.
                                showNextQuestion()
                            }
                        } else {
                            _testState.value = TestState.ErrorLoading(
                                event.testId,
                                activeTest.errorMessage()
                            )
                        }
                    }
            }
            .subscribe({}, {})
    }

    private fun registerSubmitAnswerDisposable(viewEvents: Observable<ViewEvent>): Disposable {
        return viewEvents.ofType<SubmitAnswer>()
            .map { it.answer }
            .doOnNext { answer ->
                val currentQuestion = questions[questionPosition]
                answers.add(
                    Answer(
                        questionId = currentQuestion.id,
                        answerKey = getAnswerKey(currentQuestion, answer),
                        isCorrect = answer == currentQuestion.correctAnswer
                    )
                )
                // The result state is derived only from an Open question; if it already shows
                // Correct, Wrong or Timeout, the answer is still appended but the display stays as
                // it is.
                getOpenQuestionState()?.let {
                    _questionState.value = if (answer == it.correctAnswer) {
                        TestQuestionState.Correct(
                            text = it.text,
                            options = it.options,
                            correctAnswer = it.correctAnswer,
                            answer = answer,
                            currentPosition = it.currentPosition,
                            total = it.total
                        )
                    } else {
                        TestQuestionState.Wrong(
                            text = it.text,
                            options = it.options,
                            correctAnswer = it.correctAnswer,
                            answer = answer,
                            currentPosition = it.currentPosition,
                            total = it.total
                        )
                    }

                }
            }
            .doOnNext { loadNextQuestion() }
            .subscribe({}, {})
    }

    /**
     * With 10 questions, positions 0 through 9 are shown; the call made at 9 finds 9 < 9 false and
     * finishes the quiz. An empty list finishes at once, since -1 < -1 is false.
     */
    private fun showNextQuestion() {
        if (questionPosition < questions.size - 1) {
            // Options are the correct answer and two wrong ones in random order; currentPosition
            // is 1-based, for display.
            val currentQuestion = questions[++questionPosition]
            _questionState.value = TestQuestionState.Open(
                text = currentQuestion.text,
                options = listOf(
                    currentQuestion.correctAnswer,
                    currentQuestion.wrongAnswer1,
                    currentQuestion.wrongAnswer2
                ).shuffled(),
                difficulty = currentQuestion.difficulty,
                correctAnswer = currentQuestion.correctAnswer,
                currentPosition = questionPosition + 1,
                total = questions.size
            )
            startTimer()

        } else {
            finishQuiz()
        }
    }

    private fun startTimer() {
        if (timerObservable == null) {
            // With timeToRespond 30, interval emits elapsed 0 to 30 (take 31), giving timeLeft 30
            // down to 0, and showWarning becomes true from 5 seconds left. Ticks are moved to the
            // ui scheduler because interval emits on another thread.
            timerObservable = Observable.just(timeToRespond.toLong())
                .flatMap { current ->
                    Observable.interval(0, 1, TimeUnit.SECONDS)
                        .doOnSubscribe { _timerState.value = TimerState.Tick(current, false) }
                        .take(current + 1)
                        .map { elapsed ->
                            TimerState.Tick(
                                timeLeft = current - elapsed,
                                showWarning = current - elapsed <= WARNING_TIME
                            )
                        }
                        .observeOn(schedulers.ui)
                        .doOnNext { _timerState.value = it }
                        .doOnComplete {
                            // When the countdown ends, the unanswered question is recorded, timer
                            // and question views switch to timeout, and the delayed advance is
                            // requested.
                            skipAnswer()
                            _timerState.value = TimerState.TimeOut
                            showTimeOut()
                            loadNextQuestion()
                        }
                }
                .subscribe({}, {})
                .apply { subscribe(this) }
        }
    }

    /**
     * Passing null to getAnswerKey records that no option was chosen.
     */
    private fun skipAnswer() {
        questions[questionPosition].let {
            answers.add(
                Answer(
                    questionId = it.id,
                    answerKey = getAnswerKey(it, null),
                    isCorrect = false
                )
            )
        }
    }

    /**
     * With no timer running, this only sets the field to null again.
     */
    private fun stopTimer() {
        timerObservable?.dispose()
        timerObservable = null
    }

    private fun showTimeOut() {
        getOpenQuestionState()?.let {
            _questionState.value = TestQuestionState.Timeout(
                text = it.text,
                options = it.options,
                correctAnswer = it.correctAnswer,
                currentPosition = it.currentPosition,
                total = it.total
            )
        }
        // Clearing the field here is what lets startTimer build a fresh countdown for the next
        // question.
        stopTimer()
    }

    private fun loadNextQuestion() {
        viewEvents.onNext(TestSingleViewEvent.LoadNextQuestion)
    }

    private fun registerAutoLoadQuestionDisposable(viewEvents: Observable<ViewEvent>): Disposable {
        // Debounce keeps the Correct, Wrong or Timeout state on screen for AUTOLOAD_TIMEOUT
        // seconds; requests arriving within that window restart the wait and produce a single
        // advance.
        return viewEvents.ofType<TestSingleViewEvent.LoadNextQuestion>()
            .debounce(AUTOLOAD_TIMEOUT, TimeUnit.SECONDS)
            .observeOn(schedulers.ui)
            .doOnNext { showNextQuestion() }
            .subscribe({}, {})
    }

    /**
     * 7 correct out of 10 answers gives 70f; with no answers, 0f divided by 0 gives NaN.
     */
    private fun calculateSuccessRate() =
        (answers.count { it.isCorrect }.toFloat() / answers.size) * 100f

    private fun finishQuiz() {
        // test and answers are read when the Single is built, while the state is still Loaded;
        // once doOnSuccess sets Submitting, the getters below can no longer cast.
        Single.just(TestSingleViewEvent.SubmitAnswers(test, answers))
            .doOnSuccess {
                _testState.value = TestState.Submitting(it.test, it.answers)
            }
            .flatMap {
                // A failed result and a thrown error both end in ErrorSubmitting, carrying the
                // same test and answers.
                submitTest(it.test, it.answers)
                    .subscribeOn(schedulers.io)
                    .observeOn(schedulers.ui)
                    .map<TestState> { submitted ->
                        if (submitted.isSuccess) TestState.Finished(it.test, calculateSuccessRate())
                        else TestState.ErrorSubmitting(it.test, it.answers, submitted.errorMessage())
                    }
                    .onErrorReturn { result ->
                        TestState.ErrorSubmitting(
                            test = it.test,
                            answers = it.answers,
                            message = result.errorMessage()
                        )
                    }
                    .doOnSuccess { _testState.value = it }
            }
            .subscribe({}, {})
    }

    /**
     * Every question from the current position to the end that has no answer yet is recorded as
     * unanswered. With 10 questions at position 7, that adds entries for 7, 8 and 9, or only for 8
     * and 9 when 7 was answered and the next question is not shown yet.
     */
    fun submitNow() {
        // Stopping the timer first keeps a countdown from completing during submission and
        // appending another skipped answer.
        stopTimer()
        if(questionPosition < questions.size) {
            for(position in questionPosition until questions.size){
                // Skips questions that already hold an answer, such as the current one after it
                // was answered or timed out during the advance delay.
                if (answers.any { it.questionId == questions[position].id }) continue
                answers.add(
                    Answer(
                        questionId = questions[position].id,
                        answerKey = getAnswerKey(questions[position], null),
                        isCorrect = false
                    )
                )
            }
        }
        finishQuiz()
    }

    /**
     * Null for any question state other than Open.
     */
    private fun getOpenQuestionState() = (questionState.value as? TestQuestionState.Open)

    /**
     * These three getters cast with as, so calling them in any state other than Loaded throws
     * ClassCastException; only code running between a successful load and finishQuiz may use them.
     */
    private val timeToRespond: Int
        get() = (_testState.value as TestState.Loaded).timeToRespond

    private val questions: List<Question>
        get() = (_testState.value as TestState.Loaded).questions

    private val test: Test
        get() = (_testState.value as TestState.Loaded).test

    companion object {
        /**
         * Seconds a result stays visible before the next question appears.
         */
        private const val AUTOLOAD_TIMEOUT = 2L
        /**
         * Seconds left at or below which ticks carry showWarning.
         */
        private const val WARNING_TIME = 5L
        private const val UNKNOWN = -1
    }
}
