/*
 * Supplies Koin with a factory that builds TimelineViewModel from the MissionRepository found in
 * the resolving scope.
 */
package com.eldelin.looke.di

import com.eldelin.looke.repository.mission.MissionRepository
import com.eldelin.looke.ui.v2.timelinemission.TimelineViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TimelineViewModelDefinition : Function2<Scope, DefinitionParameters, TimelineViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): TimelineViewModel {
        // Each call yields a new instance, and scope.get throws if MissionRepository cannot be
        // resolved.
        return TimelineViewModel(
                scope.get<MissionRepository>()
        )
    }
}
