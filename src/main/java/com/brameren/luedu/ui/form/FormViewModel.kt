/*
 * Drives form submission: submit() pushes a SubmitFormRequest onto viewEvents, and the one
 * subscription made in init turns each request into a series of FormState values on formState. A
 * form goes to Validating, then to InputError or Sending, and ends as Submitted, InputError or
 * Error. Only Submitted also raises the FormSubmitted effect. The error helpers read the form back
 * from the current state, so a state carrying the form must have been set first.
 */
package com.brameren.luedu.ui.form

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.brameren.luedu.core.logging.createLogger
import com.brameren.luedu.core.rx.AppSchedulers
import com.brameren.luedu.ui.base.viewmodel.BaseViewModel
import com.brameren.luedu.ui.extensions.errorMessage
import com.brameren.luedu.ui.form.domain.SubmitForm
import com.brameren.luedu.ui.form.model.Form
import com.brameren.luedu.ui.form.model.FormException
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable

open class FormViewModel(
    private val submitForm: SubmitForm,
    private val schedulers: AppSchedulers
) : BaseViewModel() {

    private val logger = createLogger()

    private val _formState = MutableLiveData<FormState>()
    val formState: LiveData<FormState> = _formState

    init {
        // The state starts as Uninitialized before any request is handled, so observers see a
        // value at once.
        _formState.value = FormState.Uninitialized
        subscribe(
            registerSubmitFormDisposable()
        )
    }

    /**
     * This only emits the event; the chain built in registerSubmitFormDisposable does the work.
     */
    fun submit(form: Form) {
        viewEvents.onNext(FormViewEvent.SubmitFormRequest(form))
    }

    /**
     * Each request first sets Validating, then sendForm's state is delivered on the ui scheduler.
     * sendForm turns submission failures into states, so the error handler only sees errors that
     * escape it, and after one this subscription ends.
     */
    private fun registerSubmitFormDisposable(): Disposable {
        return viewEvents
            .ofType(FormViewEvent.SubmitFormRequest::class.java)
            .map { it.form }
            .doOnNext { _formState.value = FormState.Validating(it) }
            .flatMapSingle(::sendForm)
            .observeOn(schedulers.ui)
            .subscribe(
                {
                    _formState.value = it
                    // Other states only update formState.
                    when (it) {
                        is FormState.Submitted -> create(FormViewModelEffect.FormSubmitted)
                        else -> {}
                    }
                },
                { error -> logger.error("Error submitting form", error) }
            )
    }

    private fun sendForm(form: Form): Single<FormState> {
        // An invalid input stops the form here; the fragment shows its own message for each key.
        val invalid = form.inputs.filterValues { it.isNotValid }.keys
        // Example: inputs {email: invalid, name: valid} give errors {email: ""}, so the state
        // becomes InputError with that map and submitForm is never called.
        if (invalid.isNotEmpty()) return Single.just(publishInputError(FormException.InvalidInputException(invalid.associateWith { "" })))
        // Sending is set on the ui scheduler before the call, so formState is not written from the
        // io thread.
        return Single.just(form)
            .observeOn(schedulers.ui)
            .doOnSuccess { _formState.value = FormState.Sending(form) }
            .flatMap {
                // The call runs on io; a failed Result and an error signal both become a state
                // through mapErrorState, so the outer stream keeps handling later submissions.
                submitForm(it)
                    .subscribeOn(schedulers.io)
                    .map { result ->
                        if (result.isSuccess) {
                            logger.debug("On Form submitted")
                            FormState.Submitted(form, null)
                        } else
                            mapErrorState(result.exceptionOrNull())
                    }
            }.onErrorReturn { mapErrorState(it) }
    }

    private fun publishInputError(formException: FormException.InvalidInputException): FormState {
        logger.error("Form has input errors")
        // The cast relies on the Validating or Sending state set earlier in the chain implementing
        // InitializedFormState; otherwise it throws ClassCastException.
        val form = (_formState.value as InitializedFormState).form
        return FormState.InputError(form, formException.errors)
    }

    private fun mapErrorState(throwable: Throwable?): FormState {
        // An InvalidInputException from submitForm becomes InputError with its own error map, not
        // a generic Error.
        if (throwable is FormException.InvalidInputException) return publishInputError(throwable)
        logger.error("Error sending form data", throwable)
        val form = (_formState.value as InitializedFormState).form
        // A null throwable gives a null message.
        return FormState.Error(form, throwable?.errorMessage())
    }
}
