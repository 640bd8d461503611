/*
 * Serves articles from GeneralService. The list is paged through a data source factory that this
 * class keeps. Detail and category lookups run as suspend calls through safeApiCall on the given
 * dispatcher. getStateArticle reads the factory stored by getListArticle, so the list must be
 * requested before its state.
 */
package com.eldelin.looke.repository.article

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import com.eldelin.looke.common.base.BaseResponse
import com.eldelin.looke.common.helper.ResultState
import com.eldelin.looke.common.helper.safeApiCall
import com.eldelin.looke.data.model.articel.ArticleResponse
import com.eldelin.looke.data.model.articel.Category
import com.eldelin.looke.data.remote.service.GeneralService
import com.eldelin.looke.repository.article.paging.ArticleSourceFactory
import com.eldelin.looke.repository.article.paging.ArticleSourceFormat

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class ArticleRepositoryImpl constructor (
    private val generalService: GeneralService,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : ArticleRepository {

    private lateinit var articleSourceFormat: ArticleSourceFactory


    override fun getListArticle(category : Int, query : String): LiveData<PagedList<ArticleResponse>> {
        // Replaces the stored factory on every call, so a later getStateArticle follows the newest
        // query. A state LiveData obtained earlier stays tied to the old factory.
        articleSourceFormat= ArticleSourceFactory(generalService, category, query)
        // Loads six items per page, the first load included, with placeholders enabled.
        val config = PagedList.Config.Builder()
            .setPageSize(6)
            .setInitialLoadSizeHint(6)
            .setEnablePlaceholders(true)
            .build()
        return LivePagedListBuilder<Int, ArticleResponse>(articleSourceFormat, config).build()
    }

    /**
     * Throws UninitializedPropertyAccessException if getListArticle has not run yet. Otherwise
     * switchMap moves to each new source the factory publishes, for example after an invalidation,
     * and relays that source's networkState.
     */
    override fun getStateArticle(): LiveData<ResultState<String>> {
        return Transformations.switchMap<ArticleSourceFormat,
                ResultState<String>>(articleSourceFormat.dataSourceLiveData
        ) { it.networkState }
    }

    /**
     * Both lookups pass the service call and the dispatcher to safeApiCall, and their results come
     * back as ResultState values.
     */
    override suspend fun getDetailArticle(id : String) = safeApiCall(dispatcher) { generalService.getDetailArticle(id) }

    override suspend fun getCategoryArticel() = safeApiCall(dispatcher) { generalService.getCategoryArticel() }
}
