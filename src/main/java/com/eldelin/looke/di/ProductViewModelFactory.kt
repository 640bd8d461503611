/*
 * Builds ProductViewModel for Koin, supplying the ProductRepository resolved from the scope it is
 * given.
 */
package com.eldelin.looke.di

import com.eldelin.looke.repository.product.ProductRepository
import com.eldelin.looke.ui.product.ProductViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ProductViewModelFactory : (Scope, DefinitionParameters) -> ProductViewModel {
    /**
     * Each call makes a new view model; Koin's get throws if no ProductRepository is registered.
     */
    override fun invoke(scope: Scope, definitionParameter: DefinitionParameters): ProductViewModel =
       ProductViewModel(
            scope.get<ProductRepository>()
        )
}
