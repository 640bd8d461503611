/*
 * Registers a user through a chain of checks and publishes the outcome on responseRegister.
 * registerUser runs on the IO dispatcher. It first asks AuthRepository whether the email is
 * already taken, then whether it is reported deliverable, and only then calls registrasiAccount.
 * Each stage can end the chain by posting ErrorInformation, EmailNotValide or a passed-through
 * failure state. Any exception thrown along the way is caught and mapped by its type to an error
 * state.
 */
package com.eldelin.looke.ui.register

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.eldelin.looke.R
import com.eldelin.looke.common.helper.ResultState
import com.eldelin.looke.data.model.auth.LoginResponse
import com.eldelin.looke.data.model.auth.RegisterRequest
import com.eldelin.looke.repository.auth.AuthRepository
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class RegisterViewModel(private val authRepository: AuthRepository) : ViewModel() {

    private val _responseRegister = MutableLiveData<ResultState<LoginResponse>>()
    val responseRegister: LiveData<ResultState<LoginResponse>> get() = _responseRegister

    /**
     * At most one result is posted per call. Nothing is posted only when registrasiAccount returns
     * a variant that the inner when does not handle.
     */
    fun registerUser(registerRequest: RegisterRequest) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The same string is used for both the duplicate check and the deliverability
                // check.
                val emailValidate = registerRequest.email.toString()
                val respDupliacte = authRepository.checkDuplicateEmail(emailValidate)
                // Only HasData with code 200 moves on. A different code posts ErrorInformation
                // with the server message, and states other than HasData are handled by the when
                // in the outer else.
                if (respDupliacte is ResultState.HasData) {
                    if (respDupliacte.responseData.code == 200) {
                        val isDuplicate =
                            respDupliacte.responseData.data.isDuplicate
                        Timber.d("debug -- isDuplicate $isDuplicate")
                        // Only an explicit false moves on. Any other value, including null if the
                        // field allows it, is treated as a duplicate and reported with the
                        // server's message.
                        if (isDuplicate == false) {

                            // checkEmail is not wrapped in ResultState, so its result field is
                            // compared directly, and any exception it throws goes to the catch
                            // block below.
                            val respEmailCheck = authRepository.checkEmail(emailValidate)
                            val resultSmtp = respEmailCheck.result
                            // Only the exact string "deliverable" proceeds. Any other value is
                            // echoed back, so a result of "undeliverable" posts
                            // EmailNotValide("Email undeliverable").
                            if (resultSmtp == "deliverable") {

                                val resource = authRepository.registrasiAccount(
                                    registerRequest
                                )

                                // On code 200 the response's data, the LoginResponse, becomes the
                                // HasData payload. Other variants, such as Timeout, fall into the
                                // empty else branch and post nothing.
                                when (resource) {
                                    is ResultState.HasData -> {
                                        if (resource.responseData.code == 200) {
                                            setResult(
                                                ResultState.HasData(
                                                    resource.responseData.data
                                                )
                                            )
                                        } else {
                                            setResult(
                                                ResultState.ErrorInformation(
                                                    resource.responseData.message
                                                )
                                            )
                                        }
                                    }
                                    is ResultState.NoInternetConnection -> setResult(
                                        ResultState.NoInternetConnection()
                                    )
                                    is ResultState.ErrorInformation -> setResult(resource)

                                    is ResultState.Error -> setResult(resource)
                                    else -> {}
                                }
                            } else {
                                setResult(
                                    ResultState.EmailNotValide(
                                        "Email $resultSmtp"
                                    )
                                )
                            }
                        } else {
                            // If the duplicate check returns no message, "-" is posted so the
                            // state never carries null.
                            val msg =
                                respDupliacte.responseData.data.message
                            setResult(
                                ResultState.EmailNotValide(
                                    msg ?: "-"
                                )
                            )
                        }
                    } else {
                        setResult(
                            ResultState.ErrorInformation(
                                respDupliacte.responseData.message
                            )
                        )
                    }
                } else {
                    // Unlike the register step, an unrecognised variant here is not ignored: it
                    // posts the unknown_error string resource.
                    when (respDupliacte) {
                        is ResultState.NoInternetConnection -> setResult(
                            ResultState.NoInternetConnection()
                        )
                        is ResultState.ErrorInformation -> setResult(respDupliacte)

                        is ResultState.Error -> setResult(respDupliacte)
                        else -> setResult(
                            ResultState.Error(
                                R.string.unknown_error
                            )
                        )
                    }
                }
            } catch (t: Throwable) {
                // The order matters because ConnectException extends SocketException and both are
                // IOExceptions. Checked after the IOException branch, they would be reported as no
                // connection. java.util.concurrent.TimeoutException is not an IOException, so its
                // branch is reached on its own.
                when (t) {
                    is SocketException, is ConnectException -> {
                        setResult(
                            ResultState.Error(
                                R.string.error_server_maintenance
                            )
                        )
                    }
                    is IOException -> setResult(
                        ResultState.NoInternetConnection()
                    )
                    is TimeoutException -> setResult(
                        ResultState.Timeout(
                            R.string.timeout
                        )
                    )
                    else -> setResult(
                        ResultState.Error(
                            R.string.unknown_error
                        )
                    )
                }
            }
        }
    }

    /**
     * Uses postValue because every caller runs inside the IO coroutine.
     */
    private fun setResult(result: ResultState<LoginResponse>) {
        _responseRegister.postValue(result)
    }
}
