/*
 * Builds RekeningViewModel for Koin, supplying the same ReedemRepository type that
 * ReedemViewModelFactory also resolves.
 */
package com.eldelin.looke.di

import com.eldelin.looke.repository.reedem.ReedemRepository
import com.eldelin.looke.ui.v2.reedempoint.rekening.RekeningViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object RekeningViewModelFactory : (Scope, DefinitionParameters) -> RekeningViewModel {
    /**
     * Each call creates a new view model; Koin's get throws when no ReedemRepository definition
     * exists.
     */
    override fun invoke(scope: Scope, definitionParameter: DefinitionParameters): RekeningViewModel =
       RekeningViewModel(
            scope.get<ReedemRepository>()
        )
}
