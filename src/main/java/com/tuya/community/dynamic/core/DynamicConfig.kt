package com.tuya.community.dynamic.core

import kotlin.reflect.KClass

class DynamicConfig(private val useRecycler: Boolean, val capabilityProviders: Map<KClass<*>, CapabilityProvider<*>>?,val registeredCard: List<Pair<String,Class<out DynamicComponent>>>) {

    /** The cards the host registers, under the name the layout manager reads them by. */
    val registeredCards get() = registeredCard

    /** The host's capabilities, which the page's parser hands to the cards that declare them. */
    val modifyProviders get() = capabilityProviders

    data class Builder(private var useRecycler:Boolean = false, private var capabilityProviders :MutableMap<KClass<*>,CapabilityProvider<*>> = mutableMapOf(),private var registeredCards :MutableList<Pair<String,Class<out DynamicComponent>>> = mutableListOf()) {

        fun setUseRecycler(useRecycler: Boolean): Builder {
            this.useRecycler = useRecycler
            return this
        }

        fun <T : CapabilityProvider<*>> addCapabilityProvider(clz: KClass<T>, capabilityProvider: T): Builder{
            // Keyed by class, so registering the same class again replaces the earlier provider.
            capabilityProviders[clz] = capabilityProvider
            return this
        }

        fun addCard(layoutName:String,card: Class<out DynamicComponent>):Builder{
            // Cards are kept in call order, and the same layout name may be added more than once.
            registeredCards.add(Pair(layoutName ,card))
            return this
        }

        fun build():DynamicConfig{
            return DynamicConfig(useRecycler,capabilityProviders, registeredCards)
        }
    }
}
