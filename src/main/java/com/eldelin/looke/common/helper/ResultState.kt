/*
 * Sealed outcome of a request: data, a string resource id (Error, Timeout), server text, or
 * payload-free no-connection and loading states.
 */
package com.eldelin.looke.common.helper

sealed class ResultState<out T> {
    data class HasData<T> (val responseData: T): ResultState<T>()
    data class Error (val errorMessage: Int): ResultState<Nothing>()
    data class ErrorInformation (val message: String): ResultState<Nothing>()
    data class EmailNotValide<T> (val message: String): ResultState<T>()
    data class Timeout<T> (val errorMessage: Int): ResultState<T>()
    class NoInternetConnection<T> (): ResultState<T>()
    class Loading<T>(): ResultState<T>()
}
