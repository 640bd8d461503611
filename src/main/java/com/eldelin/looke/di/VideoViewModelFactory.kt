/*
 * Builds VideoViewModel for Koin, supplying the HomeRepository resolved from the scope that Koin
 * passes in.
 */
package com.eldelin.looke.di

import com.eldelin.looke.repository.home.HomeRepository
import com.eldelin.looke.ui.video.VideoViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object VideoViewModelFactory : (Scope, DefinitionParameters) -> VideoViewModel {
    /**
     * Each call creates a new view model; Koin's get throws if no HomeRepository is registered.
     */
    override fun invoke(scope: Scope, definitionParameter: DefinitionParameters): VideoViewModel =
       VideoViewModel(
           scope.get<HomeRepository>()
        )
}
