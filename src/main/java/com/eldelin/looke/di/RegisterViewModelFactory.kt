/*
 * Builds RegisterViewModel for Koin, supplying the AuthRepository resolved from the scope that
 * Koin passes in.
 */
package com.eldelin.looke.di

import com.eldelin.looke.repository.auth.AuthRepository
import com.eldelin.looke.ui.register.RegisterViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object RegisterViewModelFactory : (Scope, DefinitionParameters) -> RegisterViewModel {
    /**
     * Each call creates a new view model; Koin's get throws if no AuthRepository is registered.
     */
    override fun invoke(scope: Scope, definitionParameter: DefinitionParameters): RegisterViewModel =
       RegisterViewModel(
            scope.get<AuthRepository>(),
        )
}
