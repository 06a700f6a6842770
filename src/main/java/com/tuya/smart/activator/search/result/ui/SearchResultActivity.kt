/*
 * Runs the search-result step of device pairing. The activity inflates a navigation graph, picks
 * its start page from the launching intent's extras, and passes those extras on to the graph. The
 * activity-scoped ActivatorViewModel holds the pairing mode index, runs an optional Bluetooth
 * scan, and signals an exit through its boolean LiveData, which this activity answers with a
 * confirmation dialog. The failure page calls back through onLinkClick, which fills a
 * ResetViewModel before moving to the reset page. Any scan is stopped in onDestroy.
 */
package com.tuya.smart.activator.search.result.ui

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import com.tuya.smart.activator.plug.mesosphere.PlugPage
import com.tuya.smart.activator.search.result.R
import com.tuya.smart.activator.ui.kit.utils.StringUtils
import com.tuya.smart.activator.wifi.reset.plug.api.bean.ActivatorWifiResetBean
import com.tuya.smart.deviceconfig.base.fragment.DeviceNotFoundFragment
import com.tuya.smart.android.ble.api.ScanType
import com.tuya.smart.widget.common.dialog.TYCommonDialog
import com.tuya.smart.widget.common.dialog.api.ITYCommonDialog
import com.tuyasmart.stencil.base.activity.BaseActivity
import unnamed.ActivatorMode
import unnamed.ActivatorType
import unnamed.ActivatorViewModel
import unnamed.ActivitySearchResultBinding
import unnamed.ConfigNavigation
import unnamed.DeviceScanType
import unnamed.Logger
import unnamed.ResetViewModel
import unnamed.ScanRequestBuilder

class SearchResultActivity : BaseActivity(), DeviceNotFoundFragment.DeviceStateClick {

    override fun getPageName(): String {
        return SearchResultActivity::class.java.simpleName
    }

    private lateinit var binding: ActivitySearchResultBinding

    /**
     * Bound to this activity's own ViewModelStore and default factory, and created on first
     * access, which is the setActiveIndex call in setupNavigation.
     */
    private val viewModel : ActivatorViewModel by ViewModelLazy(ActivatorViewModel::class, {
        viewModelStore
    }, {
        defaultViewModelProviderFactory
    })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchResultBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must follow setContentView, because findNavController looks up nav_host_fragment inside
        // the layout just inflated.
        setupNavigation()
        observeViewModel()
    }

    private fun setupNavigation() {

        val navController = findNavController(R.id.nav_host_fragment)

        val inflater = navController.navInflater
        val graph = inflater.inflate(R.xml.activator_search_result_navigation)
        // Each later rule overwrites this default, so the last match wins. For example, WA mode
        // with a non-empty list sets failure, then device list, and a config_navigation of FAILURE
        // replaces both.
        graph.setStartDestination(R.id.fragment_search_loading)

        intent.extras?.let {
            // getInt returns 0 when the key is absent, so a missing mode stores index 0.
            viewModel.setActiveIndex(it.getInt(ARG_CONFIG_MODE))

            // WA mode starts on the failure page
            if (viewModel.getActiveIndex() == ActivatorType.WA.getType()) {
                graph.setStartDestination(R.id.fragment_search_failure)
            }

            // A non-empty display list starts on the device list page
            val otherList = it.getSerializable("search_device_display_list") as? List<*>
            if (!otherList.isNullOrEmpty()) {
                graph.setStartDestination(R.id.fragment_search_device_list)
            }

            // Special handling for AP mode
            if (viewModel.getActiveIndex() == ActivatorType.AP.getType() && !otherList.isNullOrEmpty()) {
                // AP mode and search result is not empty
                startBluetoothScan()
            }

            // Continue with normal navigation logic
            val configNavigation = it.getInt(ARG_CONFIG_NAVIGATION, 0)
            Logger.info("the nav is ${configNavigation}, linkMode: ${viewModel.getActiveIndex()}")
            when(configNavigation){
                ConfigNavigation.LOADING.type -> {
                    graph.setStartDestination(R.id.fragment_search_loading)
                }
                ConfigNavigation.LIST.type -> {
                    graph.setStartDestination(R.id.fragment_search_device_list)
                }
                ConfigNavigation.FAILURE.type -> {
                    graph.setStartDestination(R.id.fragment_search_failure)
                }
            }
        }

        // The extras become the start destination's arguments. Without extras, the graph keeps the
        // loading page as its start.
        navController.setGraph(graph, intent.extras)
    }

    /** The failure page's "how to reset it": the reset guide, to pair again on the same network once reset. */
    override fun onLinkClick() {
        // The fields are set before navigating so that the reset page finds them on the
        // activity-scoped ResetViewModel. quitExtra keeps the original extras for coming back
        // here.
        ViewModelProvider(this).get(ResetViewModel::class.java).apply {
            resetBean = ActivatorWifiResetBean(retry = true)
            quitSource = PlugPage.SEARCH_RESULT
            quitExtra = intent.extras
        }
        findNavController(R.id.nav_host_fragment).navigate(R.id.fragment_device_reset)
    }

    private fun observeViewModel() {
        viewModel.booleanLiveData.observe(this) { shouldExit ->
            if (shouldExit) {
                closePage()
            }
        }
    }

    private fun startBluetoothScan() {
        // The non-null assertion holds because this is only called inside the extras let block. A
        // missing timeout reads as 0, which skips the scan.
        val timeOut = intent.extras?.getLong(ARG_CONFIG_TIME_OUT, 0L)!!
        if (timeOut > 0) {
            viewModel.startScan(ScanRequestBuilder().apply {
                activity = this@SearchResultActivity
                activatorTypes = arrayListOf(DeviceScanType.BLUETOOTH)
                scannerTypes = arrayListOf(ScanType.SINGLE)
                // The extra is read as seconds. For example, 60 becomes a 60000 ms scan timeout.
                timeout = timeOut * 1000
            }, arrayListOf(ActivatorMode.BLE_WIFI, ActivatorMode.MULT_MODE, ActivatorMode.BLE_WIFI_BLE_FIRST, ActivatorMode.BLE_CAT1))
        }
    }

    @SuppressLint("JavaChineseString")
    private fun closePage() {
        // The dialog cannot be dismissed by back or an outside touch, so only its buttons close
        // it. Only confirm finishes the activity.
        TYCommonDialog.builder(this@SearchResultActivity)
            .setTitle(StringUtils.getString(R.string.ty_activator_progress_exit_alert_title))
            .setMessage(StringUtils.getString(R.string.ty_activator_progress_exit_alert_message))
            .setCancelButton(StringUtils.getString(R.string.ty_activator_progress_exit_alert_cancel))
            .setConfirmButton(StringUtils.getString(R.string.ty_activator_progress_exit_alert_confirm),
                object : ITYCommonDialog.OnClickListener {
                    override fun onClick(dialog: ITYCommonDialog, index: Int) {
                        this@SearchResultActivity.finishActivity()
                        dialog.dismiss()
                    }
                })
            .setCancelable(false).setButtonStyle(1).setTitleStyle(1).setCanceledOnTouchOutside(false).show()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Called even when startBluetoothScan never started a scan.
        viewModel.stopScan()
    }

    companion object {
        private const val ARG_CONFIG_MODE = "config_mode"
        private const val ARG_CONFIG_NAVIGATION = "config_navigation"
        private const val ARG_CONFIG_TIME_OUT = "config_time_out"
    }
}
