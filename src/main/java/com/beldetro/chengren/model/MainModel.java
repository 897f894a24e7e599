/*
 * Gives the MainContract model a MainApiService client built by the base class's CreateApi, and
 * adds no requests of its own.
 */
package com.beldetro.chengren.model;

import com.beldetro.chengren.api.MainApiService;
import com.beldetro.chengren.contract.MainContract;
import com.beldetro.mvp.BaseModel;

public class MainModel extends BaseModel<MainApiService> implements MainContract.IModel {
    @Override
    public void initApiService() {
        apiService = CreateApi(MainApiService.class);
    }
}
