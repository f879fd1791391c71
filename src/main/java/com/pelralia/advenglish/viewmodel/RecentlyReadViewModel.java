/*
 * Fetches pages of read articles for the lexile stored through SPUtil, and also holds the
 * restoreVip and getSmsCode calls that MineViewModel has. Each call posts into its own LiveData
 * field. getRecentlyReadData reads the lexile at call time, so a level changed elsewhere applies
 * from the next page request on. When the list request fails, it forwards the response body rather
 * than null; only error posts null.
 */
package com.pelralia.advenglish.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.pelralia.advenglish.api.ApiService;
import com.pelralia.advenglish.bean.ArticleListData;
import com.pelralia.advenglish.bean.SMSResultBean;
import com.pelralia.advenglish.bean.SMSResultData;
import com.pelralia.advenglish.gson.GsonUtils;
import com.pelralia.advenglish.http.retrofit.ResponseCallBack;
import com.pelralia.advenglish.http.retrofit.RetrofitManager;
import com.pelralia.advenglish.util.CustomToast;
import com.pelralia.advenglish.util.SPUtil;

import java.util.HashMap;

public class RecentlyReadViewModel extends BaseViewModel {
    /**
     * Each call replaces this value with a single page. Nothing here merges pages, so an observer
     * that shows a growing list must append them itself.
     */
    public MutableLiveData<ArticleListData> listData = new MutableLiveData<>();
    public MutableLiveData<SMSResultData> smsData = new MutableLiveData<>();
    public MutableLiveData<Boolean> restoreVipData = new MutableLiveData<>();

    /**
     * page and size are sent as given. For example, page 2 and size 20 with a stored lexile of 700
     * send lexile=700, page=2, size=20.
     */
    public void getRecentlyReadData(Context context, int page, int size) {
        HashMap<String, String> params = new HashMap<>();
        // Read fresh on each call rather than kept in a field, so every page uses the level that
        // is current when it is requested.
        int lexile = SPUtil.getLexile(context);
        params.put("lexile", String.valueOf(lexile));
        params.put("page", String.valueOf(page));
        params.put("size", String.valueOf(size));
        RetrofitManager.getInstance(context)
                .getApi(ApiService.class)
                .getReadAllList(params)
                .enqueue(new ResponseCallBack<ArticleListData>() {
                    @Override
                    public void success(ArticleListData articleListData) {
                        listData.postValue(articleListData);
                    }

                    @Override
                    public void failure(ArticleListData articleListData, int code, String msg) {
                        // failure posts the body it got, so a non-null page can still arrive after
                        // the server reports an error code.
                        listData.postValue(articleListData);
                    }

                    @Override
                    public void error(String msg) {
                        listData.postValue(null);
                    }
                });
    }

    /**
     * Uses the same keys as MineViewModel.restoreVip, with the number under phone rather than
     * phoneNumber.
     */
    public void restoreVip(Context context, String phone, String countryCode, String vcid, String code) {
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("vcid", vcid);
        params.put("code", code);
        params.put("countryCode", countryCode);

        RetrofitManager.getInstance(context)
                .getApi(ApiService.class)
                .restoreVip(params)
                .enqueue(new ResponseCallBack<Object>() {
                    @Override
                    public void success(Object o) {
                        restoreVipData.postValue(true);
                    }

                    @Override
                    public void failure(Object o, int code, String msg) {
                        restoreVipData.postValue(false);
                        CustomToast.showToast(context, msg);
                    }

                    @Override
                    public void error(String msg) {
                        CustomToast.showToast(context, msg);
                        restoreVipData.postValue(false);
                    }
                });
    }

    public void getSmsCode(Context context, String phone, String countryCode) {
        HashMap<String, String> params = new HashMap<>();
        params.put("phoneNumber", phone);
        params.put("countryCode", countryCode);
        RetrofitManager.getInstance(context)
                .getApi(ApiService.class)
                .getSms(params)
                .enqueue(new ResponseCallBack<String>() {
                    @Override
                    public void success(String s) {
                        // Gson parses the raw reply here, and only a result of "ok" lets the data
                        // reach smsData.
                        SMSResultBean bean = GsonUtils.getGsonInstance().fromJson(s, SMSResultBean.class);
                        if ("ok".equals(bean.getResult())) {
                            smsData.postValue(bean.getData());
                        } else {
                            smsData.postValue(null);
                        }
                    }

                    @Override
                    public void failure(String s, int code, String msg) {
                        smsData.postValue(null);
                    }

                    @Override
                    public void error(String msg) {
                        smsData.postValue(null);
                    }
                });
    }


}
