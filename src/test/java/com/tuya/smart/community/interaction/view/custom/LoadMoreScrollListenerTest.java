/*
 * Checks, on an activity built by Robolectric, that LoadMoreScrollListener accepts a second load
 * when the first one ends inside onLoadMore. The anonymous subclass counts each onLoadMore call
 * and calls setLoading(false) right away.
 */
package com.tuya.smart.community.interaction.view.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.ref.WeakReference;

@RunWith(RobolectricTestRunner.class)
public class LoadMoreScrollListenerTest {

    @Test
    public void aPageThatEndsAtOnceLetsTheNextLoadStart() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-element array serves as the counter, because the anonymous subclass can only
        // capture effectively final locals.
        int[] loads = {0};
        LoadMoreScrollListener listener = new LoadMoreScrollListener(new WeakReference<>(activity)) {
            @Override
            public void onLoadMore() {
                loads[0]++;
                setLoading(false);
            }
        };
        listener.setLoading(true);
        // The test expects the first setLoading(true) to have created a dialog, since
        // getLatestDialog would otherwise be null. It also expects the nested setLoading(false) to
        // have closed that dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        listener.setLoading(true);
        // A count of 2 means the second setLoading(true) was not held back as a load still in
        // progress.
        assertEquals(2, loads[0]);
    }
}
