/*
 * Builds SubmitAddressViewModel for Koin, resolving both a MissionRepository and a
 * ProfileRepository from the scope it is given.
 */
package com.eldelin.looke.di

import com.eldelin.looke.repository.mission.MissionRepository
import com.eldelin.looke.repository.profile.ProfileRepository
import com.eldelin.looke.ui.v2.timelinemission.submitaddress.SubmitAddressViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SubmitAddressViewModelFactory : (Scope, DefinitionParameters) -> SubmitAddressViewModel {
    /**
     * Arguments go in positionally, mission first and profile second; Koin's get throws if either
     * repository is not registered.
     */
    override fun invoke(scope: Scope, definitionParameter: DefinitionParameters): SubmitAddressViewModel =
       SubmitAddressViewModel(
           scope.get<MissionRepository>(),
           scope.get<ProfileRepository>()
        )
}
