package unnamed;

import androidx.constraintlayout.solver.LinearSystem;

import java.util.Arrays;

/**
 * A row of (variable id, coefficient) pairs kept in parallel arrays. nextIndices links them into a
 * list that insertion keeps in ascending id order. Slots freed by removeVariable get id -1 and are
 * reused before the arrays grow.
 */
public class SolverRow2 {

  private final SolverRow owner;

  private final SolverCache variableSource;

  /**
   * Counts the linked entries, not the array slots. Every walk stops after size steps.
   */
  public int size = 0;

  private int capacity = 8;

  private SolverVariable pivotVariable = null;

  private int[] variableIds = new int[capacity];
  private int[] nextIndices = new int[capacity];
  private float[] coefficients = new float[capacity];

  /**
   * Index -1 means the row is empty. tail is the next slot to append into. full means appending
   * has reached the array end, so new entries need a freed slot or growth.
   */
  private int head = -1;

  private int tail = -1;

  private boolean full = false;

  SolverRow2(SolverRow owner, SolverCache variableSource) {
    this.owner = owner;
    this.variableSource = variableSource;
  }

  /**
   * Add the given solver variable to the row with the given value.
   *
   * @param variable The variable to add.
   * @param value    The value to add.
   */
  public final void addVariable(SolverVariable variable, float value) {
    // A zero coefficient removes the variable instead of storing a 0 entry.
    if (value == 0) {
      removeVariable(variable, true);
      return;
    }
    if (head == -1) {
      // If the list is empty, set head=0 and just add the item at the first index
      head = 0;
      coefficients[head] = value;
      variableIds[head] = variable.id;
      nextIndices[head] = -1;
      variable.usageCount++;
      variable.addToRow(owner);
      size++;

      // Adjust tail index if not full
      if (!full) {
        tail++;
        if (tail >= variableIds.length) {
          full = true;
          tail = variableIds.length - 1;
        }
      }
    } else {
      // Start from head of the list to find the variable with the given id
      int current = head;
      int previous = -1;
      int counter = 0;
      while (current != -1 && (counter < size)) {
        // If the id of the current variable matches the id we are looking for the update the value
        if (variableIds[current] == variable.id) {
          coefficients[current] = value;
          return;
        }
        // previous ends on the last entry with a smaller id. The new entry is linked right after
        // it, which keeps the list sorted by id.
        if (variableIds[current] < variable.id) {
          previous = current;
        }
        current = nextIndices[current];
        counter++;
      }

      // adding variable since not found
      int index = tail + 1;
      // When the row is full, tail points at the most recently freed slot. That slot is reused
      // only if its id is still -1.
      if (full) {
        // If the map is full, check if a value has been removed and a slot is available
        if (variableIds[tail] != -1) {
          index = variableIds.length;
        } else {
          index = tail;
        }
      }
      if (index >= variableIds.length) {
        // If the map is full (or presumed full) then check to see whether it can grow to be
        // filled with new variables
        if (size < variableIds.length) {
          // Find the first index available to add the new variable
          for (int i = 0; i < variableIds.length; i++) {
            if (variableIds[i] == -1) {
              index = i;
              break;
            }
          }
        }
      }

      // If the map is full, grow it then calculate the next index
      if (index >= variableIds.length) {
        index = variableIds.length;
        capacity *= 2;
        full = false;
        tail = index - 1;
        coefficients = Arrays.copyOf(coefficients, capacity);
        variableIds = Arrays.copyOf(variableIds, capacity);
        nextIndices = Arrays.copyOf(nextIndices, capacity);

      }

      // Set the variable at the found index
      variableIds[index] = variable.id;
      coefficients[index] = value;
      if (previous != -1) {
        // If there are earlier entries, add this as a next entry to that list
        nextIndices[index] = nextIndices[previous];
        nextIndices[previous] = index;
      } else {
        // If there are no earlier entries, then set the head to this index
        nextIndices[index] = head;
        head = index;
      }
      variable.usageCount++;
      variable.addToRow(owner);
      size++;

      // Adjust tail index if not full
      if (!full) {
        tail++;
      }
      if (size >= variableIds.length) {
        full = true;
      }
      if (tail >= variableIds.length) {
        full = true;
        tail = variableIds.length - 1;
      }
    }
  }

  /**
   * Update variable if it exists already or adds it if it hasn't
   */
  final void updateVariable(SolverVariable variable, float value, boolean removeFromDefinition) {
    if (value == 0) {
      return;
    }
    if (this.head == -1) {
      // If the list is empty, set head=0 and just add the item at the first index
      this.head = 0;
      this.coefficients[head] = value;
      this.variableIds[head] = variable.id;
      this.nextIndices[head] = -1;
      variable.usageCount++;
      variable.addToRow(owner);
      size++;

      // Adjust tail index if not full
      if (!full) {
        tail++;
        if (tail >= variableIds.length) {
          full = true;
          tail = variableIds.length - 1;
        }
      }
    } else {
      // Start from head of the list to find the variable with the given id
      int current = this.head;
      int previous = -1;
      int counter = 0;
      while (current != -1 && (counter < size)) {
        // If the id of the current variable matches the id we are looking for the update the value
        if (variableIds[current] == variable.id) {
          // Add the value to the current value and check if 0
          coefficients[current] += value;
          if (coefficients[current] == 0) {
            // If at the end of the operation the value is now 0, remove the variable from the list
            if (current == this.head) {
              this.head = nextIndices[current];
            } else {
              nextIndices[previous] = nextIndices[current];
            }
            if (removeFromDefinition) {
              variable.removeFromRow(owner);
            }
            if (full) {
              tail = current;
            }
            variable.usageCount--;
            size--;
          }
          return;
        }
        if (variableIds[current] < variable.id) {
          previous = current;
        }
        current = this.nextIndices[current];
        counter++;
      }

      // adding variable since not found
      int index = (tail + 1);
      if (full) {
        // If the map is full, check if a value has been removed and a slot is available
        if (variableIds[tail] != -1) {
          index = variableIds.length;
        } else {
          index = tail;
        }
      }
      if (index >= variableIds.length) {
        // If the map is full (or presumed full) then check to see whether it can grow to be
        // filled with new variables
        if (size < variableIds.length) {
          // Find the first index available to add the new variable
          for (int i = 0; i < variableIds.length; i++) {
            if (variableIds[i] == -1) {
              index = i;
              break;
            }
          }
        }
      }

      // If the map is full, grow it then calculate the next index
      if (index >= variableIds.length) {
        index = variableIds.length;
        capacity *= 2;
        full = false;
        tail = index - 1;
        coefficients = Arrays.copyOf(coefficients, capacity);
        variableIds = Arrays.copyOf(variableIds, capacity);
        nextIndices = Arrays.copyOf(nextIndices, capacity);

      }

      // Set the variable at the found index
      variableIds[index] = variable.id;
      coefficients[index] = value;
      if (previous != -1) {
        // If there are earlier entries, add this as a next entry to that list
        nextIndices[index] = nextIndices[previous];
        nextIndices[previous] = index;
      } else {
        // If there are no earlier entries, then set the head to this index
        nextIndices[index] = head;
        head = index;
      }
      variable.usageCount++;
      variable.addToRow(owner);
      size++;

      // Adjust tail index if not full
      if (!full) {
        tail++;
      }
      if (tail >= variableIds.length) {
        full = true;
        tail = variableIds.length - 1;
      }
    }

  }

  /**
   * Returns the removed coefficient, or 0 if the variable is absent. The slot's id becomes -1 so
   * it can be reused. A matching pivotVariable is cleared either way.
   */
  public final float removeVariable(SolverVariable variable, boolean removeFromDefinition) {
    if (pivotVariable == variable) {
      pivotVariable = null;
    }
    if (head == -1) {
      return 0;
    }
    int current = head;
    int previous = -1;
    int counter = 0;
    while (current != -1 && (counter < size)) {
      if (variableIds[current] == variable.id) {
        if (current == head) {
          head = nextIndices[current];
        } else {
          nextIndices[previous] = nextIndices[current];
        }
        if (removeFromDefinition) {
          variable.removeFromRow(owner);
        }
        variable.usageCount--;
        size--;
        variableIds[current] = -1;
        if (full) {
          tail = current;
        }
        return coefficients[current];
      }
      previous = current;
      current = nextIndices[current];
      counter++;
    }
    return 0;
  }

  /**
   * Detaches every listed variable from the owner row. The arrays are not wiped; resetting head to
   * -1 makes the old contents unreachable.
   */
  public final void clear() {
    int current = head;
    int counter = 0;
    while (current != -1 && (counter < size)) {
      SolverVariable variable = variableSource.indexedVariables[variableIds[current]];
      if (variable != null) {
        // Remove the variable from the row
        variable.removeFromRow(owner);
      }
      current = nextIndices[current];
      counter++;
    }
    head = -1;
    tail = -1;
    full = false;
    size = 0;
  }

  final boolean hasVariable(SolverVariable variable) {
    if (head == -1) {
      return false;
    }
    int current = head;
    int counter = 0;
    while (current != -1 && (counter < size)) {
      if (variableIds[current] == variable.id) {
        return true;
      }
      current = nextIndices[current];
      counter++;
    }
    return false;
  }

  void negate() {
    int current = head;
    int counter = 0;
    while (current != -1 && (counter < size)) {
      coefficients[current] *= -1;
      current = nextIndices[current];
      counter++;
    }
  }

  void divideBy(float amount) {
    int current = head;
    int counter = 0;
    while (current != -1 && (counter < size)) {
      coefficients[current] /= amount;
      current = nextIndices[current];
      counter++;
    }
  }

  /**
   * A variable counts as removable when it appears in at most one row.
   */
  private boolean isRemovable(SolverVariable v, LinearSystem system) {
    return v.usageCount <= 1;
  }

  /**
   * Used to pick the pivot to be used.
   */
  SolverVariable pickPivot(LinearSystem system) {
    int current = head;
    int counter = 0;

    SolverVariable restrictedCandidate = null;
    float restrictedCandidateValue = 0f;
    boolean restrictedCandidateIsRemovable = false;

    SolverVariable unrestrictedCandidate = null;
    float unrestrictedCandidateValue = 0f;
    boolean unrestrictedCandidateIsRemovable = false;
    while (current != -1 && (counter < size)) {
      float value = coefficients[current];
      SolverVariable v = variableSource.indexedVariables[variableIds[current]];
      if (value < 0) {
        // Coefficients within 0.001 of zero are zeroed and detached from the owner row but stay
        // linked. For example, -0.0005 and 0.0008 become 0, while -0.002 is kept.
        if (value > -0.001f) {
          coefficients[current] = 0f;
          v.removeFromRow(owner);
          value = 0f;
        }
      } else if (value < 0.001f) {
        coefficients[current] = 0f;
        v.removeFromRow(owner);
        value = 0f;
      }
      if (value != 0f) {
        if (v.type == SolverVariable.VariableType.UNRESTRICTED) {
          if (unrestrictedCandidate == null) {
            // Using the first unrestrictedCandidate we see and
            // its removability status
            unrestrictedCandidate = v;
            unrestrictedCandidateValue = value;
            unrestrictedCandidateIsRemovable = isRemovable(v, system);
          } else if (unrestrictedCandidateValue > value) {
            // Always prioritize the variable with the smallest
            // value among all unrestricted variables
            unrestrictedCandidate = v;
            unrestrictedCandidateValue = value;
            unrestrictedCandidateIsRemovable = isRemovable(v, system);
          } else if (!unrestrictedCandidateIsRemovable && isRemovable(v, system)) {
            // Only do update the candidate
            // if the current candidate is not removable
            unrestrictedCandidate = v;
            unrestrictedCandidateValue = value;
            unrestrictedCandidateIsRemovable = true;
          }
        } else if (unrestrictedCandidate == null
            && value < 0) {
          if (restrictedCandidate == null) {
            // Using the first restrictedCandidate we see and
            // its removability status
            restrictedCandidate = v;
            restrictedCandidateValue = value;
            restrictedCandidateIsRemovable = isRemovable(v, system);
          } else if (restrictedCandidateValue > value) {
            // Always prioritize the variable with the smallest
            // value among all restricted variables with
            // negative coefficients
            restrictedCandidate = v;
            restrictedCandidateValue = value;
            restrictedCandidateIsRemovable = isRemovable(v, system);
          } else if (!restrictedCandidateIsRemovable && isRemovable(v, system)) {
            // Only do update the candidate
            // if the current candidate is not removable
            restrictedCandidate = v;
            restrictedCandidateValue = value;
            restrictedCandidateIsRemovable = true;
          }
        }
      }
      current = nextIndices[current];
      counter++;
    }
    if (unrestrictedCandidate != null) {
      return unrestrictedCandidate;
    }
    return restrictedCandidate;
  }

  /**
   * Replaces updateTo's variable with that row's definition, scaled by its coefficient here. For
   * example, 2·x with x = 3 + a − 2b adds 2a and −4b and raises the constant by 6. The walk
   * restarts from head because updateVariable relinks entries and may bring the variable back.
   */
  final void substitute(SolverRow update, SolverRow updateTo, boolean removeFromDefinition) {

    // Search for the variable index within this solver row
    int current = head;
    int counter = 0;
    while (current != -1 && (counter < size)) {
      // If the variable we are looking for is found then perform the substitution
      if (variableIds[current] == updateTo.variable.id) {
        float amount = coefficients[current];
        removeVariable(updateTo.variable, removeFromDefinition);

        // Add each variable to this row according to the previous row's definition
        SolverRow2 variablesDefinition = (SolverRow2) updateTo.variables;

        int definitionCurrent = variablesDefinition.head;
        int definitionCounter = 0;
        while (definitionCurrent != -1 && (definitionCounter < variablesDefinition.size)) {
          updateVariable(variableSource.indexedVariables[variablesDefinition.variableIds[definitionCurrent]],
              variablesDefinition.coefficients[definitionCurrent] * amount, removeFromDefinition);
          definitionCurrent = variablesDefinition.nextIndices[definitionCurrent];
          definitionCounter++;
        }

        // Update the constant
        update.constant += updateTo.constant * amount;

        // Clean up unneeded variable
        if (removeFromDefinition) {
          updateTo.variable.removeFromRow(update);
        }

        // Restart from the head to find a possible repetition
        current = head;
        counter = 0;
      } else {
        current = nextIndices[current];
        counter++;
      }
    }
  }

  /**
   * Expands every variable that is the basic variable of some row. The definition terms are added
   * only when that row's isInitialized is false, but the constant and the detach always happen.
   * The walk restarts from head after each change.
   */
  public void substituteAll(SolverRow self, SolverRow[] rows) {
    // Search for the variable index within this solver row
    int current = head;
    int counter = 0;
    while (current != -1 && (counter < size)) {
      SolverVariable v = variableSource.indexedVariables[variableIds[current]];
      if (v.rowIndex != -1) {
        float amount = coefficients[current];
        removeVariable(v, true);
        final SolverRow referenceRow = rows[v.rowIndex];
        if (!referenceRow.isInitialized) {
          SolverRow2 variablesDefinition = (SolverRow2) referenceRow.variables;

          int definitionCurrent = variablesDefinition.head;
          int definitionCounter = 0;
          while (definitionCurrent != -1 && (definitionCounter < variablesDefinition.size)) {
            updateVariable(
                variableSource.indexedVariables[variablesDefinition.variableIds[definitionCurrent]],
                variablesDefinition.coefficients[definitionCurrent] * amount, true);
            definitionCurrent = variablesDefinition.nextIndices[definitionCurrent];
            definitionCounter++;
          }
        }

        // Update the constant
        self.constant += referenceRow.constant * amount;

        // Clean up unneeded variable
        referenceRow.variable.removeFromRow(self);

        // Restart from the head to find a possible repetition
        current = head;
        counter = 0;
      } else {
        current = nextIndices[current];
        counter++;
      }
    }
  }

  /**
   * Get the slack or error variable with the most negative coefficient from the variable definition
   */
  SolverVariable pickExitVariable(boolean[] validKeys, SolverVariable exclude) {
    int current = head;
    int counter = 0;
    SolverVariable slackCandidate = null;
    float slackCandidateValue = 0;
    while (current != -1 && (counter < size)) {
      if (coefficients[current] < 0) {
        SolverVariable v = variableSource.indexedVariables[variableIds[current]];
        if (validKeys != null && validKeys[v.id]) {
          // Avoid checking the same key again
          current = nextIndices[current];
          counter++;
          continue;
        }
        if (v == exclude) {
          current = nextIndices[current];
          counter++;
          continue;
        }
        if (v.type == SolverVariable.VariableType.SLACK || v.type == SolverVariable.VariableType.ERROR) {
          float value = coefficients[current];
          if (value < slackCandidateValue) {
            slackCandidateValue = value;
            slackCandidate = v;
          }
        }
      }
      current = nextIndices[current];
      counter++;
    }
    return slackCandidate;
  }

  /**
   * Get the variable at the given index in the variable definition.
   */
  final SolverVariable getVariableAt(int index) {
    int current = head;
    int counter = 0;
    while (current != -1 && (counter < size)) {
      if (counter == index) {
        return variableSource.indexedVariables[variableIds[current]];
      }
      current = nextIndices[current];
      counter++;
    }
    return null;
  }

  /**
   * Get the value at given index from the variable definition.
   */
  final float getValueAt(int index) {
    int current = head;
    int counter = 0;
    while (current != -1 && (counter < size)) {
      if (counter == index) {
        return coefficients[current];
      }
      current = nextIndices[current];
      counter++;
    }
    return 0;
  }

  /**
   * Get the value for the given variable.
   */
  public final float getValue(SolverVariable variable) {
    int current = head;
    int counter = 0;
    while (current != -1 && (counter < size)) {
      if (variableIds[current] == variable.id) {
        return coefficients[current];
      }
      current = nextIndices[current];
      counter++;
    }
    return 0;
  }

  public String toString() {
    String result = "";
    int current = head;
    int counter = 0;
    while (current != -1 && (counter < size)) {
      result += " -> ";
      result += coefficients[current] + " : ";
      result += variableSource.indexedVariables[variableIds[current]];
      current = nextIndices[current];
      counter++;
    }
    return result;
  }
}
