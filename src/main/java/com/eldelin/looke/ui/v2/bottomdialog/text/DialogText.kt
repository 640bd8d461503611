/*
 * A bottom sheet that shows a title and a description rendered from HTML. newInstance puts both
 * strings in the fragment's arguments, onCreate reads them back, and onCreateView inflates the
 * layout and then fills the two text views.
 */
package com.eldelin.looke.ui.v2.bottomdialog.text

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.eldelin.looke.databinding.FragmentDialogTextBinding
import org.sufficientlysecure.htmltextview.HtmlFormatter
import org.sufficientlysecure.htmltextview.HtmlFormatterBuilder

/**
 * A simple [Fragment] subclass.
 * Use the [DialogText.newInstance] factory method to
 * create an instance of this fragment.
 */
class DialogText : BottomSheetDialogFragment() {
    private var _binding: FragmentDialogTextBinding? = null
    private val binding get() = _binding!!

    /**
     * Null when the fragment was created without arguments; the text view then shows nothing.
     */
    private var paramTitle: String? = null
    private var paramDesc: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are kept when the fragment is recreated, so the text survives a configuration
        // change.
        arguments?.let {
            paramTitle = it.getString(ARG_TITLE)
            paramDesc = it.getString(ARG_DESC)

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentDialogTextBinding.inflate(inflater, container, false)
        initObserveViewModel()
        // Runs after inflate because it writes into the binding.
        loadData()
        return binding.root
    }

    companion object {
        /**
         * Keys shared by newInstance and onCreate; both must use the same constants.
         */
        private const val ARG_TITLE = "arg_title"
        private const val ARG_DESC = "arg_desc"

        fun newInstance(title: String, desc: String) =
            DialogText().apply {
                arguments = Bundle().apply {
                    putString(ARG_TITLE, title)
                    putString(ARG_DESC, desc)

                }
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAction()
    }

    private fun loadData() {
        binding.tvTitle.text = paramTitle
        // The description is treated as HTML markup and converted into styled text, so tags in it
        // are rendered, not shown literally.
        binding.tvDesc.text = HtmlFormatter.formatHtml(
            HtmlFormatterBuilder().setHtml(paramDesc)
        )
    }

    private fun initAction() {

    }

    private fun initObserveViewModel() {


    }
}
