/*
 * Lets the user pick interests in each category and save them. The current interests arrive as a
 * navigation argument, and the full category list comes from the view model. When that list
 * arrives, two maps keyed by category name are built: selectedId holds a chosen flag and
 * listSelectedItem holds chosen ids, seeded from the current interests. The adapter's taps call
 * interestSelected and unselected, which edit those maps. Saving requires checkForm to pass; then
 * the ids are flattened and de-duplicated, and sent with the stored token and the user's level. A
 * successful update pops back.
 */
package com.eldelin.looke.ui.interest

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.eldelin.looke.R
import com.eldelin.looke.common.base.BaseFragment
import com.eldelin.looke.common.helper.ResultState
import com.eldelin.looke.common.util.SharedPreferences
import com.eldelin.looke.common.util.gone
import com.eldelin.looke.common.util.visible
import com.eldelin.looke.common.view.ShimmerStateView
import com.eldelin.looke.data.model.profile.MyInterest
import com.eldelin.looke.data.model.profile.ProfileResponse
import com.eldelin.looke.ui.interest.adapter.ParentRecyclerViewInterest
import com.eldelin.looke.ui.interest.adapter.RecyclerViewInterestInterface
import org.koin.androidx.viewmodel.ext.android.viewModel

class MyInterestFragment : BaseFragment(), RecyclerViewInterestInterface {


    private lateinit var adapterParentInterest: ParentRecyclerViewInterest
    private lateinit var arrayMyInterest: Array<MyInterest>
    private val interesetViewModel: InteresetViewModel by viewModel()
    private val listInterest = ArrayList<MyInterest>()
    val dataId= ArrayList<Int>()
    /**
     * Category name to chosen flag: set true only in interestSelected, and set false in checkForm
     * once that category's id list is empty.
     */
    private var selectedId:HashMap<String,Boolean> = hashMapOf()
    /**
     * Category name to chosen ids; the lists are edited in place (unselected clears and refills
     * the same list), so entries are never replaced after resultInterest creates them.
     */
    private var listSelectedItem:HashMap<String,MutableList<Int>> = hashMapOf()
    private var favoriteId = ArrayList<Int>()
    private var makeProductId = ArrayList<Int>()
    private var makeUpToolId = ArrayList<Int>()
    private var makeUpAccesorisId = ArrayList<Int>()
    private var favoriteTopicId = ArrayList<Int>()
    /**
     * Copy of the navigation argument, used to seed listSelectedItem and handed to the adapter as
     * existing choices.
     */
    private val listMyInterest = ArrayList<MyInterest>()
    private val args: MyInterestFragmentArgs by navArgs()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_my_interest, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ShimmerStateView>(R.id.shimmer_interes).setShimmerLayout(R.layout.shimmer_beauty, 4)
        requireView().findViewById<ShimmerStateView>(R.id.shimmer_interes).vertical()

        val argumentsInterest = args.interest
        arrayMyInterest = argumentsInterest
        listMyInterest.addAll(arrayMyInterest)

        adapterParentInterest = ParentRecyclerViewInterest(listInterest,this)
        requireView().findViewById<RecyclerView>(R.id.recyclerView_interest).apply {
            adapter  = adapterParentInterest
            layoutManager = LinearLayoutManager(requireContext())
        }
        interesetViewModel.getInterest()

        observerData()

        val tokenSharedPreference = SharedPreferences(requireContext())
        val token = tokenSharedPreference.loadString("token")
        val dataUserSharedPreference = SharedPreferences(requireContext())
        val dataUser = dataUserSharedPreference.loadString("user")
        val gson = Gson()
        // The stored user JSON is parsed once here; only its levelID is used, inside the save
        // click.
        val data = gson.fromJson(dataUser, ProfileResponse::class.java)

        requireView().findViewById<AppCompatButton>(R.id.btn_save).setOnClickListener {
            if (checkForm()){
                // dataId is a field, so it is cleared first and holds only this tap's ids.
                // The set below drops repeats in first-seen order, e.g. [3,5,3] becomes
                // [3,5].
                dataId.clear()
                listSelectedItem.forEach{
                    dataId.addAll(it.value)
                }
                //make id unique value
                val uniqueIds = LinkedHashSet(dataId).toMutableList()
                Log.e("data",uniqueIds.toString())
                // The button stays hidden and the spinner shown until resultUpdate restores them,
                // which blocks a second tap while the request runs.
                interesetViewModel.updateInterest(token.toString(),uniqueIds,data.levelID.toString())
                (requireView().findViewById<View>(R.id.btn_save)).gone()
                (requireView().findViewById<View>(R.id.progress_circular)).visible()
            }else{
                showSnackBar("Semua Kategory harus dipilih")
            }

        }

    }

    /**
     * First flags any category with an empty id list as not chosen, then passes only if every flag
     * is true. Example: flags {A:true, B:true} with lists {A:[2], B:[]} turn B false, so it
     * returns false. An empty selectedId returns true. return@forEach ends only the current
     * iteration; the loop goes on, but isListComplete stays false.
     */
    private fun checkForm():Boolean{

        listSelectedItem.forEach{
            if (it.value.isNullOrEmpty()){
                selectedId[it.key] = false
            }
        }
        var isListComplete = true
        selectedId.forEach{
            if (!it.value){
                isListComplete = false
                return@forEach
            }
        }
        return isListComplete
    }


    private fun observerData(){
        interesetViewModel.responseInterest.observe(viewLifecycleOwner, ::resultInterest)
        interesetViewModel.responseUpdateInterest.observe(viewLifecycleOwner, ::resultUpdate)
    }

    /**
     * The shimmer is hidden for every outcome. Each HasData delivery resets both maps to one empty
     * entry per category name, dropping earlier taps, and then reseeds them.
     */
    private fun resultInterest(resultState: ResultState<List<MyInterest>>) {
        requireView().findViewById<ShimmerStateView>(R.id.shimmer_interes).hideLoading()
        when (resultState) {
            is ResultState.HasData -> {
                (requireView().findViewById<View>(R.id.btn_save)).visible()
                listInterest.clear()
                listInterest.addAll(resultState.responseData)

                listInterest.forEach{
                    selectedId[it.name] = false
                    listSelectedItem[it.name] = arrayListOf()
                }


                // Seeds chosen ids from the current interests. Names not among the fetched
                // categories are skipped by ?. and entries with null interests add nothing.
                listMyInterest.forEach {
                    if (it.interests == null){
                        return@forEach
                    }else{
                        it.interests.forEach { data ->
                            listSelectedItem[it.name]?.add(data.id)
                        }
                    }
                }


                adapterParentInterest.notifyDataSetChanged()
                adapterParentInterest.setExitingMyInterest(listMyInterest)
            }
            is ResultState.ErrorInformation -> requireView().findViewById<ShimmerStateView>(R.id.shimmer_interes).showMessage(resultState.message)
            is ResultState.NoInternetConnection -> requireView().findViewById<ShimmerStateView>(R.id.shimmer_interes).showError(R.string.no_internet)
            is ResultState.Error -> requireView().findViewById<ShimmerStateView>(R.id.shimmer_interes).showError(resultState.errorMessage)
            is ResultState.Timeout -> requireView().findViewById<ShimmerStateView>(R.id.shimmer_interes).showError(resultState.errorMessage)

        }
    }

    /**
     * Restores the button and hides the spinner for every outcome, and leaves the screen only on
     * success; other outcomes show a snackbar.
     */
    private fun resultUpdate(resultState: ResultState<String>){
        (requireView().findViewById<View>(R.id.btn_save)).visible()
        (requireView().findViewById<View>(R.id.progress_circular)).gone()
        when(resultState){
            is ResultState.HasData -> {
                findNavController().popBackStack()
            }
            is ResultState.ErrorInformation -> showSnackBar(resultState.message)
            is ResultState.NoInternetConnection -> showSnackBar(getString(R.string.no_internet))
            is ResultState.Error -> showSnackBar(getString(resultState.errorMessage))
            is ResultState.Timeout -> showSnackBar(getString(resultState.errorMessage))
        }
    }

    /**
     * The same id can be appended more than once; the LinkedHashSet built on save collapses
     * repeats.
     */
    override fun interestSelected(i: Int, type: String) {
        selectedId[type] = true
        listSelectedItem[type]?.add(i)
    }

    /**
     * filterNot builds a new list without every copy of i; the existing list is then cleared and
     * refilled from it. Example: [4,7,4] with i=4 becomes [7]. An unknown type changes nothing.
     * selectedId is left as is here.
     */
    override fun unselected(i: Int, type: String) {
         listSelectedItem[type]?.filterNot { it == i }.also {
            listSelectedItem[type]?.apply {
                clear()
                if (it != null) {
                    addAll(it)
                }
            }

        }
    }

}
