/*
 * Supplies Koin with a factory that creates LoginViewModel around the AuthRepository resolved from
 * the scope.
 */
package com.eldelin.looke.di

import com.eldelin.looke.repository.auth.AuthRepository
import com.eldelin.looke.ui.login.LoginViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LoginViewModelDefinition : Function2<Scope, DefinitionParameters, LoginViewModel> {
    /**
     * Resolution throws when AuthRepository is unregistered, so creation fails too.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): LoginViewModel = LoginViewModel(scope.get<AuthRepository>())
}
