package com.tuya.smart.tydpcore.bean

import com.tuya.smart.tydpcore.provider.base.BaseProvider

/** A provider of a page with the template entry it was made from. */
class ProviderWrapper(val config: DSLTemplate.Config, val provider: BaseProvider)
