/*
 * Supplies Koin with a factory that builds SignUpMissionViewModel from the MissionRepository
 * available in the resolving scope.
 */
package com.eldelin.looke.di

import com.eldelin.looke.repository.mission.MissionRepository
import com.eldelin.looke.ui.v2.signupmission.SignUpMissionViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SignUpMissionViewModelDefinition : Function2<Scope, DefinitionParameters, SignUpMissionViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): SignUpMissionViewModel {
        // Each call returns a new view model, and scope.get throws when no MissionRepository
        // definition can be found.
        return SignUpMissionViewModel(
                scope.get<MissionRepository>()
        )
    }
}
