/*
 * Builds ArticleViewModel instances for Koin, taking its ArticleRepository from the scope it is
 * handed.
 */
package com.eldelin.looke.di

import com.eldelin.looke.repository.article.ArticleRepository
import com.eldelin.looke.ui.articel.ArticleViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ArticleViewModelFactory : (Scope, DefinitionParameters) -> ArticleViewModel {
    /**
     * Each call constructs a fresh view model; Koin's get throws if no ArticleRepository is
     * registered.
     */
    override fun invoke(scope: Scope, definitionParameter: DefinitionParameters): ArticleViewModel =
       ArticleViewModel(
            scope.get<ArticleRepository>()
        )
}
