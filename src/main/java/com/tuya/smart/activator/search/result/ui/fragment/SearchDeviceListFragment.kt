/*
 * Lists the devices in the activity-scoped ActivatorViewModel's activeDevices, one plain text row
 * each, and closes the whole activity when Done is tapped. The view model comes from
 * requireActivity(), so this page sees the same list that the pairing started in
 * SearchLoadingFragment fills.
 */
package com.tuya.smart.activator.search.result.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.tuya.smart.activator.search.result.R
import com.tuyasmart.stencil.base.fragment.BaseFragment
import unnamed.ActivatorViewModel

/** The devices the search bound, by name; Done leaves the search. */
class SearchDeviceListFragment : BaseFragment() {
    override fun getPageName(): String = SearchDeviceListFragment::class.java.simpleName

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.activator_fragment_search_device_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = view.findViewById<LinearLayout>(R.id.llSearchDevices)
        // The rows are built once, from activeDevices as it stands when the view is made; nothing
        // here adds rows for later changes.
        for (device in ViewModelProvider(requireActivity()).get(ActivatorViewModel::class.java).activeDevices) {
            list.addView(TextView(requireContext()).apply {
                text = device.name
                textSize = 16f
                // setPadding takes raw pixels while textSize is in sp, so the gap between rows
                // does not scale with screen density as the text does.
                setPadding(0, 16, 0, 16)
            })
        }
        view.findViewById<View>(R.id.tvSearchDone).setOnClickListener { requireActivity().finish() }
    }
}
