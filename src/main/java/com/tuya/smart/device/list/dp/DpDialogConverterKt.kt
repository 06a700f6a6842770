/*
 * Builds the dialog content for one dp of a device. createDialogBean finds the dp's parse bean
 * through findDpParseBean and wraps it in a parser chosen by the dp type. It then hands that
 * parser to one of the private set*Content helpers, each of which builds a content bean and writes
 * both contentTypeViewBean and contentType onto the dialog bean. For numeric dps the show type
 * picks between a countdown and a seek bar, and a formula from the formula manager, when one
 * exists, switches to the formula parser. A dp with no parse bean, or with a type that matches no
 * branch, yields a bean holding only the index and the icon font.
 */
package com.tuya.smart.device.list.dp

import android.annotation.SuppressLint
import android.text.TextUtils

import com.tuya.smart.commonbiz.bean.IBoolDpParseBean
import com.tuya.smart.commonbiz.bean.IClientParseBean
import com.tuya.smart.commonbiz.bean.IDpParseBean
import com.tuya.smart.commonbiz.bean.IEnumDpParseBean
import com.tuya.smart.commonbiz.bean.INumDpParseBean
import com.tuya.smart.commonbiz.bean.IStringLightParseBean
import com.tuya.smart.device.list.api.bean.ClientDpUiBean
import com.tuya.smart.device.list.api.bean.ui.HomeItemUIBean
import com.tuya.smart.device.list.api.data.IDpFormulaManager
import com.tuya.smart.device.list.api.dp.parser.BoolDpParser
import com.tuya.smart.device.list.api.dp.parser.EnumDpParser
import com.tuya.smart.device.list.api.dp.parser.MessageSeekBarBean
import com.tuya.smart.device.list.api.dp.parser.MessageTranslator
import com.tuya.smart.device.list.api.dp.parser.NumDpFormulaParser
import com.tuya.smart.device.list.api.dp.parser.NumDpParser
import com.tuya.smart.device.list.api.dp.parser.StringDpParser
import com.tuya.smart.uispecs.component.dialog.bean.ContentTypeCountDownBean
import com.tuya.smart.uispecs.component.dialog.bean.ContentTypeEnum
import com.tuya.smart.uispecs.component.dialog.bean.ContentTypeLightBean
import com.tuya.smart.uispecs.component.dialog.bean.ContentTypeSeekBarBean
import com.tuya.smart.uispecs.component.dialog.bean.ContentTypeSingleChooseBean
import com.tuya.smart.uispecs.component.dialog.bean.ContentTypeSwitchBean
import com.tuya.smart.uispecs.component.dialog.bean.ContentViewPagerBean

/**
 * Builds the dialog content for one dp of a device, picking the content type from the dp type.
 */
@SuppressLint("NewApi")
fun createDialogBean(
    uiBean: HomeItemUIBean,
    controller: DpController,
    formulaManager: IDpFormulaManager,
    dp: ClientDpUiBean,
    index: Int
): DpDialogBean {
    // The index is set first so it is kept even when no branch below fills in the rest.
    val dialogBean = DpDialogBean().apply {
        this.index = index
    }

    // lookup dp parse bean
    val dpId = dp.id
    // Null when the client bean is missing or lists no dp with this id; the when below then
    // matches no branch.
    val dpParseBean = findDpParseBean(controller.getClientParseBean(uiBean.id), dpId)


    // iconFont
    if (!TextUtils.isEmpty(dp.iconFontContent)) {
        // The check is on iconFontContent, but the value stored is iconFontContentCode.
        dialogBean.iconFont = dp.iconFontContentCode
    }
    StringBuilder("convertDialogData => id:${dpParseBean?.dpId}, type:${dpParseBean?.type}").toString()

    // Types are matched as exact lowercase strings; a null or unlisted type leaves the bean
    // without title, parser or content.
    when (dpParseBean?.type) {
        "string" -> {
            // A string dp whose parse bean lacks the light interface is skipped entirely.
            if (dpParseBean is IStringLightParseBean) {
                val stringDpParser = StringDpParser(uiBean.id, dpParseBean)
                dialogBean.apply {
                    this.dpParseBean = stringDpParser
                    title = stringDpParser.getTitle()
                }
                setLightColorContent(dialogBean, stringDpParser)
            }
        }
        "bool" -> {
            // The cast throws ClassCastException if a bean typed "bool" does not implement
            // IBoolDpParseBean; the enum and value branches behave the same way.
            val boolDpParseBean = dpParseBean as IBoolDpParseBean
            val boolDpParser = BoolDpParser(uiBean.id, boolDpParseBean)
            dialogBean.apply {
                this.dpParseBean = boolDpParser
                title = boolDpParser.getTitle()
            }
            setSwitchContent(dialogBean, boolDpParser)

        }
        "enum" -> {
            val enumDpParseBean = dpParseBean as IEnumDpParseBean
            val enumDpParser = EnumDpParser(uiBean.id, enumDpParseBean)
            dialogBean.title = enumDpParser.getTitle()
            setSingleChooseContent(dialogBean, enumDpParser)
            dialogBean.dpParseBean = enumDpParser

        }
        "value" -> {
            val numDpParseBean = dpParseBean as INumDpParseBean
            // A non-null formula selects NumDpFormulaParser, otherwise NumDpParser is used; both
            // are passed to helpers that take NumDpParser, so the formula parser must be one.
            val formulaDataModel = formulaManager.getDpFormula(uiBean, numDpParseBean)
            val numDpParser =
                if (formulaDataModel != null) NumDpFormulaParser(uiBean, formulaDataModel, uiBean.id, numDpParseBean) else NumDpParser(uiBean.id, numDpParseBean)

            dialogBean.dpParseBean = numDpParser
            dialogBean.title = numDpParser.getTitle()
            // "countdown" and "countdown1" choose the plain and hour-minute countdowns, "percent"
            // and "percent1" choose seek-bar types 2 and 3, and any other show type, null
            // included, gives type 0.
            when {
                TextUtils.equals(numDpParseBean.showType, "countdown") -> {
                    setCountDownContent(dialogBean, numDpParser, false)
                }
                TextUtils.equals(numDpParseBean.showType, "countdown1") -> {
                    setCountDownContent(dialogBean, numDpParser, true)
                }
                TextUtils.equals(numDpParseBean.showType, "percent") -> {
                    setSeekBarContent(dialogBean, numDpParser, 2)
                }
                TextUtils.equals(numDpParseBean.showType, "percent1") -> {
                    setSeekBarContent(dialogBean, numDpParser, 3)
                }
                else -> {
                    setSeekBarContent(dialogBean, numDpParser, 0);
                }
            }

        }
    }
    return dialogBean
}

private fun setLightColorContent(bean: ContentViewPagerBean, parser: StringDpParser) {
    // With no light bean no content is set, although the caller has already stored the parser and
    // title.
    parser.getLightParseBean()?.let { lightParseBean ->
        ContentTypeLightBean().apply {
            colorMax = lightParseBean.colorMax
            colorMin = lightParseBean.colorMin
            colorCurrent = lightParseBean.colorCurrent
            bean.contentTypeViewBean = this
            // isNewColorData picks between the new and the old light color content types.
            bean.contentType = if (lightParseBean.isNewColorData) ContentTypeEnum.TYPE_LIGHT_COLOR_NEW else ContentTypeEnum.TYPE_LIGHT_COLOR_OLD
        }
    }

}

private fun setCountDownContent(bean: ContentViewPagerBean, parser: NumDpParser, isHourMinute: Boolean) {
    ContentTypeCountDownBean().apply {
        maxTime = parser.max
        // A current value above zero marks the countdown as running; for example, current 300
        // gives isCounting true and time 300, while 0 or a negative value gives isCounting false.
        parser.current.let {
            if (it > 0) {
                isCounting = true
            } else {
                isCounting = false
            }
            time = it
        }
        // Set to true whether or not the countdown is running.
        needStartCounting = true
        bean.contentTypeViewBean = this
        bean.contentType = if (isHourMinute) ContentTypeEnum.TYPE_COUNT_DOWN_HM else ContentTypeEnum.TYPE_COUNT_DOWN
    }
}

private fun setSingleChooseContent(bean: ContentViewPagerBean, parser: EnumDpParser) {
    ContentTypeSingleChooseBean().apply {
        items = parser.rangeList
        chooseItem = parser.chooseItem
        bean.contentTypeViewBean = this
        bean.contentType = ContentTypeEnum.TYPE_SINGLECHOOSE
    }
}

private fun setSeekBarContent(bean: ContentViewPagerBean, parser: NumDpParser, type: Int) {
    // Parsers that also implement MessageTranslator get a MessageSeekBarBean built from the
    // parser, and all others get a plain seek-bar bean; both are filled the same way below.
    val seekBarBean = if (parser is MessageTranslator) MessageSeekBarBean(parser) else ContentTypeSeekBarBean()
    seekBarBean.apply {
        current = parser.current
        max = parser.max
        min = parser.min
        scale = parser.scale
        step = parser.step
        unit = parser.unit
        // this.type is needed because the helper's parameter is also named type; the value is 0, 2
        // or 3 as chosen by createDialogBean.
        this.type = type
        bean.contentTypeViewBean = this
        bean.contentType = ContentTypeEnum.TYPE_SEEKBAR
    }
}

private fun setSwitchContent(bean: ContentViewPagerBean, parser: BoolDpParser) {
    // The label lets the nested bean.apply refer to the switch bean, since a plain this there
    // would mean the dialog bean.
    ContentTypeSwitchBean().apply switchBean@{
        chooseStatus = parser.getChooseStatus()
        switchStatus = parser.getSwitchStatus()

        bean.apply {
            contentTypeViewBean = this@switchBean
            contentType = ContentTypeEnum.TYPE_SWITCH
        }
    }
}

/**
 * Returns the parse bean of the given dp id, or null when the client bean has none.
 */
@SuppressLint("NewApi")
fun findDpParseBean(bean: IClientParseBean<*, *>?, dpId: String): IDpParseBean? {
    // A linear scan returns the first match, so with duplicate ids the earlier entry wins; a null
    // client bean or list falls through to null.
    bean?.dpParseBeanList?.forEach {
        if (it.dpId == dpId) {
            return it
        }
    }
    return null
}
