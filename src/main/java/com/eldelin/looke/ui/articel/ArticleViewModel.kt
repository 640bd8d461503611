/*
 * Exposes article data to the UI by turning ArticleRepository results into LiveData states. The
 * paged article list and its load state pass straight through from the repository. Detail and
 * category requests run on the IO dispatcher, unwrap the server envelope by its code and post the
 * outcome to private mutable LiveData, which observers see through read-only properties.
 */
package com.eldelin.looke.ui.articel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagedList

import com.eldelin.looke.common.helper.ResultState
import com.eldelin.looke.data.model.articel.ArticleResponse
import com.eldelin.looke.data.model.articel.Category
import com.eldelin.looke.repository.article.ArticleRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ArticleViewModel(private val articleRepository: ArticleRepository) : ViewModel() {
    /**
     * Backing state for responseArticleResponse, written only by setArticleResult.
     */
    private val _responseDetailArticle = MutableLiveData<ResultState<ArticleResponse>>()
    private val _responseCategory = MutableLiveData<ResultState<List<Category>>>()

    val responseArticleResponse: LiveData<ResultState<ArticleResponse>> get() = _responseDetailArticle
    val responseCategory: LiveData<ResultState<List<Category>>> get() = _responseCategory

    /**
     * Hands the category id (0 for the fragment's "all" entry) and the query straight to the
     * repository; the caller observes the returned list itself.
     */
    fun getArticle(
        categoryId: Int,
        query: String,
    ): LiveData<PagedList<ArticleResponse>> =
        articleRepository.getListArticle(categoryId,query)

    /**
     * Load state for paged article requests, taken from the repository rather than held here.
     */
    fun getStateArticle(): LiveData<ResultState<String>> {
        return articleRepository.getStateArticle()
    }

    fun getDetailArticle(id: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = articleRepository.getDetailArticle(id)
            // A HasData result carries the response envelope: code 200 is unwrapped to its data,
            // and any other code, for example 404, posts ErrorInformation with the server message.
            // States not listed here, such as Timeout or Loading, post nothing, so observers keep
            // their last value.
            when (result) {
                is ResultState.HasData -> {
                    when (result.responseData.code) {
                        200 -> {
                            setArticleResult(
                                ResultState.HasData(
                                    result.responseData.data
                                )
                            )
                        }
                        else -> {
                            setArticleResult(
                                ResultState.ErrorInformation(
                                    result.responseData.message
                                )
                            )
                        }

                    }
                }
                is ResultState.NoInternetConnection -> {
                    setArticleResult(ResultState.NoInternetConnection())
                }
                is ResultState.ErrorInformation -> {
                    setArticleResult(result)
                }
                is ResultState.Error -> {
                    setArticleResult(result)
                }
            }
        }
    }

    fun getCategoryArticel() {
        viewModelScope.launch(Dispatchers.IO) {
            val result = articleRepository.getCategoryArticel()
            // Same unwrapping as getDetailArticle, posted to responseCategory, which the
            // fragment's handleCategory reads.
            when (result) {
                is ResultState.HasData -> {
                    when (result.responseData.code) {
                        200 -> {
                            setCategory(
                                ResultState.HasData(
                                    result.responseData.data
                                )
                            )
                        }
                        else -> {
                            setCategory(
                                ResultState.ErrorInformation(
                                    result.responseData.message
                                )
                            )
                        }

                    }
                }
                is ResultState.NoInternetConnection -> {
                    setCategory(ResultState.NoInternetConnection())
                }
                is ResultState.ErrorInformation -> {
                    setCategory(result)
                }
                is ResultState.Error -> {
                    setCategory(result)
                }
            }
        }
    }

    private fun setArticleResult(articleResponse: ResultState<ArticleResponse>) {
        // postValue is used because callers run on Dispatchers.IO; the value reaches observers on
        // the main thread, and if several posts happen before that, only the last one is
        // delivered.
        _responseDetailArticle.postValue(articleResponse)
    }

    private fun setCategory(category: ResultState<List<Category>>) {
        _responseCategory.postValue(category)
    }
}
