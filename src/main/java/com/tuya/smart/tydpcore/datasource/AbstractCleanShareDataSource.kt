package com.tuya.smart.tydpcore.datasource

/**
 * Data source base class; extend it and implement the business logic.
 *
 * @param S Success type.
 * @param F Error type.
 */

abstract class AbstractCleanShareDataSource<S, F> {

    /**
     * Returns the success data. Returns null unless overridden.
     *
     * @return the success data
     */
    open fun getData(): S? {
        // Null means no data yet; subclasses override this to supply the success value.
        return null
    }


}
