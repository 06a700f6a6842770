/*
 * Hosts the device-reset guide screen and decides which child content fragment fills its
 * placeholder. On view creation it finds a NavController up the fragment tree, hands it and the
 * activity-shared reset guide data to the fragment-scoped view model, builds the content and
 * starts that model. Its LiveData then drives the mode popup, dialogs, loading, errors and
 * quitting, which hands the shared reset data, plus a token when one arrives, to ResetNavigator.
 * Mode changes go through the activity-scoped ResetViewModel. A MainScope, cancelled in onDestroy,
 * runs the timed mode-switch tip.
 */
package com.tuya.smart.activator.wifi.reset.ui.fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

import com.tuya.smart.activator.plug.mesosphere.PlugPage
import com.tuya.smart.activator.plug.mesosphere.PlugRouter
import com.tuya.smart.activator.ui.kit.utils.BluetoothStateLiveData
import com.tuya.smart.activator.ui.kit.utils.LocationPermissionHelper
import com.tuya.smart.activator.ui.kit.utils.fileprovider.ModeConfigHolder
import com.tuya.smart.activator.ui.kit.widgets.DialogBleTip
import com.tuya.smart.activator.wifi.reset.R
import com.tuya.smart.activator.wifi.reset.ResetNavigator
import com.tuya.smart.activator.wifi.reset.plug.api.bean.ActivatorWifiResetQuitBean
import com.tuya.smart.activator.wifi.reset.ui.dialog.SwitchActivatorWayDialog
import com.tuya.smart.network.error.api.NetworkErrorHandler
import com.tuya.smart.theme.TyTheme
import com.tuya.smart.uispecs.component.LoadingDialogUtils
import com.tuya.smart.utils.BleUtils
import com.tuya.smart.widget.common.toolbar.bean.ToolbarActionType
import com.tuya.smart.widget.common.toolbar.bean.ToolbarBean
import com.tuyasmart.stencil.base.fragment.BaseFragment

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import unnamed.ActivatorLinkMode
import unnamed.FragmentViewModel
import unnamed.ModePopupMenu
import unnamed.ResetFragmentBinding
import unnamed.ResetViewModel
import unnamed.ToolbarIcon

class DeviceResetFragment : BaseFragment() {
    /**
     * fragmentVm lives only as long as this fragment, while resetVm is shared through the
     * activity, so mode changes made here are visible to other fragments of the same activity.
     */
    private val fragmentVm by viewModels<FragmentViewModel>()
    private val resetVm by activityViewModels<ResetViewModel>()
    private val scope by lazy { MainScope() }

    /**
     * Stays null unless setupModes receives two or more modes, so until then taps on the mode
     * label and icon do nothing.
     */
    private var modePopup: ModePopupMenu? = null
    /**
     * Created on the first showBleTip event and reused afterwards, so updateBleTip has nothing to
     * act on before that.
     */
    private var bleTipDialog: DialogBleTip? = null

    private lateinit var binding: ResetFragmentBinding

    override fun getPageName(): String = DeviceResetFragment::class.java.simpleName

    companion object {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ResetFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Re-checking here lets the BLE tip close itself when the user comes back after turning
        // Bluetooth on or granting location permission.
        updateBleTip()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops a pending mode-switch tip job from resuming after the fragment is
        // destroyed.
        scope.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView calls fragmentVm.start before initListener registers observers; LiveData hands
        // its latest value to an observer once it is active, so a value set during start still
        // arrives, though earlier intermediate values would not.
        initView()
        initListener()
    }

    private fun initView() {
        binding.ivChange.setTintDrawable(R.drawable.ty_activator_linkmode_change, TyTheme.B3().n5)
        // 逐级向上查找 NavHostFragment，找不到时为 null
        var current: Fragment? = this
        var navController: NavController? = null
        // Walks up the fragment tree, checking each fragment and then the primary navigation
        // fragment of its parent manager, and stops at the first NavHostFragment found.
        while (current != null) {
            if (current is NavHostFragment) {
                navController = current.navController
                break
            }
            val primary = current.parentFragmentManager.primaryNavigationFragment
            if (primary is NavHostFragment) {
                navController = primary.navController
                break
            }
            current = current.parentFragment
        }
        // navController is still null here if no NavHostFragment exists above this fragment.
        fragmentVm.setupNavController(navController)
        // Must run before refreshContent, which reads fragmentVm.guideInfoBean to pick the content
        // fragment.
        fragmentVm.setupGuideInfo(resetVm.resetBean?.guideInfoBean)
        refreshContent()
        fragmentVm.start()
        // The Bluetooth subscription depends on the mode at this moment only; a later mode switch
        // neither adds nor removes it.
        observeBluetoothState()
    }

    private fun initListener() {
        binding.toolbar.addLeftAction(
            ToolbarBean(ToolbarActionType.Icon, ToolbarIcon.CLOSE.resId) { finishActivity() }
        ).refresh()
        binding.toolbar.setToolbarBackground(TyTheme.b3)
        // Both the label and the icon open the same popup, anchored at the icon.
        binding.tvMode.setOnClickListener {
            modePopup?.show(binding.ivChange)
        }
        binding.ivChange.setOnClickListener {
            modePopup?.show(binding.ivChange)
        }

        fragmentVm.modeList.observe(viewLifecycleOwner) {
            setupModes(it)
        }
        fragmentVm.showStepMode.observe(viewLifecycleOwner) { show ->
            if (show) showStepModeDialog()
        }
        // Any emission opens the dialog; the emitted value is not read.
        fragmentVm.showBleTip.observe(viewLifecycleOwner) {
            showBleTipDialog()
        }
        fragmentVm.showSwitchMode.observe(viewLifecycleOwner) {
            showModeSwitchDialog()
        }
        fragmentVm.loading.observe(viewLifecycleOwner) { showLoading->
            if (showLoading) {
                LoadingDialogUtils.showLoading(requireActivity())
            } else {
                LoadingDialogUtils.dismissLoading()
            }
        }
        fragmentVm.errorTip.observe(viewLifecycleOwner) { error->
            NetworkErrorHandler.showError(context, error.errorCode, error.errorMsg)
        }
        // This path sends a null token and an explicit true as the last argument, unlike
        // quitWithToken.
        fragmentVm.quitActivity.observe(viewLifecycleOwner) {
            ResetNavigator.quit(
                requireActivity(), ActivatorWifiResetQuitBean(
                    resetVm.modeType,
                    resetVm.quitSource,
                    resetVm.quitExtra,
                    null,
                    resetVm.resetBean?.gwId,
                    resetVm.resetBean?.levelThirdBean,
                    fragmentVm.guideInfoBean,
                    true
                )
            )
        }
        fragmentVm.token.observe(viewLifecycleOwner) { token->
            quitWithToken(token)
        }
    }

    private fun setupModes(modes: List<ModePopupMenu.ModeItem>) {
        // With zero or one mode the controls keep their layout visibility and no popup is built.
        if (modes.size <= 1) {
            return
        }
        binding.tvMode.visibility = View.VISIBLE
        binding.ivChange.visibility = View.VISIBLE
        // Stays 0 when the current mode is not in the list; with duplicate types the last match
        // wins, e.g. types [AP, EZ, BT] with mode EZ select index 1.
        var checkedIndex = 0
        modes.forEachIndexed { i, modeItem ->
            if (modeItem.type == resetVm.modeType) checkedIndex = i
        }
        modePopup = ModePopupMenu(requireContext(), modes, checkedIndex).apply {
            // A selection updates the shared mode, the label and the content fragment, and shows a
            // short tip.
            setOnItemSelectedListener { i ->
                resetVm.updateModeType(modes[i].type)
                binding.tvMode.text = modes[i].name
                showSwitchModeToast(modes[i].name)
                refreshContent()
            }
        }
        binding.tvMode.text = modes[checkedIndex].name
    }

    private fun showBleTipDialog() {
        if (bleTipDialog == null) {
            bleTipDialog = DialogBleTip(requireActivity(), this)
        }
        bleTipDialog?.let {
            if (!it.isShowing) {
                it.show()
            }
        }
        // Runs whether the dialog was just shown or already visible, so its state always matches
        // the current permissions.
        bleTipDialog?.refreshState()
    }

    private fun observeBluetoothState() {
        if (resetVm.modeType == ActivatorLinkMode.BT.type) {
            BluetoothStateLiveData.get().observe(
                viewLifecycleOwner,
                ::onBluetoothState
            )
        }
    }

    /**
     * The emitted state value is ignored; every change triggers a full re-check.
     */
    private fun onBluetoothState(integer: Int?) {
        updateBleTip()
    }

    private fun updateBleTip() {
        // Acts only on a dialog that exists and is currently showing.
        bleTipDialog?.takeIf { it.isShowing }?.let {
            val isLocationPermissionGranted = LocationPermissionHelper.hasLocationPermission(requireActivity())
            // 当蓝牙开关已经开启，且地址权限正常时，关闭弹窗
            if (!isLocationPermissionGranted || !BleUtils.isBluetoothOpen(requireActivity())) {
                it.refreshState()
            } else {
                it.dismiss()
            }
        }
    }

    private fun showModeSwitchDialog() {
        SwitchActivatorWayDialog.Builder(requireActivity())
            .setOnSelectListener(object : SwitchActivatorWayDialog.SelectClickListener {
                // Unlike the popup path, this reports the change to the view model rather than
                // calling refreshContent directly.
                override fun onSelect(dialog: Dialog, mode: ActivatorLinkMode) {
                    resetVm.updateModeType(mode.type)
                    fragmentVm.onModeChanged(resetVm.modeType)
                    dialog.dismiss()
                }
            }).run {
                // Only the AP and EZ entries get a title and description from modeResource.
                setApTitle(fragmentVm.modeResource.getModeTitle(ActivatorLinkMode.AP.type))
                    .setApDesc(fragmentVm.modeResource.getModeDesc(ActivatorLinkMode.AP.type))
            }.run {
                setEzTitle(fragmentVm.modeResource.getModeTitle(ActivatorLinkMode.EZ.type))
                    .setEzDesc(fragmentVm.modeResource.getModeDesc(ActivatorLinkMode.EZ.type))
            }.build().show()
    }

    private fun showStepModeDialog() {
        // showNow commits synchronously, so the dialog fragment is attached when this returns.
        DeviceResetStepModeFragment.newInstance().showNow(childFragmentManager, "DeviceResetStepModeFragment")
    }

    /**
     * 延迟 200ms 显示切换模式提示，2 秒后关闭
     */
    @SuppressLint("StringFormatInvalid")
    private fun showSwitchModeToast(modeName: String) {
        // The tip appears after 200 ms and is dismissed 2000 ms later, about 2.2 s after the
        // selection.
        scope.launch {
            delay(200)
            LoadingDialogUtils.showTip(requireContext(), getString(R.string.config_switch_mode, modeName))
            delay(2000)
            LoadingDialogUtils.dismissTip()
        }
    }

    private fun showFragment(fragment: Fragment) {
        // replace keeps only one child in the placeholder, discarding the previous content
        // fragment.
        childFragmentManager.beginTransaction()
            .replace(R.id.fl_place_holder, fragment).commit()
    }

    private fun refreshContent() {
        binding.contentLayout.visibility = View.VISIBLE
        binding.emptyLayout.visibility = View.GONE

        // Full-mode content is the default; the checks below may switch it to step mode or a plug
        // page.
        var fragment: Fragment? = DeviceResetFullModeFragment.newInstance()
        // Guide steps from the device take precedence over the link mode: exactly one step keeps
        // full mode, two or more give step mode, and the return skips all mode checks.
        if (fragmentVm.guideInfoBean != null && fragmentVm.guideInfoBean!!
                .guideInfo.isNotEmpty()
        ) {
            // 如果根据设备获取到配网步骤，优先显示
            if (fragmentVm.guideInfoBean!!.guideInfo.size > 1)
                fragment = DeviceResetStepModeFragment.newInstance()
            fragment?.let { showFragment(it) }
            return
        }
        // 断言有添加模式，否则不显示
        if (ActivatorLinkMode.fromType(resetVm.modeType) != null) {
            if (resetVm.modeType == ActivatorLinkMode.QRCODE.type) {
                // If the plug router yields null, the ?.let below skips the transaction and the
                // placeholder keeps its current child.
                fragment = PlugRouter.getPlugFragment(PlugPage.DEVICE_GUIDE)
            } else {
                // Since && binds tighter than ||, step mode is chosen when (retry, checker support
                // and enabled resource all hold) or the global config does not support the mode;
                // e.g. retry false but unsupported in ModeConfigHolder still gives step mode.
                if (resetVm.resetBean?.retry == true && resetVm.modeChecker.isSupported(resetVm.modeType)
                    && fragmentVm.modeResource.isEnabled()
                    || !ModeConfigHolder.getInstance().isSupported(resetVm.modeType)) {
                    fragment = DeviceResetStepModeFragment.newInstance()
                }
            }
            fragment?.let { showFragment(it) }
        } else {
            binding.contentLayout.visibility = View.GONE
            binding.emptyLayout.visibility = View.VISIBLE
        }
    }

    private fun quitWithToken(token: String) {
        // Carries the received token and omits the final argument that the quitActivity path sets
        // to true, so that parameter keeps its default.
        ResetNavigator.quit(
            requireActivity(), ActivatorWifiResetQuitBean(
                resetVm.modeType,
                resetVm.quitSource,
                resetVm.quitExtra,
                token,
                resetVm.resetBean?.gwId,
                resetVm.resetBean?.levelThirdBean,
                fragmentVm.guideInfoBean
            )
        )
    }
}
