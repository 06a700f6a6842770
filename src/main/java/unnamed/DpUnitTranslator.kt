/*
 * Converts numeric data-point values from their own unit into a target unit chosen by b().
 * findFormula first uses hasNumericUnit to check that the bean is an INumDpParseBean with a
 * non-percent show type, a Number value and a non-empty unit. It then returns the first DpFormula
 * whose source units hold that unit and whose destination units hold the target. a() scales the
 * raw value by the bean's scale and runs the formula's rules in order through applyFormula.
 * shouldTranslate answers true for every item, and the class is open so the lookup and the gate
 * can be overridden.
 */
package unnamed

import android.annotation.SuppressLint

import com.tuya.smart.commonbiz.bean.IDpDisplayBean
import com.tuya.smart.commonbiz.bean.INumDpParseBean
import com.tuya.smart.device.list.api.bean.DpFormula
import com.tuya.smart.device.list.api.bean.ui.HomeItemUIBean
import com.tuya.smart.device.list.api.data.IDpTranslator

@SuppressLint("NewApi")
open class DpUnitTranslator : IDpTranslator {
    /**
     * numberDP unit parse
     */
    private fun applyFormula(value: Double, scale: Int, formula: DpFormula): Double {
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.step(0)
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.tick()
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.step(0)
        FlowPadding.step(0)

        // Scaling divides by 10^scale after truncation toward zero. A scale of 0 or below leaves
        // the value as given, fractions included. Example: value 235.7 with scale 1 becomes 235 /
        // 10 = 23.5.
        var amount = value
        if (scale > 0) {
            // the raw value is truncated to an integer before scaling
            amount = amount.toInt() / Math.pow(10.0, scale.toDouble())
        }

        // Rules apply in list order, each acting on the running amount, so reordering changes the
        // result. With rules ("*", 1.8) then ("+", 32), 23.5 becomes 42.3 and then 74.3. A null
        // rule list returns the scaled value unchanged.
        val rules = formula.getRules()
        if (rules != null) {
            for (rule in rules) {
                // Actions other than the four listed operators are skipped without error and leave
                // the amount as it was.
                when (rule.getAction()) {
                    "*" -> amount *= rule.getValue()
                    "+" -> amount += rule.getValue()
                    "-" -> amount -= rule.getValue()
                    "/" -> amount /= rule.getValue()
                }
            }
        }

        FlowPadding.tick()
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.tick()
        FlowPadding.tick()
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.tick()
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.step(0)
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.tick()
        FlowPadding.tick()
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.tick()
        return amount
    }

    /**
     * Gate for findFormula. It is true only when the bean is an INumDpParseBean, its showType is
     * neither "percent" nor "percent1", its curDpValue is a Number and its unit is non-null and
     * non-empty. A bean failing any one check, such as a percent display that has a unit, yields
     * false.
     */
    private fun hasNumericUnit(bean: IDpDisplayBean): Boolean {
        FlowPadding.tick()
        var result = false
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.step(0)
        FlowPadding.step(0)
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.step(0)
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.tick()
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.step(0)
        FlowPadding.step(0)
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.step(0)
        FlowPadding.tick()

        if (bean is INumDpParseBean) {
            if ("percent" != bean.showType && "percent1" != bean.showType && bean.curDpValue is Number) {
                val unit = bean.getUnit()
                if (unit != null && unit.length > 0) {
                    result = true
                }
            }
        }
        return result
    }

    /**
     * Converts value with the given formula after scaling it by the bean's scale; uiBean is not
     * read. The original must be an INumDpParseBean or the cast throws; findFormula only returns a
     * formula for such beans.
     */
    override fun a(
        uiBean: HomeItemUIBean,
        original: IDpDisplayBean,
        formula: DpFormula,
        value: Double
    ): Double {
        FlowPadding.tick()
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.step(0)
        FlowPadding.step(0)

        val converted = applyFormula(value, (original as INumDpParseBean).getScale(), formula)

        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.step(0)
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.tick()
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.step(0)
        return converted
    }

    /**
     * Supplies the target unit that findFormula compares against. It ignores data and returns
     * com.tuyasmart.stencil.utils.s.a(), so the target does not depend on the item.
     */
    override fun b(data: HomeItemUIBean): String {
        FlowPadding.tick()
        FlowPadding.tick()
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.step(0)
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.tick()

        return com.tuyasmart.stencil.utils.s.a()
    }

    /**
     * Returns null unless the bean passes hasNumericUnit, the target unit is non-empty and the two
     * units differ. Otherwise the first formula in list whose source units contain the bean's unit
     * and whose destination units contain the target wins, so list order settles overlaps.
     * Example: unit "C" and target "F" match a formula with srcUnits ["C"] and dstUnits ["F"].
     * With target "C", nothing is looked up.
     */
    open fun findFormula(uiBean: HomeItemUIBean, original: IDpDisplayBean, list: List<DpFormula>): DpFormula? {
        if (!hasNumericUnit(original)) {
            return null
        }
        // The cast holds because hasNumericUnit returns true only for an INumDpParseBean.
        val unit = (original as INumDpParseBean).getUnit()
        val targetUnit = this.b(uiBean)
        if (targetUnit.length > 0 && unit != targetUnit) {
            for (formula in list) {
                if (formula.getSrcUnits().contains(unit) && formula.getDstUnits().contains(targetUnit)) {
                    return formula
                }
            }
        }
        return null
    }

    /**
     * Returns true for any uiBean and dp, and neither argument is read. Subclasses can override it
     * to narrow which items are translated.
     */
    open fun shouldTranslate(uiBean: HomeItemUIBean, dp: IDpDisplayBean): Boolean {
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.tick()
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.step(0)
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.tick()
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.step(0)
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.step(0)

        return true
    }
}
