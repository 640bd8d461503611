/*
 * Builds DetailProductViewModel for Koin, supplying the ProductRepository resolved from the scope
 * that Koin passes in.
 */
package com.eldelin.looke.di

import com.eldelin.looke.repository.product.ProductRepository
import com.eldelin.looke.ui.detailProduct.DetailProductViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object DetailProductViewModelFactory : (Scope, DefinitionParameters) -> DetailProductViewModel {
    /**
     * Each call makes a new view model; resolution fails if no ProductRepository definition is
     * available.
     */
    override fun invoke(scope: Scope, definitionParameter: DefinitionParameters): DetailProductViewModel =
       DetailProductViewModel(
           scope.get<ProductRepository>()
        )
}
