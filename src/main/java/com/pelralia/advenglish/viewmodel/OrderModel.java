/*
 * Loads the order list and publishes it through orderData, with null standing for both failure and
 * error. On failure or error it also shows the server message as a toast, or a fixed fallback text
 * when that message is empty.
 */
package com.pelralia.advenglish.viewmodel;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.pelralia.advenglish.api.ApiService;
import com.pelralia.advenglish.bean.OrderBean;
import com.pelralia.advenglish.http.retrofit.ResponseCallBack;
import com.pelralia.advenglish.http.retrofit.RetrofitManager;
import com.pelralia.advenglish.util.CustomToast;

import java.util.ArrayList;

public class OrderModel extends BaseViewModel {
    /**
     * Holds the latest list of orders, or null after a failure or error.
     */
    public MutableLiveData<ArrayList<OrderBean>> orderData = new MutableLiveData<>();

    /**
     * Sends no parameters. Each call replaces orderData with the list from the reply.
     */
    public void getOrderList(Context context) {
        RetrofitManager.getInstance(context)
                .getApi(ApiService.class)
                .getOrderList()
                .enqueue(new ResponseCallBack<ArrayList<OrderBean>>() {
                    @Override
                    public void success(ArrayList<OrderBean> orderBeans) {
                        orderData.postValue(orderBeans);
                    }

                    @Override
                    public void failure(ArrayList<OrderBean> orderBeans, int code, String msg) {
                        orderData.postValue(null);
                        // TextUtils.isEmpty is true for both null and "", so the fallback text
                        // still appears when the server sends no message.
                        CustomToast.showToast(context, TextUtils.isEmpty(msg) ? "获取失败，请重试" : msg);
                    }

                    @Override
                    public void error(String msg) {
                        orderData.postValue(null);
                        CustomToast.showToast(context, TextUtils.isEmpty(msg) ? "获取失败，请重试" : msg);
                    }
                });

    }
}
