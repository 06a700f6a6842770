package com.tuya.smart.carmanage;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import com.community.app.AppRun;
import com.tuya.community.base.mvvm.DataResult;
import com.tuya.community.base.mvvm.UiState;
import com.tuya.smart.api.MicroContext;
import com.tuya.smart.carmanage.viewmodel.MonthlyOrderListViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.List;

/** The current house's monthly card orders by payment state (nothing creates the view model, so the test does). */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MonthlyOrdersTest {

    private static DataResult<?> orders(int payStatus) {
        MonthlyOrderListViewModel model = new MonthlyOrderListViewModel(MicroContext.getApplication());
        Bundle bundle = new Bundle();
        bundle.putInt("pay_status", payStatus);
        model.init(bundle);
        AppRun.waitUntil(() -> model.result.getValue() instanceof UiState.Success);
        return (DataResult<?>) model.result.getValue().getData();
    }

    @Test
    public void theOrdersOfOnePaymentStateAreListed() throws Exception {
        AppRun.launch();
        // the approved application's order waits for payment; no order is paid yet
        assertEquals(1, ((List<?>) orders(1).getData()).size());
        assertEquals(0, ((List<?>) orders(2).getData()).size());
    }
}
