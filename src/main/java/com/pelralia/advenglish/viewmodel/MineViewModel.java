/*
 * Runs account actions: restoring VIP with a phone verification, freezing the user, logging off
 * and requesting SMS codes. Each action reports into its own Boolean field, true only from success
 * and false from failure or error. The SMS request instead posts parsed data or null. restoreVip
 * and freezeVip also show the server message as a toast; logoff and getSmsCode do not.
 */
package com.pelralia.advenglish.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.pelralia.advenglish.api.ApiService;
import com.pelralia.advenglish.bean.SMSResultBean;
import com.pelralia.advenglish.bean.SMSResultData;
import com.pelralia.advenglish.gson.GsonUtils;
import com.pelralia.advenglish.http.retrofit.ResponseCallBack;
import com.pelralia.advenglish.http.retrofit.RetrofitManager;
import com.pelralia.advenglish.util.CustomToast;

import java.util.HashMap;

public class MineViewModel extends BaseViewModel {
    /**
     * Receives the logoff outcome: true on success, false on failure or error. The response body
     * is never read.
     */
    public MutableLiveData<Boolean> data = new MutableLiveData<>();
    /**
     * Receives the freezeVip outcome, with the same true or false rule as data.
     */
    public MutableLiveData<Boolean> freezeVipData = new MutableLiveData<>();
    /**
     * Holds the parsed SMS data, or null when the request fails or errors or the server result is
     * not "ok".
     */
    public MutableLiveData<SMSResultData> smsData = new MutableLiveData<>();
    /**
     * Receives the restoreVip outcome. A false value always comes with a toast of the message.
     */
    public MutableLiveData<Boolean> restoreVipData = new MutableLiveData<>();


    /**
     * The number goes under the key phone here, while getSmsCode sends it under phoneNumber. The
     * keys differ per endpoint, so they cannot be unified without changing what the server
     * receives.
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
                    // The body is typed Object and never read; reaching success alone counts as
                    // restored.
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

    /**
     * Calls the freezeUser endpoint with no parameters and reports only whether it succeeded.
     */
    public void freezeVip(Context context) {
        RetrofitManager.getInstance(context)
                .getApi(ApiService.class)
                .freezeUser()
                .enqueue(new ResponseCallBack<Object>() {
                    @Override
                    public void success(Object o) {
                        freezeVipData.postValue(true);
                    }

                    @Override
                    public void failure(Object o, int code, String msg) {
                        freezeVipData.postValue(false);
                        CustomToast.showToast(context, msg);
                    }

                    @Override
                    public void error(String msg) {
                        freezeVipData.postValue(false);
                        CustomToast.showToast(context, msg);
                    }
                });
    }

    /**
     * logoff shows no toast on failure or error. It only posts false, so any message to the user
     * is left to the observer of data.
     */
    public void logoff(Context context) {
        RetrofitManager.getInstance(context)
                .getApi(ApiService.class)
                .logoff()
                .enqueue(new ResponseCallBack<Object>() {
                    @Override
                    public void success(Object o) {
                        data.postValue(true);
                    }

                    @Override
                    public void failure(Object o, int code, String msg) {
                        data.postValue(false);
                    }

                    @Override
                    public void error(String msg) {
                        data.postValue(false);
                    }
                });
    }

    /**
     * Sends the same request and does the same parsing as LoginViewModel.getSmsCode, but posts
     * into this class's own smsData.
     */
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
                        SMSResultBean bean = GsonUtils.getGsonInstance().fromJson(s, SMSResultBean.class);
                        // With the literal on the left, a null result counts as not ok instead of
                        // throwing.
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
