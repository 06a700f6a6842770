/*
 * Starts a pairing on the network named in the arguments, then collects the shared view model's
 * found-device and error flows. The first event of either kind moves the navigation graph from the
 * loading page to the device list or to the failure page, and the same arguments go with it. The
 * collecting scope lives from onViewCreated to onDestroyView, so collection stops with the view.
 * Pairing starts only on a fresh creation, so a view restored from saved state does not start a
 * second pairing. Back only sets booleanLiveData to true, and whoever observes it decides what
 * follows.
 */
package com.tuya.smart.activator.search.result.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.tuya.smart.activator.core.kit.bean.TyDeviceActiveErrorBean
import com.tuya.smart.activator.search.result.R
import com.tuya.smart.activator.search.result.plug.api.bean.TyDisplayActiveBean
import com.tuyasmart.stencil.base.fragment.BaseFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import unnamed.ActivatorBuilder
import unnamed.ActivatorViewModel

/**
 * The search's first page: while the devices around are paired on the network given (arguments `ssid`, `password`,
 * `homeId`, `config_time_out` in seconds, a pairing `token` if one was asked for), it shows the search; the first device bound opens the list of devices
 * found, a failure the failure page. Back asks whether to stop.
 */
class SearchLoadingFragment : BaseFragment() {
    /**
     * Taken from the activity, so SearchDeviceListFragment reads the same instance and its list of
     * bound devices.
     */
    private lateinit var viewModel: ActivatorViewModel
    private var scope: CoroutineScope? = null

    override fun getPageName(): String = SearchLoadingFragment::class.java.simpleName

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.activator_fragment_search_loading, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(requireActivity()).get(ActivatorViewModel::class.java)
        val args = requireArguments()
        view.findViewById<TextView>(R.id.tvSearchNetwork).text = getString(R.string.ty_activator_search_network, args.getString("ssid"))
        // The callback is tied to viewLifecycleOwner, so it is removed with the view. Because it
        // is enabled, Back no longer pops this page.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.booleanLiveData.value = true
            }
        })
        // Both collectors run in this scope, which onDestroyView cancels. Each collector is given
        // the fragment so it can navigate from it.
        scope = ScopeProvider().apply {
            launch { viewModel.deviceFoundFlow.collect(DeviceFoundCollector(this@SearchLoadingFragment)) }
            launch { viewModel.activeErrorFlow.collect(ActiveErrorCollector(this@SearchLoadingFragment)) }
        }
        if (savedInstanceState == null) {
            viewModel.startActive(ActivatorBuilder().apply {
                homeId = args.getLong("homeId")
                ssid = args.getString("ssid")
                password = args.getString("password")
                // The argument is in seconds and the builder takes milliseconds: 120 becomes
                // 120000, and a missing key reads as 0.
                timeout = args.getLong("config_time_out") * 1000
                token = args.getString("token")
            })
        }
    }

    override fun onDestroyView() {
        scope?.cancel()
        super.onDestroyView()
    }

    companion object {
        fun showActiveDevice(fragment: SearchLoadingFragment, bean: TyDisplayActiveBean) {
            show(fragment, R.id.fragment_search_device_list)
        }

        fun showActiveError(fragment: SearchLoadingFragment, bean: TyDeviceActiveErrorBean) {
            show(fragment, R.id.fragment_search_failure)
        }

        /** Goes on to the page once: the found devices' list shows every device found. */
        private fun show(fragment: Fragment, page: Int) {
            val navController = NavHostFragment.findNavController(fragment)
            // A navigation happens only while the loading page is current. A second device or an
            // error that comes after the first move finds another destination and is dropped, so
            // this action is never started from the wrong page.
            if (navController.currentDestination?.id == R.id.fragment_search_loading) {
                // The fragment's own arguments go on, so the next page also has ssid, password,
                // homeId and the timeout.
                navController.navigate(page, fragment.arguments)
            }
        }
    }
}
