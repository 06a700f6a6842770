/*
 * Checks that HomeDataLoadCallback records the outcome of each load on its block's view model. A
 * success after an error sets the success flag, and a later error clears it again.
 */
package com.tuya.smart.homepage.common.block.common;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeDataLoadCallbackTest {

    @Test
    public void eachLoadMarksWhetherItSucceeded() {
        HomeDataBlock block = new HomeDataBlock(Robolectric.buildActivity(FragmentActivity.class).setup().get(), name -> { });
        HomeDataLoadCallback callback = new HomeDataLoadCallback();
        callback.setHomeDataBlock(block);
        // The error comes first, so the next assertion shows a success replacing an earlier
        // failure.
        callback.onError("-1", "no network");
        callback.onSuccess(null, false);
        assertTrue(block.getViewModel().isSuccess());
        callback.onError("-1", "no network");
        assertFalse(block.getViewModel().isSuccess());
    }
}
