/*
 * Fetches a list of test entries and publishes it to testData for observers. Failure and error
 * both post null, while success posts whatever list the callback gives. A null value therefore
 * means the request did not succeed or returned no list.
 */
package com.pelralia.advenglish.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.pelralia.advenglish.api.ApiService;
import com.pelralia.advenglish.bean.TestBean;
import com.pelralia.advenglish.http.retrofit.ResponseCallBack;
import com.pelralia.advenglish.http.retrofit.RetrofitManager;

import java.util.ArrayList;

public class TestViewModel extends BaseViewModel {
    public MutableLiveData<ArrayList<TestBean>> testData = new MutableLiveData<>();

    public void testApi(Context context) {
        RetrofitManager.getInstance(context).getApi(ApiService.class).getTest().enqueue(new ResponseCallBack<ArrayList<TestBean>>() {

            @Override
            public void success(ArrayList<TestBean> result) {
                testData.postValue(result);
            }

            @Override
            public void failure(ArrayList<TestBean> result, int code, String msg) {
                // Unlike the article view models, failure discards any result body the callback
                // supplies and shows no message.
                testData.postValue(null);
            }

            @Override
            public void error(String errorMsg) {
                testData.postValue(null);
            }
        });
    }
}
