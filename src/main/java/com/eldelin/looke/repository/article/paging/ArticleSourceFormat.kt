/*
 * Serves pages of articles to the Android Paging library, fetched from GeneralService by page
 * number and optionally filtered by category and search query. loadInitial requests page 1 and
 * stores the total page count from the response meta. loadAfter then requests each next page key
 * until that count is passed. Both launch coroutines in GlobalScope, call getArticle, and report
 * each outcome through networkState, which observers read as LiveData.
 */
package com.eldelin.looke.repository.article.paging

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import com.eldelin.looke.common.base.BaseResponse
import com.eldelin.looke.common.helper.ResultState
import com.eldelin.looke.common.helper.safeApiCall
import com.eldelin.looke.data.model.articel.ArticleResponse
import com.eldelin.looke.data.remote.service.GeneralService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ArticleSourceFormat(
    private val generalService: GeneralService,
    private val categoryId: Int,
    private var query: String,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : PageKeyedDataSource<Int, ArticleResponse>() {

    /**
     * Stays 0 until loadInitial succeeds, and loadAfter compares each key against it.
     */
    private var maxPage: Int = 0

    /**
     * Written with postValue because results arrive on background coroutines rather than the main
     * thread.
     */
    var networkState: MutableLiveData<ResultState<String>> = MutableLiveData()

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, ArticleResponse>
    ) {

        GlobalScope.launch {
            // Pages are 1-based, so the first load always asks for page 1.
            when (val response = getArticle(params.requestedLoadSize,1)) {
                is ResultState.HasData -> {
                    if (response.responseData.code == 200) {
                        maxPage = response.responseData.meta.totalPage
                        networkState.postValue(ResultState.HasData(response.responseData.message))
                        // A null previous key stops paging backward, and 2 is the next key. With
                        // totalPage 3, loadAfter fetches keys 2 and 3, then key 4 takes the
                        // last-page branch.
                        callback.onResult(response.responseData.data, null, 2)
                    } else {
                        // On a non-200 code the callback is not invoked, so this load delivers no
                        // data.
                        networkState.postValue(ResultState.ErrorInformation(response.responseData.message))
                    }
                }
                is ResultState.NoInternetConnection -> {
                    networkState.postValue(ResultState.NoInternetConnection())
                }
                is ResultState.ErrorInformation -> {
                    networkState.postValue(response)
                }
                is ResultState.Error -> {
                    networkState.postValue(response)
                }
            }
        }
    }

    override fun loadAfter(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, ArticleResponse>
    ) {

        // Loading is posted before the bound check, so when the key is past maxPage the else
        // branch replaces it with the last-page message.
        networkState.postValue(ResultState.Loading())

        Log.e(
            "maxSize",
            maxPage.toString() + " current page " + params.key
        )
        if (params.key <= maxPage) {


            GlobalScope.launch {
                when (val response = getArticle(params.requestedLoadSize,params.key)) {
                    is ResultState.HasData -> {
                        if (response.responseData.code == 200) {
                            // The next key is the current key plus one, and the check above
                            // decides whether it is fetched.
                            callback.onResult(response.responseData.data, params.key + 1)
                        } else {
                            networkState.postValue(ResultState.ErrorInformation(response.responseData.message))
                        }
                    }
                    is ResultState.NoInternetConnection -> {
                        networkState.postValue(ResultState.NoInternetConnection())
                    }
                    is ResultState.ErrorInformation -> {
                        networkState.postValue(response)
                    }
                    is ResultState.Error -> {
                        networkState.postValue(response)
                    }
                }
            }
        } else {
            networkState.postValue(ResultState.HasData("last page"))
        }
    }

    /**
     * Left empty, so pages are only appended.
     */
    override fun loadBefore(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, ArticleResponse>
    ) {
    }

    /**
     * The params argument is the page number passed on to the service.
     */
    private suspend fun getArticle(
        limit: Int,
        params: Int
    ): ResultState<BaseResponse<List<ArticleResponse>>> {
        return safeApiCall(dispatcher) {
            // An empty query uses the list endpoint; otherwise the search endpoint gets the query
            // in a map. A categoryId of 0 sends an empty category string, and any other value
            // sends its decimal text.
            if (query == "") {
                if (categoryId == 0) {
                    generalService.getListArticel(limit, params, "")
                } else {
                    generalService.getListArticel(limit, params, categoryId.toString())
                }
            } else {
                val map = HashMap<String, String>()
                map["query"] = query
                if (categoryId == 0) {
                    generalService.searchArticel(limit, params, "", map)
                } else {
                    generalService.searchArticel(limit, params, categoryId.toString(), map)
                }
            }
        }
    }
}
