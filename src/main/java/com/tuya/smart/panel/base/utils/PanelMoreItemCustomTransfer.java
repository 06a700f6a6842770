/*
 * Registers six transfer handlers with the shared PanelMoreManager instance, and a static flag
 * turns later calls to registerTransfers into no-ops.
 */
package com.tuya.smart.panel.base.utils;

import com.tuya.smart.panel.base.utils.transfer.CustomHeaderTransfer;
import com.tuya.smart.panel.base.utils.transfer.HeaderTransfer;
import com.tuya.smart.panel.base.utils.transfer.HorizontalListTransfer;
import com.tuya.smart.panel.base.utils.transfer.SubtitleImageTransfer;
import com.tuya.smart.panel.base.utils.transfer.SubtitleTransfer;
import com.tuya.smart.panel.base.utils.transfer.VerticalSubtitleTransfer;
import com.tuya.smart.panel.usecase.panelmore.manager.PanelMoreManager;

public class PanelMoreItemCustomTransfer {

    /**
     * Shared by all callers; stays true for the life of the class once set.
     */
    private static volatile boolean hasRegister = false;

    public static void registerTransfers() {
        if (!hasRegister) {
            // The handlers are registered in a fixed order, header kinds first.
            PanelMoreManager.getInstance().registerTransfer(new HeaderTransfer());
            PanelMoreManager.getInstance().registerTransfer(new CustomHeaderTransfer());
            PanelMoreManager.getInstance().registerTransfer(new HorizontalListTransfer());
            PanelMoreManager.getInstance().registerTransfer(new SubtitleTransfer());
            PanelMoreManager.getInstance().registerTransfer(new VerticalSubtitleTransfer());
            PanelMoreManager.getInstance().registerTransfer(new SubtitleImageTransfer());
            // Set only after all six registrations return, so if one throws, the next call
            // registers all six again.
            hasRegister = true;
        }
    }

}
