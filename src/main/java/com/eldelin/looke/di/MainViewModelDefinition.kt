/*
 * Supplies Koin with a factory for MainViewModel, which needs no injected dependencies.
 */
package com.eldelin.looke.di

import com.eldelin.looke.ui.main.MainViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MainViewModelDefinition : Function2<Scope, DefinitionParameters, MainViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): MainViewModel {
        // Neither the scope nor the parameters are consulted here.
        return MainViewModel()
    }
}
