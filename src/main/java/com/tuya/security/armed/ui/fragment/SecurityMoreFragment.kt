/*
 * The fragment runs a "more" page whose rows open arm-mode, emergency-contact, cloud-service,
 * cloud-storage and service-message screens through plugin services. onViewCreated wires the click
 * listeners, then observes LiveData from SecurityMoreViewModel, which is refreshed on each
 * onResume. The observers set row visibility and tag text, store the service type and show toasts.
 * The arm row checks the ZigBee service's status before opening settings. That service is resolved
 * lazily and destroyed in onDestroy.
 */
package com.tuya.security.armed.ui.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.tuya.security.arm.plugin.api.AbsSecurityArmAbilityUIService
import com.tuya.security.arm.plugin.api.callback.ISecurityArmedModeAbility
import com.tuya.security.armed.R
import com.tuya.security.vas.message.api.VasMessageService
import com.tuya.security.vas.setting.api.VasSettingService
import com.tuya.smart.api.MicroContext
import com.tuya.smart.homearmed.zigbee.api.ZigBeeService
import com.tuya.smart.homearmed.zigbee.api.entity.ZigBeeStatusType
import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils
import com.tuyasmart.stencil.base.fragment.BaseFragment
import kotlinx.android.synthetic.main.security_smart_fragment_more.*
import unnamed.SecurityMoreViewModel
import unnamed.ServiceDelegate

class SecurityMoreFragment : BaseFragment() {
    /**
     * These three delegated services are nullable, so each click handler calls them with a safe
     * call, and a click does nothing while its service is null.
     */
    val securityArmAbilityUIService: AbsSecurityArmAbilityUIService? by ServiceDelegate<AbsSecurityArmAbilityUIService>(AbsSecurityArmAbilityUIService::class.java.name)
    val vasSettingService: VasSettingService? by ServiceDelegate<VasSettingService>(VasSettingService::class.java.name)
    val vasMessageService: VasMessageService? by ServiceDelegate<VasMessageService>(VasMessageService::class.java.name)

    /**
     * Looked up on first access. The cast is to a non-null type, so a null or differently typed
     * lookup result throws at that point.
     */
    private val mZigBeeService: ZigBeeService by lazy {
        MicroContext.getServiceManager().findServiceByName(ZigBeeService::class.java.name) as ZigBeeService
    }

    /**
     * Holds an empty string until the service-type observer first emits. handleCloudServiceClick
     * compares it with two literal values, so clicks before then open nothing.
     */
    private var serviceType = ""

    val viewModel: SecurityMoreViewModel by viewModels()

    override fun getPageName(): String = "javaClass"
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.security_smart_fragment_more, container, false)
    override fun onDestroy() {
        super.onDestroy()
        // Reading the lazy property here triggers the service lookup even if the page never used
        // ZigBee status before.
        mZigBeeService.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the page, including after a screen opened from one of the rows
        // closes, so the observers below receive fresh values.
        viewModel.refreshData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // Observers are bound to viewLifecycleOwner, so they detach when the view is destroyed,
        // even if the fragment instance survives.
        observeViewModel()
    }

    private fun initView() {
        item_arm.setOnClickListener { view ->
            handleArmClick(this, view)
        }
        item_contact.setOnClickListener { view ->
            handleContactClick(this, view)
        }
        item_cloud_service.setOnClickListener { view ->
            handleCloudServiceClick(this, view)
        }
        item_cloud_storage.setOnClickListener { view ->
            handleCloudStorageClick(this, view)
        }
        item_service_message.setOnClickListener { view ->
            handleServiceMessageClick(this, view)
        }
    }

    private fun observeViewModel() {
        viewModel.getCloudServiceState().observe(viewLifecycleOwner, { active ->
            updateCloudServiceView(this, active)
        })

        viewModel.getServiceType().observe(viewLifecycleOwner, { type ->
            setServiceType(this, type)
        })

        viewModel.getCloudStorageId().observe(viewLifecycleOwner, { storageId ->
            updateCloudStorageVisibility(this, storageId)
        })

        viewModel.getCloudStorageState().observe(viewLifecycleOwner, { isActive ->
            updateCloudStorageView(this, isActive)
        })

        viewModel.getToastMessage().observe(viewLifecycleOwner, { message ->
            showToastMessage(this, message)
        })
    }

    /**
     * The fragment argument is always this. Arm settings open only when the ZigBee status is
     * neither STAY nor AWAY. The callback object passed along overrides nothing.
     */
    private fun handleArmClick(fragment: SecurityMoreFragment, view: View) {
        // While armed, only a notice is shown instead of opening the arm settings
        if (fragment.isInArmedMode()) {
            fragment.showArmingChangeDialog(R.string.hs_notice_when_armed_changing_desc)
        } else {
            fragment.securityArmAbilityUIService?.openArmedModeSetting(fragment.requireContext(), object : ISecurityArmedModeAbility {})
        }
    }

    private fun handleContactClick(fragment: SecurityMoreFragment, view: View){
        fragment.vasSettingService?.openEmergencyContact(fragment.requireContext())
    }

    private fun handleCloudServiceClick(fragment: SecurityMoreFragment, view: View) {
        // Both accepted types open the same cloud-service screen. Any other value, including the
        // initial empty string, falls through and opens nothing.
        if (fragment.serviceType == "HOME_HOSTING_SERVICE") {
            fragment.vasSettingService?.openCloudService(fragment.requireContext())
        } else if (fragment.serviceType == "PROFESSIONAL_MONITORING_NL_SERVICE") {
            fragment.vasSettingService?.openCloudService(fragment.requireContext())
        }
    }


    private fun setServiceType(fragment: SecurityMoreFragment, it: String) {
        fragment.serviceType = it
    }

    private fun updateCloudServiceView(fragment: SecurityMoreFragment, it: Boolean?) {
        // Maps a three-state value: null hides the row, false shows it with the "not set" tag, and
        // true shows it and clears the tag by passing null.
        when (it) {
            null -> {
                fragment.item_cloud_service.visibility = View.GONE
            }
            false -> {
                fragment.item_cloud_service.visibility = View.VISIBLE
                fragment.item_cloud_service.setTagStr(fragment.getString(R.string.hs_security_not_set))
            }
            else -> {
                fragment.item_cloud_service.visibility = View.VISIBLE
                fragment.item_cloud_service.setTagStr(null)
            }
        }
    }

    private fun handleCloudStorageClick(fragment: SecurityMoreFragment, it: View){
        fragment.vasSettingService?.openCloudStorage(fragment.requireContext())
    }

    /**
     * This observer and updateCloudStorageView both write this row's visibility, so the last
     * LiveData to emit wins. For example, state false followed by an empty id leaves the row
     * hidden.
     */
    private fun updateCloudStorageVisibility(fragment: SecurityMoreFragment, it: String) {
        fragment.item_cloud_storage.visibility =
                if (it.isNotEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Uses the same null/false/true mapping as updateCloudServiceView, applied to the
     * cloud-storage row.
     */
    private fun updateCloudStorageView(fragment: SecurityMoreFragment, it: Boolean?) {
        when (it) {
            null -> {
                fragment.item_cloud_storage.visibility = View.GONE
            }
            false -> {
                fragment.item_cloud_storage.visibility = View.VISIBLE
                fragment.item_cloud_storage.setTagStr(fragment.getString(R.string.hs_security_not_set))
            }
            else -> {
                fragment.item_cloud_storage.visibility = View.VISIBLE
                fragment.item_cloud_storage.setTagStr(null)
            }
        }
    }

    private fun handleServiceMessageClick(fragment: SecurityMoreFragment, view: View){
        fragment.vasMessageService?.openServiceMessage(fragment.requireContext())
    }

    private fun showToastMessage(fragment: SecurityMoreFragment, message: String) {
        fragment.showToast(message)
    }


    fun getZigBeeStatusType(): ZigBeeStatusType = mZigBeeService.getStatusType()

    /**
     * Calls getStatusType twice. Only STAY and AWAY count as armed; every other status lets
     * handleArmClick open the settings.
     */
    fun isInArmedMode(): Boolean = getZigBeeStatusType() == ZigBeeStatusType.STAY || getZigBeeStatusType() == ZigBeeStatusType.AWAY

    /**
     * Passes an empty cancel label and false for the flag. Both listener methods return true
     * without doing anything else, and handleArmClick ignores the returned Dialog.
     */
    private fun showArmingChangeDialog(descResId: Int): Dialog {
        return FamilyDialogUtils.showConfirmAndCancelDialog(context, getString(R.string.hs_notice_when_armed_changing_title), getString(descResId), getString(R.string.ty_confirm), "", false, object : BooleanConfirmAndCancelListener {
            override fun onConfirm(ref: Any?): Boolean {
                return true
            }

            override fun onCancel(ref: Any?): Boolean {
                return true
            }
        })
    }


    companion object {
        /**
         * The arguments bundle is empty, and nothing in this fragment reads arguments.
         */
        fun newInstance(): Fragment {
            val args = Bundle()

            val fragment = SecurityMoreFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
