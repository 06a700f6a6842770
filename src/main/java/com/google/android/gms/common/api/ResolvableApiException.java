package com.google.android.gms.common.api;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.IntentSender;

import unnamed.Tracer;

/**
 * An {@link ApiException} that can be resolved by the user.
 */
public class ResolvableApiException extends ApiException{
	/**
	 * Creates a new exception with the given status.
	 *
	 * @param status The status for this exception.
	 */
	public ResolvableApiException(Status status){
		// The status is kept by ApiException. getResolution and startResolutionForResult both read
		// it back through getStatus.
		super(status);
	}

	/**
	 * Returns the pending intent for resolving this exception, taken from its status.
	 */
	public PendingIntent getResolution(){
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
		Tracer.step();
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
		// Read from the status on every call and never stored here. The result is whatever the
		// status holds, which may be null when the status carries no resolution.
		PendingIntent resolution = getStatus().getResolution();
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
		Tracer.step();
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		return resolution;
	}

	/**
	 * Starts the resolution of this exception's status for a result.
	 *
	 * @param activity The activity on which to start the resolution.
	 * @param requestCode The request code passed on with the resolution.
	 */
	public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException{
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
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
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
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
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
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.step();
		// All the work is done by the status. The request code is passed on unchanged, and a
		// SendIntentException from it reaches the caller without being caught here.
		getStatus().startResolutionForResult(activity, requestCode);
	}
}
