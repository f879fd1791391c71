/*
 * Sends the closingTips request and posts true to data on success. Failure and error only show the
 * message as a toast and post nothing, so observers see either true or no change at all.
 */
package com.pelralia.advenglish.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.pelralia.advenglish.api.ApiService;
import com.pelralia.advenglish.http.retrofit.ResponseCallBack;
import com.pelralia.advenglish.http.retrofit.RetrofitManager;
import com.pelralia.advenglish.util.CustomToast;

public class QuestionViewModel extends BaseViewModel {
    /**
     * This class only ever posts true into this field.
     */
    public MutableLiveData<Boolean> data = new MutableLiveData<>();
    public void closeHomeTips(Context context) {
        RetrofitManager.getInstance(context)
                .getApi(ApiService.class)
                .closingTips()
                .enqueue(new ResponseCallBack<Object>() {
                    @Override
                    public void success(Object o) {
                        data.postValue(true);
                    }

                    @Override
                    public void failure(Object o, int code, String msg) {
                        CustomToast.showToast(context, msg);
                    }

                    @Override
                    public void error(String msg) {
                        CustomToast.showToast(context, msg);
                    }
                });
    }
}
