/*
 * Holds the state of a bank-account form and runs four repository requests for it. Assigning
 * bankId, nomorRekening or namaPemilikRekening recomputes two validity flags, which are exposed as
 * LiveData. Each request launches on the IO dispatcher and unwraps the repository's ResultState.
 * It then checks the body code for success or error and posts the outcome to that request's own
 * LiveData. The request methods take their values as arguments rather than reading the form
 * fields, so the caller must pass them explicitly.
 */
package com.eldelin.looke.ui.v2.reedempoint.rekening

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.eldelin.looke.common.base.BaseResponse
import com.eldelin.looke.common.helper.ResultState
import com.eldelin.looke.data.model.norek.RespCheckNorek
import com.eldelin.looke.data.model.norek.RespSubmitNorek
import com.eldelin.looke.data.model.norek.RespUserBank
import com.eldelin.looke.repository.reedem.ReedemRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RekeningViewModel(private val reedemRepository: ReedemRepository) : ViewModel() {

    /**
     * Zero means no bank is chosen, and both validity flags stay false while it is 0. The setter
     * reruns both validations because both flags depend on the bank.
     */
    var bankId: Int = 0
        set(value) {
            field = value
            validateBank()
            validateFormSubmit()
        }

    /**
     * Both flags depend on the account number, so both validations rerun. An empty string keeps
     * both flags false.
     */
    var nomorRekening: String = ""
        set(value) {
            field = value
            validateBank()
            validateFormSubmit()
        }

    /**
     * Only the submit flag depends on the owner name, so the check flag is not recomputed here.
     */
    var namaPemilikRekening: String = ""
        set(value) {
            field = value
            validateFormSubmit()
        }

    /**
     * This flag and the check flag below hold no value until a field is first assigned, so
     * observers receive nothing before then.
     */
    private val _isFormValid = MutableLiveData<Boolean>()
    val isFormValid: LiveData<Boolean> get() = _isFormValid

    private val _isFormCheckValid = MutableLiveData<Boolean>()
    val isFormCheckValid: LiveData<Boolean> get() = _isFormCheckValid

    private val _respCheckNorek = MutableLiveData<ResultState<RespCheckNorek>>()
    val respCheckNorek: LiveData<ResultState<RespCheckNorek>> get() = _respCheckNorek

    private val _respStoreNorek = MutableLiveData<ResultState<RespSubmitNorek>>()
    val respStoreNorek: LiveData<ResultState<RespSubmitNorek>> get() = _respStoreNorek

    private val _respUserBanks = MutableLiveData<ResultState<RespUserBank>>()
    val respUserBanks: LiveData<ResultState<RespUserBank>> get() = _respUserBanks

    private val _respStoreSetNorek = MutableLiveData<ResultState<String>>()
    val respStoreSetNorek: LiveData<ResultState<String>> get() = _respStoreSetNorek

    /**
     * True only when a bank is chosen and both text fields are non-empty. For example, bankId 3,
     * number "123" and name "" posts false. postValue hands the value to the main thread, and if
     * several posts arrive before it runs, observers see only the last.
     */
    private fun validateFormSubmit() {
        _isFormValid.postValue(bankId != 0 && nomorRekening.isNotEmpty() && namaPemilikRekening.isNotEmpty())
    }

    /**
     * Same rule as the submit flag without the owner name, so bankId 3 with number "123" is valid
     * here even when the name is empty.
     */
    private fun validateBank() {
        _isFormCheckValid.postValue(bankId != 0 && nomorRekening.isNotEmpty())
    }

    /**
     * These parameters shadow the bankId field, so the call uses the passed values and not the
     * form state.
     */
    fun requestCheckNomorRekening(token: String, bankId: Int, accountNumber: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val response = reedemRepository.putCheckNomorRekening(token, bankId, accountNumber)
            // A body code of 200 posts its data, and any other code posts the server message as
            // ErrorInformation. A lost connection is posted as a new NoInternetConnection, while
            // ErrorInformation and Error are forwarded unchanged. Any other state posts nothing.
            if (response is ResultState.HasData) {
                val data = response.responseData
                if (data.code == 200) setResultCheckNomorRekening(ResultState.HasData(data.data))
                else setResultCheckNomorRekening(ResultState.ErrorInformation(data.message))
            } else if (response is ResultState.NoInternetConnection) {
                setResultCheckNomorRekening(ResultState.NoInternetConnection())
            } else if (response is ResultState.ErrorInformation) {
                setResultCheckNomorRekening(response)
            } else if (response is ResultState.Error) {
                setResultCheckNomorRekening(response)
            }
        }
    }

    fun requestStoreNorek(token: String, bankId: Int, accountNumber: String, accountName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val response = reedemRepository.putStoreNomorRekening(token, bankId, accountNumber, accountName)
            if (response is ResultState.HasData) {
                val data = response.responseData
                // Only 201 counts as success here, so a body with code 200 is posted as
                // ErrorInformation carrying its message.
                if (data.code == 201) setResultStoreNorek(ResultState.HasData(data.data))
                else setResultStoreNorek(ResultState.ErrorInformation(data.message))
            } else if (response is ResultState.NoInternetConnection) {
                setResultStoreNorek(ResultState.NoInternetConnection())
            } else if (response is ResultState.ErrorInformation) {
                setResultStoreNorek(response)
            } else if (response is ResultState.Error) {
                setResultStoreNorek(response)
            }
        }
    }

    fun requestUserBanks(token: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // The two numeric arguments are fixed, so every call sends the same values for them.
            val response = reedemRepository.getUserBanks(token, 50, 1)
            if (response is ResultState.HasData) {
                val data = response.responseData
                if (data.code == 200) setResultUserBanks(ResultState.HasData(data.data))
                else setResultUserBanks(ResultState.ErrorInformation(data.message))
            } else if (response is ResultState.NoInternetConnection) {
                setResultUserBanks(ResultState.NoInternetConnection())
            } else if (response is ResultState.ErrorInformation) {
                setResultUserBanks(response)
            } else if (response is ResultState.Error) {
                setResultUserBanks(response)
            }
        }
    }

    fun requestStoreSetNorek(token: String, bankId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val response = reedemRepository.putStoreSetNomorRekening(token, bankId)
            if (response is ResultState.HasData) {
                val data = response.responseData
                // On success the posted value is the server's message, not a payload, which is why
                // this LiveData carries a String.
                if (data.code == 200) setResultStoreSetNorek(ResultState.HasData(data.message))
                else setResultStoreSetNorek(ResultState.ErrorInformation(data.message))
            } else if (response is ResultState.NoInternetConnection) {
                setResultStoreSetNorek(ResultState.NoInternetConnection())
            } else if (response is ResultState.ErrorInformation) {
                setResultStoreSetNorek(response)
            } else if (response is ResultState.Error) {
                setResultStoreSetNorek(response)
            }
        }
    }

    /**
     * These setters run inside the IO coroutine, and the posted value reaches observers later on
     * the main thread.
     */
    private fun setResultCheckNomorRekening(result: ResultState<RespCheckNorek>) {
        _respCheckNorek.postValue(result)
    }

    private fun setResultStoreNorek(resultState: ResultState<RespSubmitNorek>) {
        _respStoreNorek.postValue(resultState)
    }

    private fun setResultUserBanks(result: ResultState<RespUserBank>) {
        _respUserBanks.postValue(result)
    }

    private fun setResultStoreSetNorek(resultState: ResultState<String>) {
        _respStoreSetNorek.postValue(resultState)
    }
}
