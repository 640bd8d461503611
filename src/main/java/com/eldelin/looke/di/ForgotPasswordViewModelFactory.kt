/*
 * Builds ForgotPasswordViewModel for Koin, supplying the AuthRepository that Koin resolves from
 * the passed scope.
 */
package com.eldelin.looke.di

import com.eldelin.looke.repository.auth.AuthRepository
import com.eldelin.looke.ui.forgotPassword.ForgotPasswordViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ForgotPasswordViewModelFactory : (Scope, DefinitionParameters) -> ForgotPasswordViewModel {
    /**
     * Each call returns a new view model; Koin's get throws when no AuthRepository is registered.
     */
    override fun invoke(scope: Scope, definitionParameter: DefinitionParameters): ForgotPasswordViewModel =
       ForgotPasswordViewModel(
            scope.get<AuthRepository>(),
        )
}
