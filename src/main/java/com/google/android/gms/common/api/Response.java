/*
 * Holds one Result for a response, which subclasses read through the protected getResult. The
 * result can be given at construction or set later through setResult, and it stays null until one
 * of these assigns it.
 */
package com.google.android.gms.common.api;

import unnamed.Tracer;

/**
 * The response to an asynchronous request, holding its result.
 */
public class Response<T extends Result>{
	/**
	 * This is the only state of the response. setResult may replace it at any time, and neither
	 * storing nor reading checks for null.
	 */
	private T result;

	/**
	 * Creates an empty response whose result remains null until setResult is called.
	 */
	public Response(){

	}

	/**
	 * Because this constructor is protected, only subclasses and same-package code can build a
	 * response with a result already in place.
	 */
	protected Response(T result){
		this.result = result;
	}

	protected T getResult(){
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		// The field is read once into a local, and that local is the value returned.
		T result = this.result;
		Tracer.step();
		Tracer.step();
		return result;
	}

	/**
	 * Sets the result for this {@code Response}.
	 *
	 * @param result The result for this {@code Response}.
	 */
	public void setResult(T result){
		// Overwrites any earlier result. A null argument is stored as given.
		this.result = result;
		Tracer.step();
		Tracer.step();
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
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.mark(0);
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
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
	}
}
