/*
 * Backs the home screen and related pages: each public method sends one Retrofit request and
 * publishes its outcome to a matching LiveData field that views observe. Almost every failure and
 * error path posts null, or false for the VIP restore, so a null value means there is nothing to
 * show, whatever the cause. Some requests read the stored reading level from SPUtil at call time.
 * changeLexile has no LiveData field; it broadcasts a HomeRefreshEvent on EventBus instead. Some
 * callbacks also show a toast through the Context passed in, which the callback keeps until the
 * response arrives.
 */
package com.pelralia.advenglish.viewmodel;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.azhon.appupdate.util.ApkUtil;
import com.pelralia.advenglish.api.ApiService;
import com.pelralia.advenglish.base.BaseApplication;
import com.pelralia.advenglish.bean.AdjustLexileBean;
import com.pelralia.advenglish.bean.ArticleItemBean;
import com.pelralia.advenglish.bean.ArticleListData;
import com.pelralia.advenglish.bean.FirstAndLastAudioBean;
import com.pelralia.advenglish.bean.HomeConfigBean;
import com.pelralia.advenglish.bean.ISpeakRecentlyListData;
import com.pelralia.advenglish.bean.LexileComparisonBean;
import com.pelralia.advenglish.bean.SMSResultBean;
import com.pelralia.advenglish.bean.SMSResultData;
import com.pelralia.advenglish.bean.SentenceDetailBean;
import com.pelralia.advenglish.bean.UpdateInfo;
import com.pelralia.advenglish.bean.UserBean;
import com.pelralia.advenglish.bean.WordDetailBean;
import com.pelralia.advenglish.event.HomeRefreshEvent;
import com.pelralia.advenglish.gson.GsonUtils;
import com.pelralia.advenglish.http.retrofit.ResponseCallBack;
import com.pelralia.advenglish.http.retrofit.RetrofitManager;
import com.pelralia.advenglish.util.CustomToast;
import com.pelralia.advenglish.util.SPUtil;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class HomeViewModel extends BaseViewModel {

    /**
     * Holds a single article, the first item of the recently-read list, not the whole list.
     */
    public MutableLiveData<ArticleItemBean> recentlyData = new MutableLiveData<>();
    public MutableLiveData<ArticleListData> recommendData = new MutableLiveData<>();
    public MutableLiveData<UserBean> userData = new MutableLiveData<>();

    public MutableLiveData<HomeConfigBean> homeConfigData = new MutableLiveData<>();
    public MutableLiveData<SMSResultData> smsData = new MutableLiveData<>();
    /**
     * Carries true on success and false on failure or error; this class never posts null to it.
     */
    public MutableLiveData<Boolean> restoreVipData = new MutableLiveData<>();
    public MutableLiveData<UpdateInfo> updateData = new MutableLiveData<>();
    public MutableLiveData<AdjustLexileBean> adjustCode = new MutableLiveData<>();
    public MutableLiveData<ArrayList<LexileComparisonBean>> lexileComparisons = new MutableLiveData<>();

    /**
     * Despite the get prefix this is a field; getUnreadAllList fills it.
     */
    public MutableLiveData<ArticleListData> getUnreadAllListData = new MutableLiveData<>();

    public MutableLiveData<SentenceDetailBean> sentenceDetailData = new MutableLiveData<>();
    public MutableLiveData<WordDetailBean> wordDetailData = new MutableLiveData<>();
    //一拟一念一段数据内容
    public MutableLiveData<FirstAndLastAudioBean> firstAndLastAudioData = new MutableLiveData<>();

    //ispeak练习记录
    public MutableLiveData<ISpeakRecentlyListData> iSpeakHistoryData = new MutableLiveData<>();

    /**
     * Sends the installed app's version code and the fixed platform "android"; failure and error
     * both post null, so observers treat null as "no update info".
     */
    public void getUpdate(Context context){
        HashMap<String, String> params = new HashMap<>();
        // The version code is read from BaseApplication.mInstance, not from the context argument.
        params.put("versionCode", String.valueOf(ApkUtil.Companion.getVersionCode(BaseApplication.mInstance)));
        params.put("platform", "android");
        RetrofitManager.getInstance(context).getApi(ApiService.class)
                .checkAppUpdateInfo(params)
                .enqueue(new ResponseCallBack<UpdateInfo>() {
                    @Override
                    public void success(UpdateInfo entity) {
                        updateData.postValue(entity);
                    }

                    @Override
                    public void failure(UpdateInfo entity, int errorCode, String message) {
                        updateData.postValue(null);
                    }

                    @Override
                    public void error(String message) {
                        updateData.postValue(null);
                    }
                });
    }

    /**
     * Both failure paths post null and show the message text as a toast; the order of toast and
     * post differs between them but has no effect on the value observers get.
     */
    public void getUserInfo(Context context){
        RetrofitManager.getInstance(context).getApi(ApiService.class)
                .getUserInfo()
                .enqueue(new ResponseCallBack<UserBean>() {
                    @Override
                    public void success(UserBean entity) {
                        userData.postValue(entity);

                    }

                    @Override
                    public void failure(UserBean entity, int errorCode, String message) {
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
     * Failure and error both post null, so a null config covers both a server rejection and a
     * network error.
     */
    public void getHomeConfig(Context context){
        RetrofitManager.getInstance(context).getApi(ApiService.class)
                .getHomeConfig()
                .enqueue(new ResponseCallBack<HomeConfigBean>() {
                    @Override
                    public void success(HomeConfigBean entity) {
                        homeConfigData.postValue(entity);
                    }

                    @Override
                    public void failure(HomeConfigBean entity, int errorCode, String message) {
                        homeConfigData.postValue(null);
                    }

                    @Override
                    public void error(String message) {
                        homeConfigData.postValue(null);
                    }
                });
    }

    /**
     * page, size and type are forwarded as strings; for example, page 2, size 10 and type 1 send
     * "2", "10" and "1".
     */
    public void getRecommendData(Context context, int page, int size, int type){
        // The stored reading level is read at call time, so a level saved just before this call is
        // the one sent.
        int lexile = SPUtil.getLexile(context);
        HashMap<String, String> params = new HashMap<>();
        params.put("lexile", String.valueOf(lexile));
        params.put("page", String.valueOf(page));
        params.put("size", String.valueOf(size));
        params.put("type", String.valueOf(type));
        RetrofitManager.getInstance(context).getApi(ApiService.class)
                .getRecommendList(params)
                .enqueue(new ResponseCallBack<ArticleListData>() {
                    @Override
                    public void success(ArticleListData entity) {
                        recommendData.postValue(entity);
                    }

                    @Override
                    public void failure(ArticleListData entity, int errorCode, String message) {
                        recommendData.postValue(null);
                    }

                    @Override
                    public void error(String message) {
                        recommendData.postValue(null);
                    }
                });



    }

    public void getRecentlyReadData(Context context){
        int lexile = SPUtil.getLexile(context);
        HashMap<String, String> params = new HashMap<>();
        params.put("lexile", String.valueOf(lexile));
        // Page 1 with size 1 asks only for the newest entry, since just that one item is
        // published.
        params.put("page", "1");
        params.put("size", "1");
        RetrofitManager.getInstance(context).getApi(ApiService.class)
                .getReadAllList(params)
                .enqueue(new ResponseCallBack<ArticleListData>() {
                    @Override
                    public void success(ArticleListData entity) {
                        // A null or empty list posts null, so observers get null both when nothing
                        // has been read and when the request fails.
                        if(entity.getList() != null && !entity.getList().isEmpty()){
                            recentlyData.postValue(entity.getList().get(0));
                        }else{
                            recentlyData.postValue(null);
                        }
                    }

                    @Override
                    public void failure(ArticleListData entity, int errorCode, String message) {
                        recentlyData.postValue(null);
                    }

                    @Override
                    public void error(String message) {
                        recentlyData.postValue(null);
                    }
                });
    }

    /**
     * Sends phone, country code, verification id and code, and reduces the reply to a boolean; the
     * response body itself is ignored.
     */
    public void restoreVip(final Context context, final String phone, final String countryCode, String vcid, final String code){
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("vcid", vcid);
        params.put("code", code);
        params.put("countryCode", countryCode);
        RetrofitManager.getInstance(context).getApi(ApiService.class)
                .restoreVip(params)
                .enqueue(new ResponseCallBack<Object>() {
                    @Override
                    public void success(Object entity) {
                        restoreVipData.postValue(true);

                    }

                    @Override
                    public void failure(Object entity, int errorCode, String message) {
                        restoreVipData.postValue(false);
                        // The server's message is shown as a toast; the context is captured by
                        // this callback, which is why the parameter is final.
                        CustomToast.showToast(context, message);
                    }

                    @Override
                    public void error(String message) {
                        CustomToast.showToast(context, message);
                        restoreVipData.postValue(false);
                    }
                });
    }

    /**
     * Requests an SMS code for the number and country code; the reply body is a raw string that is
     * parsed here rather than by Retrofit.
     */
    public void getSmsCode(Context context, String phoneNumber, String countryCode){
        HashMap<String, String> map =new HashMap<>();
        map.put("phoneNumber", phoneNumber);
        map.put("countryCode", countryCode);
        RetrofitManager.getInstance(context).getApi(ApiService.class)
                .getSms(map)
                .enqueue(new ResponseCallBack<String>() {
                    @Override
                    public void success(String  entity) {
                        // The shared Gson instance turns the raw JSON text into SMSResultBean.
                        SMSResultBean result = GsonUtils.getGsonInstance().fromJson(entity, SMSResultBean.class);
                        // Putting the literal first means a null result field yields false instead
                        // of throwing; any result other than "ok" posts null.
                        if("ok".equals(result.getResult())){
                            smsData.postValue(result.getData());
                        }else{
                            smsData.postValue(null);
                        }
                    }

                    @Override
                    public void failure(String  entity, int errorCode, String message) {
                        smsData.postValue(null);
                    }

                    @Override
                    public void error(String message) {
                        smsData.postValue(null);
                    }
                });
    }

    /**
     * Failure and error both post null to adjustCode.
     */
    public void getAdjustLexile(Context context){
        RetrofitManager.getInstance(context).getApi(ApiService.class)
                .getAdjustLexile()
                .enqueue(new ResponseCallBack<AdjustLexileBean>() {
                    @Override
                    public void success(AdjustLexileBean entity) {
                        adjustCode.postValue(entity);
                    }

                    @Override
                    public void failure(AdjustLexileBean entity, int errorCode, String message) {
                        adjustCode.postValue(null);
                    }

                    @Override
                    public void error(String message) {
                        adjustCode.postValue(null);
                    }
                });
    }
    /**
     * Writes the new level to the server and publishes no LiveData; success is signalled only by
     * the EventBus post.
     */
    public void changeLexile(final Context context, int lexileCode){
        HashMap<String, String> map =new HashMap<>();
        map.put("lexile", String.valueOf(lexileCode));
        RetrofitManager.getInstance(context).getApi(ApiService.class)
                .changeLexile(map)
                .enqueue(new ResponseCallBack<Object>() {
                    @Override
                    public void success(Object entity) {
                        // Every subscriber to HomeRefreshEvent on the default bus receives this
                        // event, so a successful change triggers their reload.
                        EventBus.getDefault().post(new HomeRefreshEvent());
                    }

                    @Override
                    public void failure(Object entity, int errorCode, String message) {
                        // The toast text is a fixed label followed by the server message, so an
                        // empty message leaves only the label.
                        CustomToast.showToast(context, "请求失败" + message);
                    }

                    @Override
                    public void error(String message) {
                        CustomToast.showToast(context, "错误" + message);
                    }
                });
    }

    /**
     * The list is posted as returned on success; failure and error post null rather than an empty
     * list.
     */
    public void getLexileComparison(Context context){
        RetrofitManager.getInstance(context).getApi(ApiService.class)
                .getLexileComparison()
                .enqueue(new ResponseCallBack<ArrayList<LexileComparisonBean>>() {
                    @Override
                    public void success(ArrayList<LexileComparisonBean> entity) {
                        lexileComparisons.postValue(entity);
                    }

                    @Override
                    public void failure(ArrayList<LexileComparisonBean> entity, int errorCode, String message) {
                        lexileComparisons.postValue(null);
                    }

                    @Override
                    public void error(String message) {
                        lexileComparisons.postValue(null);
                    }
                });
    }

    /**
     * Unlike the other list requests, the level comes from the lexile argument under the key
     * iCanSayLexile, not from SPUtil, and the page size is fixed at 20.
     */
    public void getUnreadAllList(Context context, int lexile, int page){
        HashMap<String, String> params = new HashMap<>();
        params.put("iCanSayLexile", String.valueOf(lexile));
        params.put("page", String.valueOf(page));
        params.put("size", "20");
        RetrofitManager.getInstance(context).getApi(ApiService.class)
                .getUnreadAllList(params)
                .enqueue(new ResponseCallBack<ArticleListData>() {
                    @Override
                    public void success(ArticleListData entity) {
                        getUnreadAllListData.postValue(entity);
                    }

                    @Override
                    public void failure(ArticleListData entity, int errorCode, String message) {
                        getUnreadAllListData.postValue(null);
                    }

                    @Override
                    public void error(String message) {
                        getUnreadAllListData.postValue(null);
                    }
                });
    }

    public void getSentenceDetail(Context context, Integer sentenceId, Integer articleId){
        HashMap<String, String> params = new HashMap<>();
        // These ids are boxed Integers, and String.valueOf on a null Integer yields the text
        // "null", which would then be sent as the value.
        params.put("id", String.valueOf(sentenceId));
        params.put("aid", String.valueOf(articleId));
        RetrofitManager.getInstance(context).getApi(ApiService.class)
                .getSentenceDetail(params)
                .enqueue(new ResponseCallBack<SentenceDetailBean>() {
                    @Override
                    public void success(SentenceDetailBean entity) {
                        sentenceDetailData.postValue(entity);
                    }

                    @Override
                    public void failure(SentenceDetailBean entity, int errorCode, String message) {
                        sentenceDetailData.postValue(null);
                    }

                    @Override
                    public void error(String message) {
                        sentenceDetailData.postValue(null);
                    }
                });
    }

    /**
     * Takes the same id and aid parameters as getSentenceDetail but calls a different endpoint and
     * fills firstAndLastAudioData.
     */
    public void getFirstAndLastAudioData(Context context, Integer sentenceId, Integer articleId){
        HashMap<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(sentenceId));
        params.put("aid", String.valueOf(articleId));
        RetrofitManager.getInstance(context).getApi(ApiService.class)
                .getFirstAndLastAudio(params)
                .enqueue(new ResponseCallBack<FirstAndLastAudioBean>() {
                    @Override
                    public void success(FirstAndLastAudioBean entity) {
                        firstAndLastAudioData.postValue(entity);
                    }

                    @Override
                    public void failure(FirstAndLastAudioBean entity, int errorCode, String message) {
                        firstAndLastAudioData.postValue(null);
                    }

                    @Override
                    public void error(String message) {
                        firstAndLastAudioData.postValue(null);
                    }
                });
    }

    public void getISpeakReadAllList(Context context, int page){
        HashMap<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        // The page size is fixed at 10; only page varies between calls.
        params.put("size", "10");
        RetrofitManager.getInstance(context).getApi(ApiService.class)
                .getISpeakReadAllList(params)
                .enqueue(new ResponseCallBack<ISpeakRecentlyListData>() {
                    @Override
                    public void success(ISpeakRecentlyListData entity) {
                        iSpeakHistoryData.postValue(entity);
                    }

                    @Override
                    public void failure(ISpeakRecentlyListData entity, int errorCode, String message) {
                        iSpeakHistoryData.postValue(null);
                    }

                    @Override
                    public void error(String message) {
                        iSpeakHistoryData.postValue(null);
                    }
                });

    }
    /**
     * Sends the article id as aid and the word as-is; both failure paths toast a message and post
     * null.
     */
    public void getWordDetail(Context context, int articleId, String word){
        HashMap<String, String> params = new HashMap<>();
        params.put("aid", String.valueOf(articleId));
        params.put("word", word);
        RetrofitManager.getInstance(context).getApi(ApiService.class)
                .getGuideWordDetail(params)
                .enqueue(new ResponseCallBack<WordDetailBean>() {
                    @Override
                    public void success(WordDetailBean entity) {
                        wordDetailData.postValue(entity);
                    }

                    @Override
                    public void failure(WordDetailBean entity, int errorCode, String message) {
                        // An empty or null server message is replaced with a fixed fallback text
                        // before the toast, so the user always sees some message.
                        message = TextUtils.isEmpty(message) ? "获取单词失败,请重试~" : message;
                        CustomToast.showToast(context, message);
                        wordDetailData.postValue(null);
                    }

                    @Override
                    public void error(String message) {
                        message = TextUtils.isEmpty(message) ? "获取单词失败,请重试~" : message;
                        CustomToast.showToast(context, message);
                        wordDetailData.postValue(null);
                    }
                });
    }
}
