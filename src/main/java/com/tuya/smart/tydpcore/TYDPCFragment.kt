/*
 * Builds a fragment's UI from an XML template and exposes that template's providers. onAttach
 * reads the template from the asset named in the arguments, or else from an inline name and XML
 * pair, turns it into a view and attaches it. onCreateView then runs the prepareView hook and asks
 * the container for the view. Every provider lookup and addition goes through the same container
 * and yields null, an empty list or nothing when it is absent.
 */
package com.tuya.smart.tydpcore

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.tuya.smart.tydpcore.bean.ProviderWrapper
import com.tuya.smart.tydpcore.provider.base.BaseProvider
import com.tuya.smart.tydpcore.view.BaseFragment
import java.util.LinkedList
import unnamed.AssetReader
import unnamed.DslTemplateFactory
import unnamed.TemplateNode

open class TYDPCFragment : BaseFragment(), ITYDPC {

    protected open fun prepareView() {
    }

    companion object {
        /**
         * Stores only the asset path under "assetFile", so onAttach takes the asset branch.
         */
        fun newInstance(assetFile: String): TYDPCFragment {
            val fragment = TYDPCFragment()
            val args = Bundle()
            args.putString("assetFile", assetFile)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val assetPath = arguments?.getString("assetFile")
        val inlineName = arguments?.getString("templateName")
        val inlineXml = arguments?.getString("template")
        // The asset path wins when both it and the inline pair are present; with neither, no
        // template is attached but initContext still runs.
        if (assetPath != null) {
            val xml = AssetReader.readAsset(context, assetPath)
            val view = DslTemplateFactory.createTemplateView(requireActivity(), assetPath, xml)
            attachTemplate(view)
        } else if (inlineName != null && inlineXml != null) {
            val view = DslTemplateFactory.createTemplateView(requireActivity(), inlineName, inlineXml)
            attachTemplate(view)
        }
        initContext(context)
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Subclasses hook in through prepareView before the view is created, and the method is
        // final so this order holds.
        prepareView()
        // A missing container yields a null view.
        return getContainer()?.createView()
    }

    protected open fun initContext(context: Context) {
    }

    open fun findProvider(name: String): BaseProvider? {
        return getContainer()?.getProvider(name)
    }

    open fun collectProviders(node: TemplateNode): List<ProviderWrapper> {
        // Falls back to a new empty LinkedList rather than null when there is no container.
        return getContainer()?.getProviders(node) ?: LinkedList()
    }

    open fun addProviders(node: TemplateNode, list: List<ProviderWrapper>) {
        getContainer()?.addProviders(node, list)
    }

    open fun addProvidersSkipping(
        node: TemplateNode,
        list: List<ProviderWrapper>,
        skipList: List<ProviderWrapper>
    ) {
        getContainer()?.addProvidersSkipping(node, list, skipList)
    }
}
