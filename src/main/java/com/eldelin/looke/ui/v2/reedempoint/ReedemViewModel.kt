/*
 * Holds the state of a point-redeem and withdraw screen: form fields that revalidate themselves on
 * every assignment, and four server requests whose results are published as LiveData. Each request
 * runs in a coroutine on Dispatchers.IO, asks ReedemRepository, and turns the repository's
 * ResultState into a screen-level ResultState before posting it. Setting keyword also fires a bank
 * search using the current token, so token has to be assigned first. Observers read only the
 * LiveData getters at the end; the mutable fields stay private.
 */
package com.eldelin.looke.ui.v2.reedempoint

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.eldelin.looke.common.helper.ResultState
import com.eldelin.looke.data.model.bank.RespBank
import com.eldelin.looke.data.model.reedem.RespConfigWithdraw
import com.eldelin.looke.data.model.reedem.RespHistoryReedem
import com.eldelin.looke.data.model.reedem.RespSuccessWithdraw
import com.eldelin.looke.repository.reedem.ReedemRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class ReedemViewModel(private val reedemRepository: ReedemRepository) : ViewModel() {

    /**
     * Private writable holders; each is exposed read-only through a matching getter at the bottom
     * of the class.
     */
    private val _respConfigReedem = MutableLiveData<ResultState<RespConfigWithdraw>>()
    private val _respBanks = MutableLiveData<ResultState<List<RespBank>>>()
    /**
     * Driven only by point, while _isBankValid and _isFormWithdrawValid follow the bank fields.
     */
    private val _isFormValid = MutableLiveData<Boolean>()
    private val _isBankValid = MutableLiveData<Boolean>()
    private val _isFormWithdrawValid = MutableLiveData<Boolean>()

    private val _respHistoryReedem = MutableLiveData<ResultState<RespHistoryReedem>>()
    private val _respStoreWithdraw= MutableLiveData<ResultState<RespSuccessWithdraw>>()

    // form withdraw
    var bankId: Int = 0
        set(value) {
            // The field is stored before validating because the validators read the properties,
            // not the new value.
            field = value
            // Both flags are posted, so observers of the bank check and of the whole withdraw form
            // each get an update.
            validateBank()
            validateFormWithdraw()
        }
    var nomorRekening: String = ""
        set(value) {
            field = value
            validateFormWithdraw()
        }
    var namaPemilikRekening: String = ""
        set(value) {
            field = value
            validateFormWithdraw()
        }

    var point: Int = 0
        set(value) {
            field = value
            // Each new point value reposts the flag, even when it has not changed.
            validateForm()
        }

    private fun validateForm() {
        // Only zero fails: point = 0 posts false, while 50 or even -5 posts true.
        if (point != 0) {
            _isFormValid.postValue(true)
        } else {
            _isFormValid.postValue(false)
        }
    }

    private fun validateFormWithdraw() {
        // All three must hold. For example, bankId 3 with nomorRekening "123" and an empty
        // namaPemilikRekening posts false.
        if (bankId != 0 && nomorRekening.isNotEmpty() && namaPemilikRekening.isNotEmpty()) {
            _isFormWithdrawValid.postValue(true)
        } else {
            _isFormWithdrawValid.postValue(false)
        }
    }

    /**
     * Read only by the keyword setter; the request methods take their token as a parameter.
     */
    var token: String = ""

    var keyword: String = ""
        set(value) {
            field = value
            // Uses the token held at this moment, so assigning keyword before token sends the
            // empty default.
            requestBanks(token, field)
        }

    private fun validateBank() {
        if (bankId != 0) {
            _isBankValid.postValue(true)
        } else {
            _isBankValid.postValue(false)
        }
    }

    /**
     * postValue is used because these setters run inside Dispatchers.IO coroutines. Several posts
     * made before the main thread runs may deliver only the last one.
     */
    private fun setResultConfigWithdraw(result: ResultState<RespConfigWithdraw>) {
        _respConfigReedem.postValue(result)
    }

    private fun setResultHistoryWithdraw(result: ResultState<RespHistoryReedem>) {
        _respHistoryReedem.postValue(result)
    }

    private fun setResultStoreWithdraw(resultState: ResultState<RespSuccessWithdraw>){
        _respStoreWithdraw.postValue(resultState)
    }

    fun requestConfigWithdraw(token: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // HasData counts as success only with code 200, and then only the inner data is
            // posted. Any other code becomes ErrorInformation with the server message.
            // ErrorInformation and Error are forwarded unchanged, and any other state posts
            // nothing, so observers keep the previous value.
            when (val result = reedemRepository.getConfigWithdraw(token)) {
                is ResultState.HasData -> {
                    if (result.responseData.code == 200) {
                        setResultConfigWithdraw(ResultState.HasData(result.responseData.data))
                    } else {
                        setResultConfigWithdraw(ResultState.ErrorInformation(result.responseData.message))
                    }
                }
                is ResultState.NoInternetConnection -> setResultConfigWithdraw(ResultState.NoInternetConnection())
                is ResultState.ErrorInformation -> setResultConfigWithdraw(result)
                is ResultState.Error -> setResultConfigWithdraw(result)
                else -> Unit
            }
        }
    }

    fun requestBanks(token: String, key: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Same mapping as the config request. It is also started by every keyword assignment,
            // so each search launches its own coroutine.
            when (val result = reedemRepository.getBanks(token, key)) {
                is ResultState.HasData -> {
                    if (result.responseData.code == 200) {
                        setResultBanks(ResultState.HasData(result.responseData.data))
                    } else {
                        setResultBanks(ResultState.ErrorInformation(result.responseData.message))
                    }
                }
                is ResultState.NoInternetConnection -> setResultBanks(ResultState.NoInternetConnection())
                is ResultState.ErrorInformation -> setResultBanks(result)
                is ResultState.Error -> setResultBanks(result)
                else -> Unit
            }
        }
    }

    fun requestHistoryWithdraw(token: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Always requests with the fixed arguments 100 and 1; callers cannot change them.
            when (val result = reedemRepository.getHistoryReedem(token, 100, 1)) {
                is ResultState.HasData -> {
                    if (result.responseData.code == 200) {
                        setResultHistoryWithdraw(ResultState.HasData(result.responseData.data))
                    } else {
                        setResultHistoryWithdraw(ResultState.ErrorInformation(result.responseData.message))
                    }
                }
                is ResultState.NoInternetConnection -> setResultHistoryWithdraw(ResultState.NoInternetConnection())
                is ResultState.ErrorInformation -> setResultHistoryWithdraw(result)
                is ResultState.Error -> setResultHistoryWithdraw(result)
                else -> Unit
            }
        }
    }

    fun requestStoreWithdraw(
        token: String,
        userBankId: Int,
        totalWithdraw: Int,
        pointWithdraw: Int,
        adminFee: Int,
        grandTotal: Int
    ){
        viewModelScope.launch(Dispatchers.IO) {
            // Unlike the other requests, a HasData reply counts as success only with code 201. A
            // reply of 200 would be posted as ErrorInformation.
            when (val result = reedemRepository.putStoreWithdraw(token, userBankId, totalWithdraw, pointWithdraw, adminFee, grandTotal)) {
                is ResultState.HasData -> {
                    // a stored withdraw is answered with 201 Created
                    if (result.responseData.code == 201) {
                        // Timber calls only log; they do not change what is posted.
                        Timber.d("debug -- 201")
                        setResultStoreWithdraw(ResultState.HasData(result.responseData.data))
                    } else {
                        Timber.d("debug -- ${result.responseData.code}")
                        setResultStoreWithdraw(ResultState.ErrorInformation(result.responseData.message))
                    }
                }
                is ResultState.NoInternetConnection -> setResultStoreWithdraw(ResultState.NoInternetConnection())
                is ResultState.ErrorInformation -> {
                    // Logs the error message before forwarding the same ErrorInformation object.
                    Timber.d("debug -- ${result.message}")
                    setResultStoreWithdraw(result)
                }
                is ResultState.Error -> {
                    Timber.d("debug -- $result")
                    setResultStoreWithdraw(result)
                }
                else -> Unit
            }
        }
    }

    /**
     * Fed only by requestBanks, whether it is called directly or through the keyword setter.
     */
    private fun setResultBanks(result: ResultState<List<RespBank>>) {
        _respBanks.postValue(result)
    }

    /**
     * Read-only views, so observers cannot post into the holders.
     */
    val respConfigWithdraw: LiveData<ResultState<RespConfigWithdraw>>
        get() = _respConfigReedem

    val respBanks: LiveData<ResultState<List<RespBank>>>
        get() = _respBanks

    val isFormValid: LiveData<Boolean>
        get() = _isFormValid

    val isBankValid: LiveData<Boolean>
        get() = _isBankValid

    val isFormWithdrawValid: LiveData<Boolean>
        get() = _isFormWithdrawValid

    val respHistoryWithdraw: LiveData<ResultState<RespHistoryReedem>>
        get() = _respHistoryReedem

    val respStoreWithdraw: LiveData<ResultState<RespSuccessWithdraw>>
        get() = _respStoreWithdraw
}
