/*
 * Handles login. It requests SMS codes and the country code list and publishes both through
 * LiveData, while phone and account login hand the caller's own ResponseCallBack straight to the
 * request. The SMS reply arrives as a JSON string and is parsed here with the shared Gson
 * instance, and only a result of "ok" lets its data through. The two login methods keep no state,
 * so the caller owns all success and error handling for them.
 */
package com.pelralia.advenglish.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.pelralia.advenglish.api.ApiService;
import com.pelralia.advenglish.bean.AreaCode;
import com.pelralia.advenglish.bean.SMSResultBean;
import com.pelralia.advenglish.bean.SMSResultData;
import com.pelralia.advenglish.bean.UserBean;
import com.pelralia.advenglish.gson.GsonUtils;
import com.pelralia.advenglish.http.retrofit.ResponseCallBack;
import com.pelralia.advenglish.http.retrofit.RetrofitManager;

import java.util.ArrayList;
import java.util.HashMap;

public class LoginViewModel extends BaseViewModel {
    /**
     * Holds the parsed SMS data. It is null when the request fails or errors, or when the server
     * result is anything but "ok".
     */
    public MutableLiveData<SMSResultData> smsData = new MutableLiveData<>();
    public MutableLiveData<ArrayList<AreaCode>> areaCodeData = new MutableLiveData<>();

    /**
     * The number goes under phoneNumber and the country code under countryCode, the same keys the
     * other getSmsCode methods use.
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
                                   // With the literal on the left, a null result does not throw;
                                   // it simply falls into the else branch and posts null.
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

    /**
     * Loads the country code list. Success posts the list and failure posts null, while error
     * posts nothing and leaves areaCodeData at its last value.
     */
    public void getCountryList(Context context) {
        RetrofitManager.getInstance(context)
                .getApi(ApiService.class)
                .getCountryList()
                .enqueue(new ResponseCallBack<ArrayList<AreaCode>>() {
                    @Override
                    public void success(ArrayList<AreaCode> areaCodes) {
                        areaCodeData.postValue(areaCodes);
                    }
                    @Override
                    public void failure(ArrayList<AreaCode> areaCodes, int code, String msg) {
                        areaCodeData.postValue(null);
                    }

                    @Override
                    public void error(String msg) {

                    }
                });
    }

    /**
     * vcid is forwarded unchanged together with the SMS code, and platform is fixed to Android.
     * The reply is not parsed here; callBack receives it as a String.
     */
    public void phoneLogin(Context context, String countryCode, String phone, String verifyCode, String vcid, ResponseCallBack<String> callBack) {
        HashMap<String, String> params = new HashMap<>();
        params.put("phoneNumber", phone);
        params.put("countryCode", countryCode);
        params.put("verifyCode", verifyCode);
        params.put("platform", "Android");
        params.put("vcid", vcid);
        RetrofitManager.getInstance(context)
                .getApi(ApiService.class)
                .phoneLogin(params)
                .enqueue(callBack);
    }

    /**
     * The credentials go under username and password. Unlike phoneLogin, the callback is typed to
     * UserBean, so it receives a UserBean rather than raw text.
     */
    public void accountLogin(Context context, String userName, String pwd, ResponseCallBack<UserBean> callBack) {
        HashMap<String, String> params = new HashMap<>();
        params.put("username", userName);
        params.put("password", pwd);
        RetrofitManager.getInstance(context)
                .getApi(ApiService.class)
                .accountLogin(params)
                .enqueue(callBack);
    }

}
