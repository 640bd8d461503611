/*
 * Builds paging data sources for one category and query, and publishes each new source so that
 * observers can reach its load state.
 */
package com.eldelin.looke.repository.article.paging

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

import com.eldelin.looke.data.model.articel.ArticleResponse
import com.eldelin.looke.data.remote.service.GeneralService

class ArticleSourceFactory constructor(
    private val generalService: GeneralService,
    private val categoryId : Int,
    private var query: String
) : DataSource.Factory<Int, ArticleResponse>() {
    val dataSourceLiveData = MutableLiveData<ArticleSourceFormat>()

    override fun create(): DataSource<Int, ArticleResponse> {
        val articleListSource = ArticleSourceFormat(generalService,categoryId, query)
        // Uses postValue because the paging library may call create() off the main thread. A new
        // source is created and posted again after each invalidation.
        dataSourceLiveData.postValue(articleListSource)
        return articleListSource
    }
}
