/*
 * Supplies Koin with a factory that builds JoinMissionViewModel from the MissionRepository
 * available in the resolving scope.
 */
package com.eldelin.looke.di

import com.eldelin.looke.repository.mission.MissionRepository
import com.eldelin.looke.ui.v2.joinmission.JoinMissionViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object JoinMissionViewModelDefinition : Function2<Scope, DefinitionParameters, JoinMissionViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): JoinMissionViewModel {
        // Each call returns a new view model, and scope.get throws if no MissionRepository
        // definition can be found.
        return JoinMissionViewModel(
                scope.get<MissionRepository>()
        )
    }
}
