/*
 * Fills the settings screen with the app's version name and the current language, then wires up
 * its four options. Three of them navigate inside the app's navigation graph using
 * SettingFragmentDirections. The language option hands off to the system's locale settings. All of
 * this setup runs in onViewCreated, so the labels are read again each time the view is recreated.
 */
package com.eldelin.looke.ui.setting

import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.eldelin.looke.R
import java.util.Locale

class SettingFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_setting, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        try {
            // If the fragment has no context, the safe calls make pInfo null and the version label
            // ends up with null text. The context!! in the argument is only evaluated after the
            // receiver chain has already found a non-null context.
            val pInfo: PackageInfo? = context?.packageManager?.getPackageInfo(context!!.packageName, 0)
            val version = pInfo?.versionName
            requireView().findViewById<AppCompatTextView>(R.id.text_app_version).text = version
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        // This is the default locale's language named in that same locale, for example "English"
        // for en_US.
        requireView().findViewById<AppCompatTextView>(R.id.text_language_selected).text = Locale.getDefault().displayLanguage

        requireView().findViewById<AppCompatTextView>(R.id.text_change_password).setOnClickListener {
            val direction = SettingFragmentDirections.actionSettingFragmentToChangePasswordFragment()
            findNavController().navigate(direction)
        }

        requireView().findViewById<AppCompatTextView>(R.id.text_term_condition).setOnClickListener {
            val direction = SettingFragmentDirections.actionSettingFragmentToTermConditionFragment()
            findNavController().navigate(direction)
        }

        requireView().findViewById<AppCompatTextView>(R.id.text_privacy_policy).setOnClickListener {
            val direction = SettingFragmentDirections.actionSettingFragmentToPrivacyPolicyFragment()
            findNavController().navigate(direction)
        }

        requireView().findViewById<AppCompatTextView>(R.id.text_language).setOnClickListener {
            // The language is changed outside the app. The label above only reflects the new
            // choice once this view is created again.
            startActivity(Intent(Settings.ACTION_LOCALE_SETTINGS))
        }
    }

}
