/*
 * Adapts a data-buffer result so that the response itself can be used as a data buffer. The held
 * result R must be both an AbstractDataBuffer of T and a Result, so the one object stored by the
 * Response superclass also serves as the backing buffer. Each DataBuffer method here reads that
 * object through getResult, casts it to the raw AbstractDataBuffer type and forwards the call,
 * returning the buffer's answer unchanged. A result must be in place before any of these methods
 * runs, whether from the one-argument constructor or from setResult; otherwise getResult yields
 * null and the forwarded call throws a NullPointerException.
 */
package com.google.android.gms.common.api;

import android.os.Bundle;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.data.AbstractDataBuffer;
import com.google.android.gms.common.data.DataBuffer;

import java.util.Iterator;

import unnamed.Tracer;

/**
 * Every delegating method is final, so a subclass can add members but cannot change how the buffer
 * calls are routed to the held result.
 */
@KeepForSdk
public class DataBufferResponse<T, R extends AbstractDataBuffer<T> & Result> extends Response<R> implements DataBuffer<T> {

	/**
	 * Leaves the result unset. setResult must supply the buffer before any forwarded method is
	 * called.
	 */
	@KeepForSdk
	public DataBufferResponse(){
	}

	/**
	 * Wraps an existing buffer result so that it can be read at once through the DataBuffer
	 * methods.
	 */
	@KeepForSdk
	public DataBufferResponse(R result){
		// The protected superclass constructor stores the result in the single field that
		// getResult later reads.
		super(result);
	}

	/**
	 * Forwards close to the held buffer. The Tracer calls before it take only the literal 0 and no
	 * value from this object.
	 */
	@Override
	public final void close(){
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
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
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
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
		((AbstractDataBuffer)getResult()).close();
	}

	/**
	 * The position is passed through with no check, so range checking and any error for an
	 * out-of-range index come from the buffer's own get.
	 */
	@Override
	public final T get(int position){
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		// The raw cast drops the element type, so the element is cast back to T without a check. A
		// wrong element type would surface only where the caller uses the value.
		return (T)((AbstractDataBuffer)getResult()).get(position);
	}

	/**
	 * Reports the buffer's count as it stands at the single getCount call below.
	 */
	@Override
	public final int getCount(){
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
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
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
		Tracer.mark(0);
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
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		// The count is held in a local, so the value returned is the one read here, not a fresh
		// read after the later Tracer calls.
		int count = ((AbstractDataBuffer)getResult()).getCount();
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
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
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
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		// For an empty buffer this returns zero unchanged; no default value is substituted here.
		return count;
	}

	/**
	 * Returns the buffer's metadata bundle exactly as the buffer gives it. Nothing is wrapped or
	 * rebuilt here.
	 */
	@Override
	public final Bundle getMetadata(){
		return ((AbstractDataBuffer)getResult()).getMetadata();
	}

	/**
	 * This class keeps no closed flag of its own, so every call asks the held buffer for its
	 * current state.
	 */
	@Override
	public final boolean isClosed(){
		return ((AbstractDataBuffer)getResult()).isClosed();
	}

	/**
	 * Hands out the buffer's own iterator, so the elements it yields, and its behaviour after a
	 * release, are those of the buffer.
	 */
	@Override
	public final Iterator<T> iterator(){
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
		Tracer.mark(0);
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
		Tracer.step();
		Tracer.mark(0);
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
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		// The iterator is taken once and kept in a local, so the caller receives this exact
		// instance after the Tracer calls that follow.
		Iterator<T> iterator = ((AbstractDataBuffer)getResult()).iterator();
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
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
		Tracer.mark(0);
		Tracer.step();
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
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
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
		Tracer.step();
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
		return iterator;
	}

	/**
	 * Forwards release to the held buffer. The response still holds the same result object
	 * afterwards, so isClosed keeps reporting whatever state the buffer has.
	 */
	@Override
	public final void release(){
		Tracer.mark(0);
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
		Tracer.step();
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
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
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
		Tracer.step();
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		((AbstractDataBuffer)getResult()).release();
		Tracer.step();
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
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
	}

	/**
	 * Forwards to the buffer's singleRefIterator, with the same unchecked cast to an iterator of T
	 * that iterator uses.
	 */
	@Override
	public final Iterator<T> singleRefIterator(){
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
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
		Tracer.step();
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
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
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
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		return (Iterator<T>)((AbstractDataBuffer)getResult()).singleRefIterator();
	}
}
