/*
 * Declares an empty interface that has no methods.
 */
package com.tuya.smart.common;

public interface PipelineMarker {
}
