/*
 * Shared pools keeping up to 256 released solver rows and variables each, plus a 32-slot variable
 * array.
 */
package unnamed;

import androidx.constraintlayout.solver.Pools;

public class SolverCache {

    public Pools.Pool<SolverRow> rowPool = new Pools.SimplePool<>(256);

    public Pools.Pool<SolverVariable> variablePool = new Pools.SimplePool<>(256);

    public SolverVariable[] variables = new SolverVariable[32];
}
