/*
 * Supplies Koin with a factory that builds ProfileViewModel from two repositories resolved from
 * the same scope.
 */
package com.eldelin.looke.di

import com.eldelin.looke.repository.auth.AuthRepository
import com.eldelin.looke.repository.profile.ProfileRepository
import com.eldelin.looke.ui.profile.ProfileViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProfileViewModelDefinition : Function2<Scope, DefinitionParameters, ProfileViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): ProfileViewModel {
        // Arguments are positional, ProfileRepository first and AuthRepository second, and if
        // either one cannot be resolved the whole creation fails.
        return ProfileViewModel(
                scope.get<ProfileRepository>(),
                scope.get<AuthRepository>()
        )
    }
}
