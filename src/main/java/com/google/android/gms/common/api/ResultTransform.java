package com.google.android.gms.common.api;

import com.google.android.gms.common.api.internal.zacp;

import unnamed.Tracer;

/**
 * A function that takes a {@link Result} object and transforms it into any other {@link Result}.
 */
public abstract class ResultTransform<R extends Result, S extends Result>{
	/**
	 * Transforms the given {@code result} returned by a {@link PendingResult} into another {@link PendingResult}.
	 *
	 * @param result Result of a {@code PendingResult}.
	 *
	 * @return A {@link PendingResult} whose result is transformed from the given input {@code result}.
	 */
	public abstract PendingResult<S> onSuccess(R result);

	/**
	 * Transforms the failed status of a previous callback into a final status.
	 *
	 * @param status The failed status of a previous callback.
	 *
	 * @return The final status after this transform. Defaults to {@code status}.
	 */
	public Status onFailure(Status status){
		// The default passes the failure through unchanged. Override this method to map a failed
		// status to a different final status.
		Tracer.mark(0);
		Tracer.step();
		return status;
	}

	/**
	 * Wraps the given status exactly as passed. It does not call onFailure, so a caller that wants
	 * the transformed status must call onFailure first and pass in its return value.
	 */
	public final PendingResult<S> createFailedResult(Status status){
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		// Created without a type argument, so returning it as PendingResult<S> is an unchecked
		// conversion.
		zacp failedResult = new zacp<>(status);
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		return failedResult;
	}
}
