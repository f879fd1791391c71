/*
 * Fetches reading-growth statistics from the server and exposes each result through its own
 * LiveData field, so a screen observes a field and then calls the matching get method to fill it.
 * Each method builds a Retrofit call through RetrofitManager, enqueues it, and posts the outcome
 * with postValue from the callback. postValue can be called off the main thread, and if several
 * values arrive before the main thread runs, observers see only the latest one. On a server-side
 * failure the methods forward whatever entity came back, and on a transport error they post null.
 */
package com.pelralia.advenglish.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.pelralia.advenglish.api.ApiService;
import com.pelralia.advenglish.bean.HologramReadListData;
import com.pelralia.advenglish.bean.KnownWordsGrow;
import com.pelralia.advenglish.bean.ReadArticleAndWordData;
import com.pelralia.advenglish.bean.ReadWordBean;
import com.pelralia.advenglish.bean.TotalReadWordsBean;
import com.pelralia.advenglish.http.retrofit.ResponseCallBack;
import com.pelralia.advenglish.http.retrofit.RetrofitManager;

import java.util.HashMap;

public class GrowViewModel extends BaseViewModel {
    /**
     * Each field is written only by its matching get method. Null can arrive from error(), and
     * also from failure(), which passes its entity through unchanged.
     */
    public MutableLiveData<KnownWordsGrow> growData = new MutableLiveData<>();
    public MutableLiveData<TotalReadWordsBean> totalReadWordsBeanData = new MutableLiveData<>();
    public MutableLiveData<ReadWordBean> readWordsData = new MutableLiveData<>();
    public MutableLiveData<HologramReadListData> hologramReadListData = new MutableLiveData<>();

    public MutableLiveData<ReadArticleAndWordData> articleAndWordData = new MutableLiveData<>();

    public void getArticleAndWordData(Context context,
                                        int articleId){
        // articleId goes straight to the endpoint as an argument, so no parameter map is built
        // here.
        RetrofitManager.getInstance(context).getApi(ApiService.class)
                .getReadArticleNumsAndWordNums(articleId)
                .enqueue(new ResponseCallBack<ReadArticleAndWordData>() {
                    @Override
                    public void success(ReadArticleAndWordData entity) {
                        articleAndWordData.postValue(entity);
                    }

                    @Override
                    public void failure(ReadArticleAndWordData entity, int errorCode, String message) {
                        // The failure entity is forwarded rather than replaced by null, so
                        // observers cannot tell a rejected request from a success by the value
                        // alone.
                        articleAndWordData.postValue(entity);
                    }

                    @Override
                    public void error(String message) {
                        articleAndWordData.postValue(null);
                    }
                });
    }

    public void getGrowData(Context context, int type){
        HashMap<String, String> params = new HashMap<>();
        // type is sent as a string parameter; for example, type 2 becomes "2".
        params.put("type", String.valueOf(type));
        RetrofitManager.getInstance(context).getApi(ApiService.class)
                .getGrowInfo(params)
                .enqueue(new ResponseCallBack<KnownWordsGrow>() {
                    @Override
                    public void success(KnownWordsGrow entity) {
                        growData.postValue(entity);
                    }

                    @Override
                    public void failure(KnownWordsGrow entity, int errorCode, String message) {
                        growData.postValue(entity);
                    }

                    @Override
                    public void error(String message) {
                        growData.postValue(null);
                    }
                });
    }

    /**
     * entry is passed directly to the endpoint, and the result replaces any earlier chart data in
     * hologramReadListData.
     */
    public void getHologramReadChartData(Context context, int entry){
        RetrofitManager.getInstance(context).getApi(ApiService.class)
                .getHologramReadList(entry)
                .enqueue(new ResponseCallBack<HologramReadListData>() {
                    @Override
                    public void success(HologramReadListData entity) {
                        hologramReadListData.postValue(entity);
                    }

                    @Override
                    public void failure(HologramReadListData entity, int errorCode, String message) {
                        hologramReadListData.postValue(entity);
                    }

                    @Override
                    public void error(String message) {
                        hologramReadListData.postValue(null);
                    }
                });
    }

    /**
     * Takes no parameters besides the context, so repeated calls re-post the same kind of total
     * and overwrite the previous value.
     */
    public void getWordHologramTotal(Context context){
        RetrofitManager.getInstance(context).getApi(ApiService.class)
                .getWordHologramTotal()
                .enqueue(new ResponseCallBack<TotalReadWordsBean>() {
                    @Override
                    public void success(TotalReadWordsBean entity) {
                        totalReadWordsBeanData.postValue(entity);
                    }

                    @Override
                    public void failure(TotalReadWordsBean entity, int errorCode, String message) {
                        totalReadWordsBeanData.postValue(entity);
                    }

                    @Override
                    public void error(String message) {
                        totalReadWordsBeanData.postValue(null);
                    }
                });
    }

    public void getReadWord(Context context, int page){
        HashMap<String, String> param = new HashMap<>();
        param.put("page", String.valueOf(page));
        // The page size is fixed at 200, so callers paging through read words vary only page.
        param.put("size", "200");
        RetrofitManager.getInstance(context).getApi(ApiService.class)
                .getReadWord(param)
                .enqueue(new ResponseCallBack<ReadWordBean>() {
                    @Override
                    public void success(ReadWordBean entity) {
                        readWordsData.postValue(entity);
                    }

                    @Override
                    public void failure(ReadWordBean entity, int errorCode, String message) {
                        readWordsData.postValue(entity);
                    }

                    @Override
                    public void error(String message) {
                        readWordsData.postValue(null);
                    }
                });
    }


}
