/*
 * Supplies Koin with a factory that builds ReviewViewModel from the ProductRepository found in the
 * resolving scope.
 */
package com.eldelin.looke.di

import com.eldelin.looke.repository.product.ProductRepository
import com.eldelin.looke.ui.review.ReviewViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ReviewViewModelDefinition : Function2<Scope, DefinitionParameters, ReviewViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): ReviewViewModel {
        // Each call constructs a new instance, and scope.get throws if ProductRepository is
        // unregistered.
        return ReviewViewModel(
                scope.get<ProductRepository>()
        )
    }
}
