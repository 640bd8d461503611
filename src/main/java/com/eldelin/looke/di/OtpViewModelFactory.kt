/*
 * Builds OtpViewModel for Koin, supplying the ProfileRepository resolved from the scope that Koin
 * passes in.
 */
package com.eldelin.looke.di

import com.eldelin.looke.repository.profile.ProfileRepository
import com.eldelin.looke.ui.profile.otp.OtpViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object OtpViewModelFactory : (Scope, DefinitionParameters) -> OtpViewModel {
    /**
     * Each call returns a new view model; Koin's get throws if no ProfileRepository is registered.
     */
    override fun invoke(scope: Scope, definitionParameter: DefinitionParameters): OtpViewModel =
       OtpViewModel(
            scope.get<ProfileRepository>(),
        )
}
