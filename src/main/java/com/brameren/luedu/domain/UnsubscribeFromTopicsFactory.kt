/*
 * Builds a fresh UnsubscribeFromTopics on every Koin call, ignoring both the scope and any passed
 * parameters.
 */
package com.brameren.luedu.domain

import com.brameren.luedu.domain.usecase.auth.UnsubscribeFromTopics
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UnsubscribeFromTopicsFactory : (Scope, ParametersHolder) -> UnsubscribeFromTopics {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UnsubscribeFromTopics {
        return UnsubscribeFromTopics()
    }
}
