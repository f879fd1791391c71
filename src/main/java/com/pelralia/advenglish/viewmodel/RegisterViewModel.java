/*
 * Submits a new user's profile and fetches the list of identities to choose from. register sends
 * six profile fields as form parameters and posts the server's String to registerData only on
 * success. On failure or error it shows a toast, with a fixed fallback text when the message is
 * empty, and leaves registerData unchanged. getIdentityList posts the loaded IdentityData, or
 * null, and shows no toast.
 */
package com.pelralia.advenglish.viewmodel;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.pelralia.advenglish.api.ApiService;
import com.pelralia.advenglish.bean.IdentityData;
import com.pelralia.advenglish.http.retrofit.ResponseCallBack;
import com.pelralia.advenglish.http.retrofit.RetrofitManager;
import com.pelralia.advenglish.util.CustomToast;

import java.util.HashMap;

public class RegisterViewModel extends BaseViewModel {
    /**
     * Receives only successful register replies, so a failed submission causes no change here.
     */
    public MutableLiveData<String> registerData = new MutableLiveData<>();
    public MutableLiveData<IdentityData> identityData = new MutableLiveData<>();

    /**
     * All six arguments are put into the map unchanged, so any formatting, for example of
     * birthday, must happen before this call.
     */
    public void register(Context context, String nickName,
                         String headImgUrl, String birthday, String sex,
                         String identity, String hopeExamLevel) {
        HashMap<String, String> params = new HashMap<>();
        params.put("nickName", nickName);
        params.put("headImgUrl", headImgUrl);
        params.put("birthday", birthday);
        params.put("sex", sex);
        params.put("identity", identity);
        params.put("hopeExamLevel", hopeExamLevel);
        RetrofitManager.getInstance(context)
                .getApi(ApiService.class)
                .toRegister(params)
                .enqueue(new ResponseCallBack<String>() {
                    @Override
                    public void success(String o) {
                        registerData.postValue(o);
                    }

                    @Override
                    public void failure(String value, int code, String msg) {
                        // TextUtils.isEmpty is true for both null and "", so the user always sees
                        // some text when a submission fails.
                        CustomToast.showToast(context, TextUtils.isEmpty(msg) ? "提交失败，请重新提交~" : msg);
                    }

                    @Override
                    public void error(String msg) {
                        CustomToast.showToast(context, TextUtils.isEmpty(msg) ? "提交失败，请重新提交~" : msg);
                    }
                });
    }

    /**
     * identityData becomes null on both failure and error, so an observer cannot tell them apart.
     */
    public void getIdentityList(Context context) {
        RetrofitManager.getInstance(context)
                .getApi(ApiService.class)
                .getIdentityList()
                .enqueue(new ResponseCallBack<IdentityData>() {
                    @Override
                    public void success(IdentityData examLevels) {
                        identityData.postValue(examLevels);
                    }

                    @Override
                    public void failure(IdentityData examLevels, int code, String msg) {
                        identityData.postValue(null);
                    }

                    @Override
                    public void error(String msg) {
                        identityData.postValue(null);
                    }
                });
    }


}
