/*
 * Holds one equation of a linear constraint system, read as variable = constant + sum of
 * coefficient times term, with the terms kept in a SolverRow2. The builder methods add
 * coefficients and set the constant to express differences, sums, weighted and centred relations,
 * ratios and error terms, and each returns this so calls can be chained. pivot, pivotStep and the
 * Row methods rewrite the row to solve for a chosen term and hand exit candidates to LinearSystem.
 * reset and clear empty the row for reuse; only reset also clears isInitialized.
 */
package unnamed;

import androidx.constraintlayout.solver.LinearSystem;

public class SolverRow implements LinearSystem.Row {

    /**
     * The row's key variable, returned by getKey; null means the row has no key variable yet.
     */
    public SolverVariable variable = null;
    public float constant = 0;
    public boolean isEliminated = false;

    public boolean isPivotCandidate() {
        // For a non-null variable, true when it is UNRESTRICTED or the constant is not negative. A
        // NaN constant also passes, because !(NaN < 0) is true.
        return variable != null && (variable.type == SolverVariable.VariableType.UNRESTRICTED || !(constant < 0));
    }

    @Override
    public String toString() {
        return describe();
    }

    /**
     * Builds text like "x = - y + 2.0 z": with a zero constant, terms {y: -1, z: 2} print a
     * leading "- y", since a coefficient of 1 omits the number, and then " + 2.0 z".
     */
    String describe() {
        String s = "";
        if (variable == null) {
            s += "" + "0";
        } else {
            s += "" + variable;
        }
        s += " = ";
        boolean addedVariable = false;
        if (constant != 0) {
            s += constant;
            addedVariable = true;
        }
        int count = variables.size;
        for (int i = 0; i < count; i++) {
            SolverVariable v = variables.getVariableAt(i);
            if (v == null) {
                continue;
            }
            float amount = variables.getValueAt(i);
            if (amount == 0) {
                continue;
            }
            String name = v.toString();
            if (!addedVariable) {
                if (amount < 0) {
                    s += "- ";
                    amount *= -1;
                }
            } else {
                if (amount > 0) {
                    s += " + ";
                } else {
                    s += " - ";
                    amount *= -1;
                }
            }

            if (amount == 1) {
                s += name;
            } else {
                s += amount + " " + name;
            }
            addedVariable = true;
        }
        // A row with a zero constant and no non-zero terms prints "0.0" after the equals sign.
        if (!addedVariable) {
            s += "0.0";
        }
        return s;
    }

    public SolverRow(SolverCache cache) {
        // The term container is built bound to this row and the shared cache, and is never
        // replaced (final).
        variables = new SolverRow2(this, cache);
    }

    public boolean isInitialized = false;

    /**
     * Unlike clear, this also drops isInitialized back to false.
     */
    public void reset() {
        variable = null;
        variables.clear();
        constant = 0;
        isInitialized = false;
    }

    public boolean containsVariable(SolverVariable v) {
        return variables.hasVariable(v);
    }

    public SolverRow setVariable(SolverVariable variable, int value) {
        this.variable = variable;
        // Also writes the value into the variable's computedValue; a null variable throws
        // NullPointerException here.
        this.variable.computedValue = value;
        constant = value;
        isInitialized = true;
        return this;
    }

    /**
     * The constant is always stored as non-negative, with the sign moved to v: 5 gives constant 5
     * and v -1, while -5 gives constant 5 and v +1.
     */
    public SolverRow setConstantWithVariable(SolverVariable v, int inValue) {
        if (inValue < 0) {
            constant = inValue * -1;
            variables.addVariable(v, 1);
        } else {
            constant = inValue;
            variables.addVariable(v, -1);
        }
        return this;
    }

    /**
     * A negative value is stored as its magnitude with the signs of A and B flipped: -3 gives
     * constant 3, A +1 and B -1. A value of 0 leaves the constant as it was.
     */
    public SolverRow setDifference(SolverVariable A, SolverVariable B, int value) {
        boolean wasNegative = false;
        if (value != 0) {
            if (value < 0) {
                wasNegative = true;
                value *= -1;
            }
            constant = value;
        }
        if (!wasNegative) {
            variables.addVariable(A, -1);
            variables.addVariable(B, 1);
        } else {
            variables.addVariable(A, 1);
            variables.addVariable(B, -1);
        }
        return this;
    }

    public SolverRow addVariable(SolverVariable solverVariable, int 
    value) {
        variables.addVariable(solverVariable, value);
        return this;
    }

    /**
     * Same sign handling as setDifference, with C taking B's sign.
     */
    public SolverRow setThreeVariableSum(SolverVariable A, SolverVariable B, SolverVariable C, int value) {
        boolean wasNegative = false;
        if (value != 0) {
            if (value < 0) {
                wasNegative = true;
                value *= -1;
            }
            constant = value;
        }
        if (!wasNegative) {
            variables.addVariable(A, -1);
            variables.addVariable(B, 1);
            variables.addVariable(C, 1);
        } else {
            variables.addVariable(A, 1);
            variables.addVariable(B, -1);
            variables.addVariable(C, -1);
        }
        return this;
    }

    /**
     * Same sign handling as setDifference, with C taking A's sign.
     */
    public SolverRow setThreeVariableDifference(SolverVariable A, SolverVariable B, SolverVariable C, int value) {
        boolean wasNegative = false;
        if (value != 0) {
            if (value < 0) {
                wasNegative = true;
                value *= -1;
            }
            constant = value;
        }
        if (!wasNegative) {
            variables.addVariable(A, -1);
            variables.addVariable(B, 1);
            variables.addVariable(C, -1);
        } else {
            variables.addVariable(A, 1);
            variables.addVariable(B, -1);
            variables.addVariable(C, 1);
        }
        return this;
    }


    public SolverRow setRatioEquation(float variableWeight, float variableHeight, float lastVariableWeight , SolverVariable wPosition, SolverVariable wDimension, SolverVariable hPosition, SolverVariable hDimension) {
        constant = 0;
        // A zero height, or equal weights, gives equal unit coefficients on both
        // position/dimension pairs with a zero constant.
        if (variableHeight == 0 || variableWeight == lastVariableWeight) {
            variables.addVariable(wPosition, 1);
            variables.addVariable(wDimension, -1);
            variables.addVariable(hDimension, 1);
            variables.addVariable(hPosition, -1);
        } else if (variableWeight == 0) {
            variables.addVariable(wPosition, 1);
            variables.addVariable(wDimension, -1);
        } else if (lastVariableWeight == 0) {
            variables.addVariable(hPosition, 1);
            variables.addVariable(hDimension, -1);
        } else {
            // Scale for the h pair: weights 2 and 4 with height 1 give w = 2 / 4 = 0.5.
            float w = (variableWeight / variableHeight) / (lastVariableWeight / variableHeight);
            variables.addVariable(wPosition, 1);
            variables.addVariable(wDimension, -1);
            variables.addVariable(hDimension, w);
            variables.addVariable(hPosition, -w);
        }
        return this;
    }

    public SolverRow setWeightedEquation(SolverVariable wPosition, SolverVariable wDimension, int wMargin, float weight, SolverVariable hPosition, SolverVariable hDimension, int hMargin) {
        // When wDimension and hPosition are the same variable, the row becomes wPosition +
        // hDimension - 2·wDimension and ignores the margins and weight.
        if (wDimension == hPosition) {
            variables.addVariable(wPosition, 1);
            variables.addVariable(hDimension, 1);
            variables.addVariable(wDimension, -2);
            return this;
        } else if (weight == 0.5f) {
            variables.addVariable(wPosition, 1);
            variables.addVariable(wDimension, -1);
            variables.addVariable(hPosition, -1);
            variables.addVariable(hDimension, 1);
            // The constant is changed only when a margin is positive; otherwise it keeps its
            // earlier value.
            if (wMargin > 0 || hMargin > 0) {
                constant = -wMargin + hMargin;
            }
        } else if (weight <= 0) {
            variables.addVariable(wPosition, -1);
            variables.addVariable(wDimension, 1);
            constant = wMargin;
        } else if (weight >= 1) {
            variables.addVariable(hPosition, -1);
            variables.addVariable(hDimension, 1);
            constant = hMargin;
        } else {
            // Example: weight 0.25 with margins 8 and 4 gives w 0.75 and h 0.25, so the constant
            // is -8·0.75 + 4·0.25 = -5.
            float w = (1 - weight) * 1;
            float h = weight * 1;
            variables.addVariable(wPosition, w);
            variables.addVariable(wDimension, -1 * w);
            variables.addVariable(hPosition, -1 * h);
            variables.addVariable(hDimension, 1 * h);
            if (wMargin > 0 || hMargin > 0) {
                constant = -wMargin * w + hMargin * h;
            }
        }
        return this;
    }

    public SolverRow addErrorVariables(LinearSystem system, int strength) {
        // Two error variables of the same strength are added with opposite signs, +1 and -1.
        SolverVariable plus = system.createErrorVariable(strength, "ep");
        variables.addVariable(plus, 1);
        SolverVariable minus = system.createErrorVariable(strength, "em");
        variables.addVariable(minus, -1);
        return this;
    }

    public SolverRow setWeightedSum(SolverVariable before, SolverVariable after, SolverVariable val1, float weight) {
        // Coefficients are -1 for before, (1 - weight) for after and weight for val1: weight 0.3
        // gives 0.7 and 0.3.
        variables.addVariable(before, -1);
        variables.addVariable(after, 1 - weight);
        variables.addVariable(val1, weight);
        return this;
    }

    public SolverRow setScaledDifference(SolverVariable A, SolverVariable B, SolverVariable C, SolverVariable D, float s) {
        variables.addVariable(A, -1);
        variables.addVariable(B, 1);
        variables.addVariable(C, s);
        variables.addVariable(D, -s);
        return this;
    }

    /**
     * Each of the four terms gets magnitude 0.5, and the constant becomes the negated bias.
     */
    public SolverRow setCenteredEquation(SolverVariable left, SolverVariable right, SolverVariable leftDimension, SolverVariable rightDimension, float bias) {
        variables.addVariable(leftDimension, 0.5f);
        variables.addVariable(rightDimension, 0.5f);
        variables.addVariable(left, -0.5f);
        variables.addVariable(right, -0.5f);
        constant = -bias;
        return this;
    }

    public void makePositiveConstant() {
        // Flipping the constant's sign together with every term keeps the equation the same while
        // making the constant non-negative.
        if (constant < 0) {
            constant *= -1;
            variables.negate();
        }
    }

    /**
     * Returns true when pickPivot finds no variable, false after one pivot; the row is marked
     * initialized once no terms remain.
     */
    public boolean pivotStep(LinearSystem system) {
        SolverVariable pivot = variables.pickPivot(system);
        boolean done;
        if (pivot == null) {
            done = true;
        } else {
            pivot(pivot);
            done = false;
        }
        if (variables.size == 0) {
            isInitialized = true;
        }
        return done;
    }

    public SolverVariable findPivotWith(SolverVariable v) {

        SolverVariable pivot = variables.pickExitVariable(null, v);
        return pivot;
    }

    public void pivot(SolverVariable v) {
        if (variable != null) {
            // The current key variable moves to the right-hand side with coefficient -1 before a
            // new one is chosen.
            variables.addVariable(variable, -1);
            variable = null;
        }
        // The negated coefficient returned for v is the divisor. For x = 6 + 2 y, if 2 is
        // returned, the divisor is -2 and the row becomes y = -3 + 0.5 x.
        float amount = variables.removeVariable(v, true) * -1;
        variable = v;
        // A divisor of 1 would leave the constant and terms unchanged, so the division is skipped.
        if (amount == 1) {
            return;
        }

        constant = constant / amount;
        variables.divideBy(amount);
    }

    public boolean isZeroRow() {
        return variable == null && constant == 0 && variables.size == 0;
    }

    @Override
    public SolverVariable getPivotCandidate(LinearSystem linearSystem, boolean[] avoid) {
        // Defers the choice to pickExitVariable with the caller's avoid flags and no required
        // variable, unlike findPivotWith, which passes v.
        return variables.pickExitVariable(avoid, null);
    }

    @Override
    public void clear() {
        variables.clear();
        variable = null;
        constant = 0;
    }

    @Override
    public void initFromRow(LinearSystem.Row row) {
        // Only the basic variable and the terms are rebuilt; a Row of any other type leaves this
        // row unchanged.
        if (row instanceof SolverRow) {
            SolverRow copiedRow = (SolverRow) row;
            variable = null;
            variables.clear();
            for (int i = 0; i < copiedRow.variables.size; i++) {
                SolverVariable var = copiedRow.variables.getVariableAt(i);
                float val = copiedRow.variables.getValueAt(i);
                variables.updateVariable(var, val, true);
            }
        }
    }

    @Override
    public void addError(SolverVariable solverVariable) {
        float weight = 1;
        // Strength 1 weighs 1, and each step up to 5 multiplies by 1000 (strength 5 weighs 1e12);
        // any other strength keeps weight 1.
        if (solverVariable.strength != 1) {
            if (solverVariable.strength == 2) {
                weight = 1000.0f;
            } else if (solverVariable.strength == 3) {
                weight = 1000000.0f;
            } else if (solverVariable.strength == 4) {
                weight = 1000000000.0f;
            } else if (solverVariable.strength == 5) {
                weight = 1000000000000.0f;
            }
        }
        variables.addVariable(solverVariable, weight);
    }

    @Override
    public SolverVariable getKey() {
        return variable;
    }

    public final SolverRow2 variables;
}
