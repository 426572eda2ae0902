/*
 * Drives one quiz question screen. loadQuestion posts an event into viewEvents, where a stream
 * maps the dice to a difficulty, fetches a random question off the UI thread and publishes it as
 * an Open state with shuffled options. startTimer then counts down once per second into
 * timerState. Either submitAnswer or the end of the countdown turns Open into Correct, Wrong or
 * Timeout, and both read the current Open state, so neither acts before a question has loaded.
 */
package com.brameren.luedu.ui.game.question

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.brameren.luedu.core.rx.AppSchedulers
import com.brameren.luedu.domain.entity.game.QuestionLevel
import com.brameren.luedu.domain.entity.game.TimeToRespond
import com.brameren.luedu.domain.entity.questions.Question
import com.brameren.luedu.domain.usecase.game.LoadRandomQuestion
import com.brameren.luedu.ui.base.viewmodel.BaseViewModel
import com.brameren.luedu.ui.base.viewmodel.ViewEvent
import com.brameren.luedu.ui.game.extensions.toSeconds
import com.brameren.luedu.ui.game.extensions.toStringRes
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

class GameQuestionViewModel(
    private val loadRandomQuestion: LoadRandomQuestion,
    private val schedulers: AppSchedulers
) : BaseViewModel() {

    private val _questionState = MutableLiveData<GameQuestionState>()
    val questionState: LiveData<GameQuestionState> = _questionState

    private val _timerState = MutableLiveData<TimerState>()
    val timerState: LiveData<TimerState> = _timerState

    /**
     * Holds the countdown subscription; it is never reset to null, so it also marks that the timer
     * was already started.
     */
    private var timerObservable: Disposable? = null

    init {
        _questionState.value = GameQuestionState.Uninitialized
        _timerState.value = TimerState.Uninitialized
        subscribe(
            registerInitialLoadDisposable(viewEvents)
        )
    }

    /**
     * Posting an event instead of loading directly routes every request through the one stream
     * built in init.
     */
    fun loadQuestion(dice: Int, subjectClassIds: List<String>, timeToRespond: TimeToRespond) {
        viewEvents.onNext(
            GameQuestionViewEvent.LoadQuestionEvent(dice, subjectClassIds, timeToRespond)
        )
    }

    fun startTimer(timeToRespond: TimeToRespond) {
        // Starts at most once per view model: a second call does nothing, even after submitAnswer
        // has disposed the timer.
        if (timerObservable == null) {
            val maxProgress = timeToRespond.toSeconds().toLong()
            // Emits 0, 1, 2, … at one-second steps, the first at once; take(max + 1) keeps 0
            // through max, so 30 seconds give 31 ticks, timeLeft runs 30 down to 0, and
            // showWarning turns on at tick 25 (timeLeft 5). doOnSubscribe shows a full bar before
            // the first tick.
            timerObservable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .doOnSubscribe { _timerState.value = TimerState.Tick(maxProgress, 0, maxProgress.toInt(), false) }
                .take((maxProgress + 1))
                .map { time ->
                    TimerState.Tick(
                        timeLeft = maxProgress - time,
                        progress = time.toInt(),
                        max = maxProgress.toInt(),
                        showWarning = maxProgress - time <= 5
                    )
                }
                .observeOn(schedulers.ui)
                .doOnNext { state ->
                    _timerState.value = state
                }
                .doOnComplete {
                    // Runs only after every tick has been emitted; a disposed timer never
                    // completes, so an answered question is not turned into Timeout.
                    _timerState.value = TimerState.TimeOut
                    showTimeOut()
                }
                .subscribe({ }, { })
            subscribe(timerObservable!!)
        }
    }

    fun submitAnswer(answer: String) {
        // Stopping the timer first keeps its completion from replacing the answer's result with
        // Timeout.
        timerObservable?.dispose()
        // Does nothing unless a question is Open, so answers given during loading or after a
        // result are dropped; the answer is checked by plain string equality.
        getOpenQuestionState()?.let { openQuestion ->
            if (answer == openQuestion.correctAnswer) {
                _questionState.value = GameQuestionState.Correct(
                    text = openQuestion.text,
                    category = openQuestion.category,
                    dice = openQuestion.dice,
                    answers = openQuestion.options,
                    timeToRespond = openQuestion.timeToRespond,
                    correctAnswer = openQuestion.correctAnswer,
                    userAnswer = answer
                )
            } else {
                _questionState.value = GameQuestionState.Wrong(
                    text = openQuestion.text,
                    category = openQuestion.category,
                    dice = openQuestion.dice,
                    answers = openQuestion.options,
                    timeToRespond = openQuestion.timeToRespond,
                    correctAnswer = openQuestion.correctAnswer,
                    userAnswer = answer
                )
            }
        }
    }

    private fun getOpenQuestionState() = questionState.value as? GameQuestionState.Open

    private fun showTimeOut() {
        getOpenQuestionState()?.let { openQuestion ->
            _questionState.value = GameQuestionState.Timeout(
                text = openQuestion.text,
                category = openQuestion.category,
                dice = openQuestion.dice,
                answers = openQuestion.options,
                timeToRespond = openQuestion.timeToRespond,
                correctAnswer = openQuestion.correctAnswer
            )
        }
    }

    /**
     * Only the first load event gets through: the filter needs Uninitialized, and doOnNext
     * switches to Loading at once. If the result holds no question, the state stays Loading;
     * errors reach the empty handler, which ends the stream.
     */
    private fun registerInitialLoadDisposable(viewEvents: Observable<ViewEvent>) =
        viewEvents.ofType(GameQuestionViewEvent.LoadQuestionEvent::class.java)
            .filter { _questionState.value == GameQuestionState.Uninitialized }
            .doOnNext { loadQuestionEvent ->
                _questionState.value = GameQuestionState.Loading("-", loadQuestionEvent.dice)
            }
            .flatMapSingle { loadQuestionEvent ->
                loadRandomQuestion(
                    loadQuestionEvent.dice.diceToLevel(),
                    loadQuestionEvent.subjectClassIds
                )
                    .subscribeOn(schedulers.io)
                    .observeOn(schedulers.ui)
                    .doOnSuccess { result ->
                        result.getOrNull()?.let { question ->
                            _questionState.value = GameQuestionState.Open(
                                text = question.text,
                                category = extractCategory(question),
                                dice = loadQuestionEvent.dice,
                                options = listOf(
                                    question.correctAnswer,
                                    question.wrongAnswer1,
                                    question.wrongAnswer2
                                ).shuffled(),
                                correctAnswer = question.correctAnswer,
                                timeToRespond = loadQuestionEvent.timeToRespond.toStringRes()
                            )
                        }
                    }
            }
            .subscribe({ }, { })

    /**
     * Maps die faces to difficulty in pairs, e.g. 4 becomes MEDIUM; any value outside 1 to 6
     * throws.
     */
    private fun Int.diceToLevel() =
        when (this) {
            1, 2 -> QuestionLevel.EASY
            3, 4 -> QuestionLevel.MEDIUM
            5, 6 -> QuestionLevel.HARD
            else -> throw IllegalArgumentException("Dice cant be less than 1 more thna 6")
        }

    /**
     * A missing name becomes empty but is still joined, so a question with only a subject gives a
     * leading space.
     */
    private fun extractCategory(question: Question): String {
        val schoolClassName = question.subjectClass?.name ?: ""
        val subjectName = question.subject?.name ?: ""
        return listOf(schoolClassName, subjectName).joinToString(" ")
    }
}
