/*
 * Base for data models: the constructor calls initApiService, where a subclass builds its Retrofit
 * interface with CreateApi against the common base address and stores it in apiService.
 */
package com.beldetro.mvp;

import com.beldetro.network.ApiService;
import com.beldetro.network.RetrofitCreateHelper;

public abstract  class BaseModel<S> {

    protected S apiService;

    public BaseModel(){
        // Runs before the subclass's field initializers, so initApiService cannot rely on them.
        initApiService();
    }

    /**
     * retrofit解析注解类
     * @param service 注解类文件接口
     */
    protected <T> T CreateApi(Class<T> service){
        return RetrofitCreateHelper.createApi(service, ApiService.BASE_URL);
    }

    /**
     * 初始化 ApiService
     */
    public abstract void initApiService();
}
