/*
 * Declares the article data contract: a paged article list filtered by category and query, a
 * separate stream of its load state, and suspend lookups for one article and for the categories.
 */
package com.eldelin.looke.repository.article

import androidx.lifecycle.LiveData
import androidx.paging.PagedList

import com.eldelin.looke.common.base.BaseResponse
import com.eldelin.looke.common.helper.ResultState
import com.eldelin.looke.data.model.articel.ArticleResponse
import com.eldelin.looke.data.model.articel.Category

interface ArticleRepository {

    fun getListArticle(category : Int, query : String): LiveData<PagedList<ArticleResponse>>
    /**
     * Reports the load state of the list last requested through getListArticle.
     */
    fun getStateArticle(): LiveData<ResultState<String>>
    suspend fun getDetailArticle(id : String): ResultState<BaseResponse<ArticleResponse>>
    suspend fun getCategoryArticel(): ResultState<BaseResponse<List<Category>>>
}
