/*
 * A bottom-sheet dialog that shows listFilter through AdapterFilter and hands the chosen filter to
 * onFilterClick when apply is tapped. The sheet is itself the adapter's OnFilterClick, so a tap on
 * a row only stores that row's map in filter, and nothing goes out until apply. filterChecked
 * marks the row shown as checked. It and listFilter are saved in the state bundle and restored
 * before the adapter is built.
 */
package com.eldelin.looke.common.view.bottomFilter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.eldelin.looke.R

class BottomSheetFilter : BottomSheetDialogFragment(), OnFilterClick {
    var onFilterClick : OnFilterClick? = null
    private var adapterFilter : AdapterFilter? = null
    /**
     * Before the view is created adapterFilter is null, so only the field is stored, and
     * onViewCreated applies it later with setSelected.
     */
    var filterChecked : HashMap<String, Any> = hashMapOf()
        set(value) {
            adapterFilter?.setSelected(value)
            field = value
        }
    var listFilter : List<HashMap<String, Any>> = listOf()
    private var filter : HashMap<String, Any> = hashMapOf()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.bottom_sheet_filter, container, false)
    }

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    override fun onDetach() {
        super.onDetach()
        onFilterClick = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The list is copied into an ArrayList so it can be stored with putSerializable.
        val savedList = arrayListOf<HashMap<String, Any>>()
        savedList.addAll(listFilter)
        val bundleOfListFilter = Bundle().apply {
            putSerializable("saved", filterChecked)
            putSerializable("lists",savedList)
        }
        outState.putAll(bundleOfListFilter)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (savedInstanceState != null){
            val savedList = savedInstanceState.getSerializable("lists") as ArrayList<HashMap<String, Any>>
            val saved = savedInstanceState.getSerializable("saved") as HashMap<String, Any>
            // The saved entries are copied into the existing map with clear and putAll, so the
            // setter is not called here. The adapter built below selects the row from this map.
            filterChecked.clear()
            listFilter = savedList.toList()
            filterChecked.putAll(saved)
        }

        adapterFilter = AdapterFilter(listFilter,this)
        val recyclerview = requireView().findViewById<RecyclerView>(R.id.recyclerview_filter)
        recyclerview.adapter = adapterFilter

        adapterFilter?.setSelected(filterChecked)
        requireView().findViewById<AppCompatButton>(R.id.btn_apply).setOnClickListener {
            // filter holds the last row that was tapped. If no row was tapped since the view was
            // created, it is still the empty map it started as.
            onFilterClick?.onSetFilter(filter)
            dismiss()
        }
    }

    override fun onSetFilter(filter: HashMap<String, Any>) {
        this.filter = filter
    }
}
