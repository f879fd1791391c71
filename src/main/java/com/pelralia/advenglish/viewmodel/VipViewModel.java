/*
 * Supports a membership purchase screen by loading the goods list, creating an order for a chosen
 * goods id, and refreshing the stored user profile. Goods and order results reach the UI through
 * LiveData. The user profile bypasses LiveData and is written to local storage through SPUtil.
 */
package com.pelralia.advenglish.viewmodel;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.pelralia.advenglish.api.ApiService;
import com.pelralia.advenglish.bean.GoodsBean;
import com.pelralia.advenglish.bean.OrderBean;
import com.pelralia.advenglish.bean.UserBean;
import com.pelralia.advenglish.http.retrofit.ResponseCallBack;
import com.pelralia.advenglish.http.retrofit.RetrofitManager;
import com.pelralia.advenglish.util.CustomToast;
import com.pelralia.advenglish.util.SPUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class VipViewModel extends BaseViewModel {
    public MutableLiveData<ArrayList<GoodsBean>> goodData = new MutableLiveData<>();
    public MutableLiveData<OrderBean> orderData = new MutableLiveData<>();

    public void getGoods(Context context) {
        RetrofitManager.getInstance(context).getApi(ApiService.class).getGoodsInfo().enqueue(new ResponseCallBack<ArrayList<GoodsBean>>() {
            @Override
            public void success(ArrayList<GoodsBean> result) {
                goodData.postValue(result);
            }

            @Override
            public void failure(ArrayList<GoodsBean> result, int code, String msg) {
                // Failure posts the callback's result instead of null, so a non-null list may
                // arrive even when the request failed.
                goodData.postValue(result);
            }

            @Override
            public void error(String errorMsg) {
                goodData.postValue(null);
            }
        });
    }

    public void createOrder(Context context, String goodsId) {
        HashMap<String, String> params = new HashMap<String, String>();
        // goodsId is put into the map as given, with no empty or null check.
        params.put("goodsId", goodsId);
        RetrofitManager.getInstance(context).getApi(ApiService.class).createOrder(params).enqueue(new ResponseCallBack<OrderBean>() {
            @Override
            public void success(OrderBean result) {
                orderData.postValue(result);
            }

            @Override
            public void failure(OrderBean result, int code, String msg) {
                // A null order signals that no order was created. The toast falls back to a fixed
                // message when the server text is empty.
                orderData.postValue(null);
                CustomToast.showToast(context, TextUtils.isEmpty(msg) ? "获取失败，请重试" : msg);
            }

            @Override
            public void error(String errorMsg) {
                orderData.postValue(null);
                CustomToast.showToast(context, TextUtils.isEmpty(errorMsg) ? "获取失败，请重试" : errorMsg);
            }
        });
    }

    /**
     * Publishes nothing to LiveData. A fetched user is only saved through SPUtil.
     */
    public void getUserInfo(Context context) {
        RetrofitManager.getInstance(context).getApi(ApiService.class).getUserInfo().enqueue(new ResponseCallBack<UserBean>() {

            @Override
            public void success(UserBean result) {
                if (result != null) {
                    // A null result leaves the stored user unchanged.
                    SPUtil.setUserBean(context, result);
                }
            }

            // Failures and errors are dropped silently, with no toast and no change to stored
            // data.
            @Override
            public void failure(UserBean result, int code, String msg) {

            }

            @Override
            public void error(String errorMsg) {

            }
        });
    }
}
