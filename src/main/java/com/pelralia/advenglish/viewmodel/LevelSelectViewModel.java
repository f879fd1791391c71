/*
 * Seven server calls either send a lexile value or fetch level, retest and video data. Each one
 * builds its form parameters, enqueues the request through RetrofitManager's ApiService and posts
 * the result into its own MutableLiveData field. A screen calls a method and then observes the
 * matching field. The reply arrives asynchronously, so until then the field keeps its previous
 * value. Every method except getLevelList posts null on failure or error and also shows the
 * message as a toast. getLevelList shows no toast and, on failure, still posts the list that came
 * with the response.
 */
package com.pelralia.advenglish.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.pelralia.advenglish.api.ApiService;
import com.pelralia.advenglish.bean.LevelSelectBean;
import com.pelralia.advenglish.bean.LexileBean;
import com.pelralia.advenglish.http.retrofit.ResponseCallBack;
import com.pelralia.advenglish.http.retrofit.RetrofitManager;
import com.pelralia.advenglish.util.CustomToast;

import java.util.ArrayList;
import java.util.HashMap;

public class LevelSelectViewModel extends BaseViewModel {
    /**
     * Filled by getLevelList. It becomes null on error, but on failure it carries whatever list
     * came with the response, so null alone does not mark a failed request.
     */
    public MutableLiveData<ArrayList<LexileBean>> listData = new MutableLiveData<>();
    /**
     * Filled by changeLevel with the Integer the server returns on success, and with null on
     * failure or error.
     */
    public MutableLiveData<Integer> changeData = new MutableLiveData<>();
    /**
     * Filled by changeLevelTip with the returned LevelSelectBean, or with null when the request
     * fails or errors.
     */
    public MutableLiveData<LevelSelectBean> levelSelectData = new MutableLiveData<>();
    /**
     * Each of these four String fields belongs to the method of the same name below
     * (getAppVideoData to getAppVideo). It holds the server's String on success and null
     * otherwise.
     */
    public MutableLiveData<String> changeTestByUserIdData = new MutableLiveData<>();
    public MutableLiveData<String> inUseRetestData = new MutableLiveData<>();
    public MutableLiveData<String> getAppVideoData = new MutableLiveData<>();
    public MutableLiveData<String> modifyICanSayLexileData = new MutableLiveData<>();


    /**
     * Sends no parameters. Unlike the other methods here it shows no toast, so any message to the
     * user is left to whoever observes listData.
     */
    public void getLevelList(Context context) {
        RetrofitManager.getInstance(context)
                .getApi(ApiService.class)
                .getLevelList()
                .enqueue(new ResponseCallBack<ArrayList<LexileBean>>() {
                    @Override
                    public void success(ArrayList<LexileBean> lexileBeans) {
                        listData.postValue(lexileBeans);
                    }

                    @Override
                    public void failure(ArrayList<LexileBean> lexileBeans, int code, String msg) {
                        // A failed response forwards its body, not null, so observers may receive
                        // a list even after the server reported an error code.
                        listData.postValue(lexileBeans);
                    }

                    @Override
                    public void error(String msg) {
                        // error receives no body, so null is the only value there is to post.
                        listData.postValue(null);
                    }
                });
    }

    /**
     * value is sent as decimal text under the key lexile, so 850 goes out as "850".
     */
    public void changeLevel(Context context, int  value) {
        HashMap<String, String> params = new HashMap<>();
        params.put("lexile", String.valueOf(value));
        RetrofitManager.getInstance(context)
                .getApi(ApiService.class)
                .changeLevel(params)
                .enqueue(new ResponseCallBack<Integer>() {
                    @Override
                    public void success(Integer changeLevelBean) {
                        changeData.postValue(changeLevelBean);
                    }

                    // failure and error both post null, so an observer of changeData cannot tell
                    // them apart; the message reaches the user only through the toast.
                    @Override
                    public void failure(Integer changeLevelBean, int code, String msg) {
                        CustomToast.showToast(context, msg);
                        changeData.postValue(null);
                    }

                    @Override
                    public void error(String msg) {
                        CustomToast.showToast(context, msg);
                        changeData.postValue(null);
                    }
                });
    }

    /**
     * Sends the same lexile parameter as changeLevel to a different endpoint, whose reply is a
     * LevelSelectBean posted to levelSelectData.
     */
    public void changeLevelTip(Context context, int  value) {
        HashMap<String, String> params = new HashMap<>();
        params.put("lexile", String.valueOf(value));
        RetrofitManager.getInstance(context)
                .getApi(ApiService.class)
                .changeLevelTip(params)
                .enqueue(new ResponseCallBack<LevelSelectBean>() {
                    @Override
                    public void success(LevelSelectBean changeLevelBean) {
                        levelSelectData.postValue(changeLevelBean);
                    }

                    @Override
                    public void failure(LevelSelectBean changeLevelBean, int code, String msg) {
                        CustomToast.showToast(context, msg);
                        levelSelectData.postValue(null);
                    }

                    @Override
                    public void error(String msg) {
                        CustomToast.showToast(context, msg);
                        levelSelectData.postValue(null);
                    }
                });
    }

    /**
     * The server's String reply is republished without parsing, so reading its content is up to
     * the observer.
     */
    public void changeTestByUserId(Context context, int  value) {
        HashMap<String, String> params = new HashMap<>();
        params.put("lexile", String.valueOf(value));
        RetrofitManager.getInstance(context)
                .getApi(ApiService.class)
                .changeTestByUserId(params)
                .enqueue(new ResponseCallBack<String>() {
                    @Override
                    public void success(String locationBean) {
                        changeTestByUserIdData.postValue(locationBean);
                    }

                    @Override
                    public void failure(String locationBean, int code, String msg) {
                        CustomToast.showToast(context, msg);
                        changeTestByUserIdData.postValue(null);
                    }

                    @Override
                    public void error(String msg) {
                        CustomToast.showToast(context, msg);
                        changeTestByUserIdData.postValue(null);
                    }
                });
    }


    /**
     * Unlike the other lexile methods, this one puts the value under the key iCanSayLexile, so it
     * cannot share a parameter map with changeLevel.
     */
    public void modifyICanSayLexile(Context context, int  value) {
        HashMap<String, String> params = new HashMap<>();
        params.put("iCanSayLexile", String.valueOf(value));
        RetrofitManager.getInstance(context)
                .getApi(ApiService.class)
                .modifyICanSayLexile(params)
                .enqueue(new ResponseCallBack<String>() {
                    @Override
                    public void success(String locationBean) {
                        modifyICanSayLexileData.postValue(locationBean);
                    }

                    @Override
                    public void failure(String locationBean, int code, String msg) {
                        CustomToast.showToast(context, msg);
                        modifyICanSayLexileData.postValue(null);
                    }

                    @Override
                    public void error(String msg) {
                        CustomToast.showToast(context, msg);
                        modifyICanSayLexileData.postValue(null);
                    }
                });
    }


    /**
     * Sends no parameters and posts the String reply to inUseRetestData, or null with a toast when
     * the request does not succeed.
     */
    public void inUseRetest(Context context) {
        RetrofitManager.getInstance(context)
                .getApi(ApiService.class)
                .inUseRetest()
                .enqueue(new ResponseCallBack<String>() {
                    @Override
                    public void success(String changeLevelBean) {
                        inUseRetestData.postValue(changeLevelBean);
                    }

                    @Override
                    public void failure(String changeLevelBean, int code, String msg) {
                        CustomToast.showToast(context, msg);
                        inUseRetestData.postValue(null);
                    }

                    @Override
                    public void error(String msg) {
                        CustomToast.showToast(context, msg);
                        inUseRetestData.postValue(null);
                    }
                });
    }

    /**
     * type is turned into text by string concatenation, which gives the same result as
     * String.valueOf; for example, 2 is sent as "2" under the key type.
     */
    public void getAppVideo(Context context, int type) {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", type + "");
        RetrofitManager.getInstance(context)
                .getApi(ApiService.class)
                .getAppVideo(params)
                .enqueue(new ResponseCallBack<String>() {
                    @Override
                    public void success(String changeLevelBean) {
                        getAppVideoData.postValue(changeLevelBean);
                    }

                    @Override
                    public void failure(String changeLevelBean, int code, String msg) {
                        CustomToast.showToast(context, msg);
                        getAppVideoData.postValue(null);
                    }

                    @Override
                    public void error(String msg) {
                        CustomToast.showToast(context, msg);
                        getAppVideoData.postValue(null);
                    }
                });
    }
}
