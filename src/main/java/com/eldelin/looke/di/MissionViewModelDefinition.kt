/*
 * Supplies Koin with a factory that builds MissionViewModel from the MissionRepository found in
 * the resolving scope.
 */
package com.eldelin.looke.di

import com.eldelin.looke.repository.mission.MissionRepository
import com.eldelin.looke.ui.v2.mission.MissionViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MissionViewModelDefinition : Function2<Scope, DefinitionParameters, MissionViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): MissionViewModel {
        // Each call yields a new instance, and scope.get throws if MissionRepository cannot be
        // resolved.
        return MissionViewModel(
                scope.get<MissionRepository>()
        )
    }
}
