/*
 * Backs a guided-reading flow that loads the guide article, looks up word details inside it, and
 * reports completion of the guide to the server. Each call enqueues a request through the shared
 * Retrofit API and posts the outcome to one LiveData field that the screen observes. finishResult
 * reduces the completion call to a boolean.
 */
package com.pelralia.advenglish.viewmodel;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.pelralia.advenglish.api.ApiService;
import com.pelralia.advenglish.bean.ArticleItemBean;
import com.pelralia.advenglish.bean.WordDetailBean;
import com.pelralia.advenglish.http.retrofit.ResponseCallBack;
import com.pelralia.advenglish.http.retrofit.RetrofitManager;
import com.pelralia.advenglish.util.CustomToast;

import java.util.HashMap;

public class TestGuideArticleViewModel extends BaseViewModel {
    public MutableLiveData<ArticleItemBean> detailData = new MutableLiveData<>();
    public MutableLiveData<WordDetailBean> wordDetailData = new MutableLiveData<>();
    /**
     * Set to true only from the success branch. Both failure and error post false and toast the
     * message.
     */
    public MutableLiveData<Boolean> finishResult = new MutableLiveData<>();

    public void getArticleGuide(Context context) {
        RetrofitManager.getInstance(context).getApi(ApiService.class).getGuidingArticle().enqueue(new ResponseCallBack<ArticleItemBean>() {

            @Override
            public void success(ArticleItemBean result) {
                detailData.postValue(result);
            }

            @Override
            public void failure(ArticleItemBean result, int code, String msg) {
                // Failure posts the callback's result rather than null, and shows no toast.
                detailData.postValue(result);
            }

            @Override
            public void error(String errorMsg) {
                detailData.postValue(null);
            }
        });
    }

    /**
     * Uses the same lookup endpoint as the test article's word lookup but records no position.
     * Only inPhrase is stamped onto the bean.
     */
    public void getWordDetail(Context context, int aid, String word, boolean inPhrase) {
        HashMap<String, String> params = new HashMap<>();
        params.put("aid", String.valueOf(aid));
        params.put("word", word);
        RetrofitManager.getInstance(context).getApi(ApiService.class).getGuideWordDetail(params).enqueue(new ResponseCallBack<WordDetailBean>() {

            @Override
            public void success(WordDetailBean result) {
                // Skips the setter when success carries no body. A null is still posted to
                // observers.
                if (result != null) result.setInPhrase(inPhrase);
                wordDetailData.postValue(result);
            }

            @Override
            public void failure(WordDetailBean result, int code, String msg) {
                // An empty message is replaced with a fixed fallback text. The detail is cleared
                // to null on every failure.
                if (TextUtils.isEmpty(msg)) {
                    msg = "获取单词失败,请重试~";
                }
                CustomToast.showToast(context, msg);
                wordDetailData.postValue(null);
            }

            @Override
            public void error(String errorMsg) {
                if (TextUtils.isEmpty(errorMsg)) {
                    errorMsg = "获取单词失败,请重试~";
                }
                CustomToast.showToast(context, errorMsg);
                wordDetailData.postValue(null);
            }
        });
    }

    public void finishRead(Context context) {
        // The response body is typed Object and never read. Only which branch fires decides the
        // posted boolean.
        RetrofitManager.getInstance(context).getApi(ApiService.class).completeGuide().enqueue(new ResponseCallBack<Object>() {

            @Override
            public void success(Object result) {
                finishResult.postValue(true);
            }

            @Override
            public void failure(Object result, int code, String msg) {
                finishResult.postValue(false);
                // msg is shown as given, without the fallback text used in the word lookup.
                CustomToast.showToast(context, msg);
            }

            @Override
            public void error(String errorMsg) {
                finishResult.postValue(false);
                CustomToast.showToast(context, errorMsg);
            }
        });
    }
}
