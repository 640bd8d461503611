/*
 * Builds HistoryPoinViewModel for Koin, supplying the MissionRepository resolved from the scope it
 * is given.
 */
package com.eldelin.looke.di

import com.eldelin.looke.repository.mission.MissionRepository
import com.eldelin.looke.ui.v2.historypoin.HistoryPoinViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object HistoryPoinViewModelFactory : (Scope, DefinitionParameters) -> HistoryPoinViewModel {
    /**
     * Each call makes a new instance; Koin's get throws if no MissionRepository definition exists.
     */
    override fun invoke(scope: Scope, definitionParameter: DefinitionParameters): HistoryPoinViewModel =
       HistoryPoinViewModel(
            scope.get<MissionRepository>()
        )
}
