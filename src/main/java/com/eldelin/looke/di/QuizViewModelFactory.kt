/*
 * Builds QuizViewModel for Koin, supplying the MissionRepository resolved from the scope that Koin
 * passes in.
 */
package com.eldelin.looke.di

import com.eldelin.looke.repository.mission.MissionRepository
import com.eldelin.looke.ui.v2.signupmission.quis.QuizViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object QuizViewModelFactory : (Scope, DefinitionParameters) -> QuizViewModel {
    /**
     * Each call creates a new instance; Koin's get throws when no MissionRepository is registered.
     */
    override fun invoke(scope: Scope, definitionParameter: DefinitionParameters): QuizViewModel =
       QuizViewModel(
            scope.get<MissionRepository>()
        )
}
