/*
 * Submits a login form by chaining three reactive steps: log in with the form's email and
 * password, then load the current user, then subscribe that user to push topics. Each step yields
 * a Result, and the next step runs only when the one before it succeeded; otherwise the failure is
 * passed straight through. The outcome of the topic subscription is only logged and never changes
 * the emitted value. A successful login with a loaded user therefore reports the login result even
 * if subscribing fails.
 */
package com.brameren.luedu.ui.auth.login.domain

import com.brameren.luedu.core.logging.createLogger
import com.brameren.luedu.domain.entity.form.FormResponse
import com.brameren.luedu.domain.usecase.auth.LoadCurrentUser
import com.brameren.luedu.domain.usecase.auth.LoginUser
import com.brameren.luedu.domain.usecase.auth.SubscribeToTopics
import com.brameren.luedu.ui.auth.login.model.LoginForm
import com.brameren.luedu.ui.form.domain.SubmitForm
import com.brameren.luedu.ui.form.extensions.textValue
import com.brameren.luedu.ui.form.model.Form
import io.reactivex.rxjava3.core.Single

class SubmitLoginForm(
    private val loginUser: LoginUser,
    private val loadCurrentUser: LoadCurrentUser,
    private val subscribeToTopics: SubscribeToTopics,
) : SubmitForm() {

    private val logger = createLogger()

    override fun invoke(form: Form): Single<Result<FormResponse>> {
        // A missing email or password input becomes an empty string rather than stopping the
        // submit, so the login call still runs with empty values.
        val email = form.textValue(LoginForm.KEY_EMAIL).orEmpty()
        val password = form.textValue(LoginForm.KEY_PASSWORD).orEmpty()
        return loginUser(email, password)
            .flatMap {
                if (it.isSuccess) {
                    loadCurrentUser()
                        .flatMap { userRes ->
                            // If user is successfully retrieved, we try to
                            // subscribe to topics
                            if (userRes.isSuccess) {
                                // A successful load that carries no user value gives an empty
                                // topic list, which is still passed to subscribeToTopics.
                                val topics = userRes.getOrNull()?.pushTopics ?: emptyList()
                                subscribeToTopics(topics)
                                    .flatMap { subscriptionRes ->
                                        logger.debug(
                                            "Subscription to topics was ${subscriptionRes.getOrNull() ?: false}"
                                        )
                                        // Emits the original login result, not the subscription
                                        // result, so a failed subscription still counts as a
                                        // successful submit.
                                        Single.just(it)
                                    }

                            }
                            // In case the user could not be loaded we'll return the error...
                            else {
                                val error = userRes.exceptionOrNull()
                                logger.error("Error loading user after login", error)
                                // Turns a failed user load into a failed submit even though the
                                // login itself succeeded.
                                Single.just(Result.failure(error!!))
                            }
                        }
                } else {
                    Single.just(it)
                }
            }
    }

}
