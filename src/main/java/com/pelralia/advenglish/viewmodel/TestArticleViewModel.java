/*
 * Backs a test-reading screen by sending requests through the shared Retrofit API and posting the
 * results to LiveData fields that the UI observes. Most methods build a string parameter map,
 * enqueue the request, and map the callback's success, failure and error branches onto a single
 * LiveData post, with toasts on some failure paths. getFeedbackRecord works differently: it passes
 * its response to the caller's callback instead of a field.
 */
package com.pelralia.advenglish.viewmodel;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.pelralia.advenglish.api.ApiService;
import com.pelralia.advenglish.bean.ArticleFeedbackData;
import com.pelralia.advenglish.bean.ArticleItemBean;
import com.pelralia.advenglish.bean.WordDetailBean;
import com.pelralia.advenglish.http.retrofit.ResponseCallBack;
import com.pelralia.advenglish.http.retrofit.RetrofitManager;
import com.pelralia.advenglish.util.CustomToast;

import java.util.HashMap;

public class TestArticleViewModel extends BaseViewModel {
    /**
     * Holds the re-test response. On error it holds null, but on failure it holds whatever result
     * the callback supplied, so observers must handle both null and a failure body.
     */
    public MutableLiveData<ArticleFeedbackData> reTestData = new MutableLiveData<>();
    public MutableLiveData<ArticleItemBean> detailData = new MutableLiveData<>();
    public MutableLiveData<WordDetailBean> wordDetailData = new MutableLiveData<>();

    /**
     * Only positive ints and non-empty strings are sent, so a zero aid or perception, or an empty
     * accuracy, leaves that key out. For example, perception=0, aid=12, accuracy="0.8" and an
     * empty clickRatio send only aid and accuracy.
     */
    public void getFeedbackRecord(Context context, int perception, int aid, String accuracy, String clickRatio, ResponseCallBack<ArticleFeedbackData> callBack) {
        HashMap<String, String> params = new HashMap<>();
        if (aid > 0) {
            params.put("aid", String.valueOf(aid));
        }
        if (perception > 0) {
            params.put("perception", String.valueOf(perception));
        }
        if (!TextUtils.isEmpty(accuracy)) {
            params.put("accuracy", accuracy);
        }
        if (!TextUtils.isEmpty(clickRatio)) {
            params.put("clickRatio", clickRatio);
        }
        // The result goes to the caller-supplied callback, not to any LiveData field of this
        // model.
        RetrofitManager.getInstance(context).getApi(ApiService.class).algorithmDetermine(params).enqueue(callBack);
    }

    public void toReTest(Context context) {
        RetrofitManager.getInstance(context).getApi(ApiService.class).reTest().enqueue(new ResponseCallBack<ArticleFeedbackData>() {
            @Override
            public void success(ArticleFeedbackData result) {
                reTestData.postValue(result);
            }

            @Override
            public void failure(ArticleFeedbackData result, int code, String msg) {
                // Failure posts the callback's result rather than null, then toasts the server
                // message.
                reTestData.postValue(result);
                CustomToast.showToast(context, msg);
            }

            @Override
            public void error(String errorMsg) {
                reTestData.postValue(null);
                CustomToast.showToast(context, errorMsg);
            }
        });
    }

    public void getArticleTest(Context context, int lexile) {
        HashMap<String, String> params = new HashMap<>();
        // lexile is always sent, even when it is zero or negative.
        params.put("lexile", String.valueOf(lexile));
        RetrofitManager.getInstance(context).getApi(ApiService.class).getTestArticle(params).enqueue(new ResponseCallBack<ArticleItemBean>() {

            @Override
            public void success(ArticleItemBean result) {
                detailData.postValue(result);
            }

            @Override
            public void failure(ArticleItemBean result, int code, String msg) {
                // Failure posts the callback's result and shows no toast, unlike toReTest.
                detailData.postValue(result);
            }

            @Override
            public void error(String errorMsg) {
                detailData.postValue(null);
            }
        });
    }

    /**
     * inPhrase and index are not sent to the server. They are stamped onto the returned bean so
     * the observer can tell which word occurrence the detail belongs to.
     */
    public void getWordDetail(Context context, int aid, String word, boolean inPhrase, int index) {
        HashMap<String, String> params = new HashMap<>();
        params.put("aid", String.valueOf(aid));
        params.put("word", word);
        RetrofitManager.getInstance(context).getApi(ApiService.class).getGuideWordDetail(params).enqueue(new ResponseCallBack<WordDetailBean>() {

            @Override
            public void success(WordDetailBean result) {
                // The null check guards the setters when success arrives without a body. Null is
                // still posted.
                if (result != null) {
                    result.setInPhrase(inPhrase);
                    result.setPos(index);
                }
                wordDetailData.postValue(result);
            }

            @Override
            public void failure(WordDetailBean result, int code, String msg) {
                // An empty server message is replaced with a fixed fallback text before the toast.
                // Null is posted either way, so a null detail means the lookup failed.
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
}
