/*
 * Supplies the feedback service to the plugin interface by handing back whatever
 * CommunityFeedbackFactory.getInstance() returns; the provider keeps no state of its own.
 */
package com.tuya.smart.community.internal.sdk.android.feedback.plugin;

import com.tuya.community.android.feedback.api.ITuyaCommunityFeedback;
import com.tuya.community.android.feedback.api.ITuyaCommunityFeedbackPlugin;
import com.tuya.smart.community.internal.sdk.android.feedback.CommunityFeedbackFactory;

public class FeedbackPluginProvider implements ITuyaCommunityFeedbackPlugin {
	public FeedbackPluginProvider() {

	}

	@Override
	public ITuyaCommunityFeedback getTuyaCommunityFeedbackInstance() {
		return CommunityFeedbackFactory.getInstance();
	}
}
