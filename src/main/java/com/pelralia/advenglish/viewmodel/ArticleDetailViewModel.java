/*
 * Holds the LiveData streams behind an article-reading screen and fills them from network
 * requests. Each public method builds its parameters, sends one call through RetrofitManager's
 * ApiService and, in the ResponseCallBack, posts the outcome to the matching field. Failure and
 * error mostly post null, often after a toast of the server message, so observers must treat null
 * as a failed call. postValue lets callbacks deliver from any thread, and several posts made
 * before the main thread runs collapse to the last value.
 */
package com.pelralia.advenglish.viewmodel;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.pelralia.advenglish.api.ApiService;
import com.pelralia.advenglish.bean.ArticleItemBean;
import com.pelralia.advenglish.bean.IntrudesAchievementBean;
import com.pelralia.advenglish.bean.IntrudesListBean;
import com.pelralia.advenglish.bean.PostReadTimeBean;
import com.pelralia.advenglish.bean.UserBean;
import com.pelralia.advenglish.bean.WordDetailBean;
import com.pelralia.advenglish.http.retrofit.ResponseCallBack;
import com.pelralia.advenglish.http.retrofit.RetrofitManager;
import com.pelralia.advenglish.util.CustomToast;

import java.util.ArrayList;
import java.util.HashMap;

public class ArticleDetailViewModel extends BaseViewModel {
    /**
     * Each field is written only by the request method of the same topic below. A null value
     * usually marks a failed call.
     */
    public MutableLiveData<ArticleItemBean> detailData = new MutableLiveData<>();
    public MutableLiveData<WordDetailBean> wordDetailData = new MutableLiveData<>();
    public MutableLiveData<PostReadTimeBean> readTimeData = new MutableLiveData<>();
    public MutableLiveData<UserBean> userData = new MutableLiveData<>();
    public MutableLiveData<String> recordWordFeedbackData = new MutableLiveData<>();
    public MutableLiveData<String> recordArticleFeedbackData = new MutableLiveData<>();

    public MutableLiveData<ArrayList<IntrudesListBean>> wordListData = new MutableLiveData<>();
    public MutableLiveData<String> wordAccuracyData = new MutableLiveData<>();
    public MutableLiveData<IntrudesAchievementBean> achievementPageData = new MutableLiveData<>();


    /**
     * Reports reading progress for article aid. A value of -1 for readDetailId or perception, 0
     * for readDuration, or an empty string marks that value as absent, so it is left out of the
     * request. For example, aid 7 with readDetailId -1 and readDuration 0 sends aid plus only
     * whichever of accuracy, perception and clickRatio were given.
     */
    public void postReadTime(Context context,int aid,int readDetailId, long readDuration, int perception, String accuracy, String clickRatio){
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("aid", String.valueOf(aid));
        if (-1 != readDetailId) {
            hashMap.put("readDetailId", String.valueOf(readDetailId));
        }
        if (0 != readDuration) {
            hashMap.put("readDuration", String.valueOf(readDuration));
        }
        if (!TextUtils.isEmpty(accuracy)) {
            hashMap.put("accuracy", accuracy);
        }
        if (-1 != perception) {
            hashMap.put("perception", String.valueOf(perception));
        }
        if (!TextUtils.isEmpty(clickRatio)) {
            hashMap.put("clickRatio", clickRatio);
        }

        // enqueue runs the request asynchronously, so the method returns before any value is
        // posted.
        RetrofitManager.getInstance(context)
                .getApi(ApiService.class)
                .recordTime(hashMap)
                .enqueue(new ResponseCallBack<PostReadTimeBean>() {
            @Override
            public void success(PostReadTimeBean data) {
                readTimeData.postValue(data);
            }

            @Override
            public void failure(PostReadTimeBean data, int code, String message) {
                // Failure and error both post null without a toast.
                readTimeData.postValue(null);
            }

            @Override
            public void error(String message) {
                readTimeData.postValue(null);
            }
        });
    }


    public void getArticleDetail(Context context, int id) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("id", String.valueOf(id));

        RetrofitManager.getInstance(context)
                .getApi(ApiService.class)
                .getArticleDetail(hashMap)
                .enqueue(new ResponseCallBack<ArticleItemBean>() {
            @Override
            public void success(ArticleItemBean data) {
                detailData.postValue(data);
            }

            @Override
            public void failure(ArticleItemBean data, int code, String message) {
                // Unlike the other calls, a failure still posts whatever body came back, which may
                // be non-null, so null alone does not signal failure for detailData.
                detailData.postValue(data);
            }

            @Override
            public void error(String message) {
                detailData.postValue(null);
            }
        });
    }


    /**
     * Looks up one tapped word. readDetailId is always sent, even as -1, while subIndex is sent
     * only when positive, so 0 and negative values are both dropped.
     */
    public void getWordDetail(final Context context, int aid, String word, final int index, int readDetailId,
                              int subIndex, boolean inPhrase) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("aid", String.valueOf(aid));
        hashMap.put("word", word);
        hashMap.put("index", String.valueOf(index));
        hashMap.put("readDetailId",String.valueOf(readDetailId));
        if (subIndex>0){
            hashMap.put("subIndex", String.valueOf(subIndex));
        }

        RetrofitManager.getInstance(context)
                .getApi(ApiService.class)
                .getWordDetail(hashMap)
                .enqueue(new ResponseCallBack<WordDetailBean>() {
            @Override
            public void success(WordDetailBean data) {
                // The bean is stamped with the caller's index and inPhrase flag so the observer
                // can tell which occurrence and context the answer belongs to. These values come
                // from the call, not from the server.
                if (null != data) {
                    data.setInPhrase(inPhrase);
                    data.setPos(index);
                }
                wordDetailData.postValue(data);
            }

            @Override
            public void failure(WordDetailBean data, int code, String message) {
                // A missing server message falls back to a fixed retry prompt, so a toast always
                // appears before null is posted.
                if (TextUtils.isEmpty(message)) {
                    message = "获取单词失败,请重试~";
                }
                CustomToast.showToast(context, message);
                wordDetailData.postValue(null);
            }

            @Override
            public void error(String message) {
                if (TextUtils.isEmpty(message)) {
                    message = "获取单词失败,请重试~";
                }
                CustomToast.showToast(context, message);
                wordDetailData.postValue(null);
            }
        });
    }

    /**
     * Loads user info with no parameters. Both failure paths show the server message as a toast
     * and post null.
     */
    public void getUserInfo(final Context context){
        RetrofitManager.getInstance(context)
                .getApi(ApiService.class)
                .getUserInfo()
                .enqueue(new ResponseCallBack<UserBean>() {
            @Override
            public void success(UserBean data) {
                userData.postValue(data);
            }

            @Override
            public void failure(UserBean data, int code, String message) {
                userData.postValue(null);

                CustomToast.showToast(context, message);
            }

            @Override
            public void error(String message) {
                CustomToast.showToast(context, message);
                userData.postValue(null);
            }
        });
    }

    /**
     * Sends feedback about one word. word and feedbackInfo go into the map as given, including
     * null.
     */
    public void recordWordFeedback(final Context context,int aid,String word,int feedbackType,String feedbackInfo){
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("aid", String.valueOf(aid));
        hashMap.put("word", word);
        hashMap.put("feedbackType", String.valueOf(feedbackType));
        hashMap.put("feedbackInfo", feedbackInfo);


        RetrofitManager.getInstance(context)
                .getApi(ApiService.class)
                .recordWordFeedback(hashMap)
                .enqueue(new ResponseCallBack<String>() {
            @Override
            public void success(String data) {
                recordWordFeedbackData.postValue(data);
            }

            @Override
            public void failure(String data, int code, String message) {
                CustomToast.showToast(context, message);
                recordWordFeedbackData.postValue(null);

            }

            // Transport errors post null silently; only a server-side failure shows a toast.
            @Override
            public void error(String message) {
                recordWordFeedbackData.postValue(null);
            }
        });

    }


    /**
     * Unlike the map-based calls, the three values are handed straight to the ApiService method as
     * separate arguments.
     */
    public void recordArticleFeedback(final Context context,int aid,int feedbackType,String feedbackInfo){

        RetrofitManager.getInstance(context)
                .getApi(ApiService.class)
                .recordArticleFeedback(aid, feedbackType, feedbackInfo)
                .enqueue(new ResponseCallBack<String>() {
            @Override
            public void success(String data) {
                recordArticleFeedbackData.postValue(data);
            }

            @Override
            public void failure(String data, int code, String message) {
                CustomToast.showToast(context, message);
                recordArticleFeedbackData.postValue(null);

            }

            @Override
            public void error(String message) {
                recordArticleFeedbackData.postValue(null);
            }
        });

    }

    /**
     * Sends the answer outcome for clickWordId with answerSituation passed through unchecked. The
     * reply string, or null after a toast, goes to wordAccuracyData.
     */
    public void clickWordAccuracy(final Context context, int clickWordId, int answerSituation){
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("clickWordId", String.valueOf(clickWordId));
        hashMap.put("answerSituation", String.valueOf(answerSituation));


        RetrofitManager.getInstance(context)
                .getApi(ApiService.class)
                .clickWordAccuracy(hashMap)
                .enqueue(new ResponseCallBack<String>() {
            @Override
            public void success(String data) {
                wordAccuracyData.postValue(data);
            }

            @Override
            public void failure(String data, int code, String message) {
                wordAccuracyData.postValue(null);

                CustomToast.showToast(context, message);
            }

            @Override
            public void error(String message) {
                CustomToast.showToast(context, message);
                wordAccuracyData.postValue(null);

            }
        });
    }

    /**
     * Requests the result page for aid and readDetailId. The result, or null after a toast on
     * failure, lands in achievementPageData.
     */
    public void achievementPage(final Context context,int aid,int readDetailId){
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("aid", String.valueOf(aid));
        hashMap.put("readDetailId", String.valueOf(readDetailId));


        RetrofitManager.getInstance(context)
                .getApi(ApiService.class)
                .achievementPage(hashMap)
                .enqueue(new ResponseCallBack<IntrudesAchievementBean>() {
            @Override
            public void success(IntrudesAchievementBean data) {
                achievementPageData.postValue(data);
            }

            @Override
            public void failure(IntrudesAchievementBean data, int code, String message) {
                achievementPageData.postValue(null);

                CustomToast.showToast(context, message);
            }

            @Override
            public void error(String message) {
                CustomToast.showToast(context, message);
                achievementPageData.postValue(null);

            }
        });
    }

    /**
     * All three callbacks are empty, so this call changes no LiveData and reports neither success
     * nor failure to the user.
     */
    public void clickWordDuration(final Context context,int readDetailId,int challengeDuration){
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("readDetailId", String.valueOf(readDetailId));
        hashMap.put("challengeDuration", String.valueOf(challengeDuration));


        RetrofitManager.getInstance(context)
                .getApi(ApiService.class)
                .clickWordDuration(hashMap)
                .enqueue(new ResponseCallBack<String>() {
            @Override
            public void success(String data) {

            }

            @Override
            public void failure(String data, int code, String message) {

            }

            @Override
            public void error(String message) {

            }
        });
    }


    /**
     * Fetches the list for aid and readDetailId into wordListData. An empty list from the server
     * is posted as is, which distinguishes it from the null of a failed call.
     */
    public void clickWordList(final Context context,int aid,int readDetailId){
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("aid", String.valueOf(aid));
        hashMap.put("readDetailId", String.valueOf(readDetailId));


        RetrofitManager.getInstance(context)
                .getApi(ApiService.class)
                .clickWordList(hashMap)
                .enqueue(new ResponseCallBack<ArrayList<IntrudesListBean>>() {
            @Override
            public void success(ArrayList<IntrudesListBean> data) {
                wordListData.postValue(data);
            }

            @Override
            public void failure(ArrayList<IntrudesListBean> data, int code, String message) {
                wordListData.postValue(null);

                CustomToast.showToast(context, message);
            }

            @Override
            public void error(String message) {
                CustomToast.showToast(context, message);
                wordListData.postValue(null);

            }
        });
    }



}
