package com.tuya.community.internal.sdk.android.workorder.plugin;

import android.app.Application;

import com.tuya.community.android.workorder.api.ITuyaCommunityWorkOrderPlugin;

import unnamed.ServiceLocator;
import unnamed.WorkOrderServiceImpl;

/**
 * 社区工单: the work order module of the community SDK. The plugin registry loads it by name and
 * it hands out the one work order service.
 */
public class CommunityWorkOrderPlugin extends ServiceLocator.Plugin {

    private static final ITuyaCommunityWorkOrderPlugin workOrderPlugin = WorkOrderServiceImpl::getInstance;

    @Override
    public void initApplication(Application application) {
    }

    @Override
    public void dependency() {
    }

    @Override
    public void configure() {
        registerService(ITuyaCommunityWorkOrderPlugin.class, workOrderPlugin);
    }

    @Override
    public void execute() {
    }
}
