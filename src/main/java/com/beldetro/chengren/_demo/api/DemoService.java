/*
 * Retrofit interface with one POST call that sends no body or parameters and returns an Observable
 * of the parsed DemoBean.
 */
package com.beldetro.chengren._demo.api;

import com.beldetro.chengren._demo.bean.DemoBean;

import io.reactivex.Observable;

import retrofit2.http.POST;

public interface DemoService {
    @POST(
            "public/index.php/member/appinterface/getWinprize"
    )
    Observable<DemoBean> getWinprizeInfo();
}
