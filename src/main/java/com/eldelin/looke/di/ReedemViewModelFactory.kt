/*
 * Builds ReedemViewModel for Koin, supplying the ReedemRepository resolved from the scope that
 * Koin passes in.
 */
package com.eldelin.looke.di

import com.eldelin.looke.repository.reedem.ReedemRepository
import com.eldelin.looke.ui.v2.reedempoint.ReedemViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ReedemViewModelFactory : (Scope, DefinitionParameters) -> ReedemViewModel {
    /**
     * Each call returns a new view model; Koin's get throws if no ReedemRepository is registered.
     */
    override fun invoke(scope: Scope, definitionParameter: DefinitionParameters): ReedemViewModel =
       ReedemViewModel(
            scope.get<ReedemRepository>()
        )
}
