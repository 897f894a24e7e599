/*
 * Binds the demo model to its API: initApiService stores in apiService a DemoService built by the
 * inherited CreateApi.
 */
package com.beldetro.chengren._demo.model;

import com.beldetro.chengren._demo.api.DemoService;
import com.beldetro.chengren._demo.contract.DemoContract;
import com.beldetro.mvp.BaseModel;

/**
 * Template model bound to DemoService.
 */
public class DemoModel extends BaseModel<DemoService> implements DemoContract.IModel {
    @Override
    public void initApiService() {
        apiService = CreateApi(DemoService.class);
    }
}
