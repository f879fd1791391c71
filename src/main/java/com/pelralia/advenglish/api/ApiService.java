/*
 * Declares the app's server endpoints as Retrofit methods. Retrofit builds the implementation, and
 * each method returns an unsent Call that the caller must execute or enqueue; a Call runs only
 * once, so a retry needs clone(). Paths are relative, so they resolve against the base URL the
 * Retrofit instance was built with. GETs put their arguments in the query string and form POSTs
 * put them in a URL-encoded body. The converter registered on that instance turns the reply body
 * into the declared type. Map values go out exactly as given, so callers build the full parameter
 * set themselves.
 */
package com.pelralia.advenglish.api;

import com.pelralia.advenglish.bean.AdjustLexileBean;
import com.pelralia.advenglish.bean.AreaCode;
import com.pelralia.advenglish.bean.ArticleFeedbackData;
import com.pelralia.advenglish.bean.ArticleItemBean;
import com.pelralia.advenglish.bean.ArticleListData;
import com.pelralia.advenglish.bean.FirstAndLastAudioBean;
import com.pelralia.advenglish.bean.GoodsBean;
import com.pelralia.advenglish.bean.HearBean;
import com.pelralia.advenglish.bean.HologramReadListData;
import com.pelralia.advenglish.bean.HomeConfigBean;
import com.pelralia.advenglish.bean.ICanSayRecordingRecordInfo;
import com.pelralia.advenglish.bean.ISpeakRecentlyListData;
import com.pelralia.advenglish.bean.IdentityData;
import com.pelralia.advenglish.bean.IntrudesAchievementBean;
import com.pelralia.advenglish.bean.IntrudesListBean;
import com.pelralia.advenglish.bean.KnownWordsGrow;
import com.pelralia.advenglish.bean.LevelSelectBean;
import com.pelralia.advenglish.bean.LexileBean;
import com.pelralia.advenglish.bean.LexileComparisonBean;
import com.pelralia.advenglish.bean.LibraryBookListData;
import com.pelralia.advenglish.bean.LibraryLeftBean;
import com.pelralia.advenglish.bean.MouthShapeItem;
import com.pelralia.advenglish.bean.OrderBean;
import com.pelralia.advenglish.bean.PhoneticShapeResponse;
import com.pelralia.advenglish.bean.PostReadTimeBean;
import com.pelralia.advenglish.bean.ReadAchievementData;
import com.pelralia.advenglish.bean.ReadArticleAndWordData;
import com.pelralia.advenglish.bean.ReadWordBean;
import com.pelralia.advenglish.bean.SentenceDetailBean;
import com.pelralia.advenglish.bean.TestBean;
import com.pelralia.advenglish.bean.TotalReadWordsBean;
import com.pelralia.advenglish.bean.UpdateInfo;
import com.pelralia.advenglish.bean.UserBean;
import com.pelralia.advenglish.bean.VideoOverviewItem;
import com.pelralia.advenglish.bean.WordDetailBean;
import com.pelralia.advenglish.http.respone.BaseResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * The app's server. Every reply is a BaseResponse, except getPhoneticShape, whose bean is itself the
 * envelope.
 */
public interface ApiService {
    /**
     * Form POST: each map entry becomes one form field, and Retrofit throws when the request is
     * built if the map holds a null key or value.
     */
    @FormUrlEncoded
    @POST("app/accountLogin")
    Call<BaseResponse<UserBean>> accountLogin(@FieldMap Map<String, String> params);

    /**
     * GET: Retrofit appends the map entries as URL-encoded query parameters, and an empty map
     * sends the bare path.
     */
    @GET("app/achievementPage")
    Call<BaseResponse<IntrudesAchievementBean>> achievementPage(@QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST("app/algorithmDetermine")
    Call<BaseResponse<ArticleFeedbackData>> algorithmDetermine(@FieldMap Map<String, String> params);

    @GET("app/articleList")
    Call<BaseResponse<LibraryBookListData>> articleList(@QueryMap Map<String, String> params);

    /**
     * Takes no arguments and returns the whole category list in one reply.
     */
    @GET("app/articleTypeList")
    Call<BaseResponse<ArrayList<LibraryLeftBean>>> articleTypeList();

    /**
     * data is a boxed Integer, so it is null when the reply has no data and must be checked before
     * unboxing.
     */
    @FormUrlEncoded
    @POST("app/changeLevel")
    Call<BaseResponse<Integer>> changeLevel(@FieldMap Map<String, String> params);

    @GET("app/changeLevelTip")
    Call<BaseResponse<LevelSelectBean>> changeLevelTip(@QueryMap Map<String, String> params);

    /**
     * Declared with Object data, so the payload has no fixed shape; with Gson a JSON object
     * arrives as a map and a number as a Double.
     */
    @FormUrlEncoded
    @POST("app/changeLexile")
    Call<BaseResponse<Object>> changeLexile(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("app/changeTestByUserId")
    Call<BaseResponse<String>> changeTestByUserId(@FieldMap Map<String, String> params);

    @GET("app/checkAppUpdateInfo")
    Call<BaseResponse<UpdateInfo>> checkAppUpdateInfo(@QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST("app/clickWordAccuracy")
    Call<BaseResponse<String>> clickWordAccuracy(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("app/clickWordDuration")
    Call<BaseResponse<String>> clickWordDuration(@FieldMap Map<String, String> params);

    @GET("app/clickWordList")
    Call<BaseResponse<ArrayList<IntrudesListBean>>> clickWordList(@QueryMap Map<String, String> params);

    /**
     * POST with neither fields nor a body parameter, so Retrofit sends it with an empty body.
     */
    @POST("app/closingTips")
    Call<BaseResponse<Object>> closingTips();

    @POST("app/completeGuide")
    Call<BaseResponse<Object>> completeGuide();

    /**
     * Returns the same OrderBean type that getOrderList uses for its rows, so one bean serves both
     * replies.
     */
    @FormUrlEncoded
    @POST("app/createOrder")
    Call<BaseResponse<OrderBean>> createOrder(@FieldMap Map<String, String> params);

    @POST("app/freezeUser")
    Call<BaseResponse<Object>> freezeUser();

    @GET("app/getAdjustLexile")
    Call<BaseResponse<AdjustLexileBean>> getAdjustLexile();

    @GET("app/getAppImg")
    Call<BaseResponse<String>> getAppImg(@QueryMap Map<String, String> params);

    @GET("app/getAppVideo")
    Call<BaseResponse<String>> getAppVideo(@QueryMap Map<String, String> params);

    @GET("app/getArticleDetail")
    Call<BaseResponse<ArticleItemBean>> getArticleDetail(@QueryMap Map<String, String> params);

    @GET("app/getCountryList")
    Call<BaseResponse<ArrayList<AreaCode>>> getCountryList();

    @GET("app/getFirstAndLastAudio")
    Call<BaseResponse<FirstAndLastAudioBean>> getFirstAndLastAudio(@QueryMap Map<String, String> params);

    @GET("app/getGoodsInfo")
    Call<BaseResponse<ArrayList<GoodsBean>>> getGoodsInfo();

    @FormUrlEncoded
    @POST("app/getGrowInfo")
    Call<BaseResponse<KnownWordsGrow>> getGrowInfo(@FieldMap Map<String, String> params);

    @GET("app/getGuideWordDetail")
    Call<BaseResponse<WordDetailBean>> getGuideWordDetail(@QueryMap Map<String, String> params);

    @GET("app/getGuidingArticle")
    Call<BaseResponse<ArticleItemBean>> getGuidingArticle();

    @GET("app/getHologramReadList")
    Call<BaseResponse<HologramReadListData>> getHologramReadList(@Query("type") int type);

    @GET("app/getHomeConfig")
    Call<BaseResponse<HomeConfigBean>> getHomeConfig();

    @GET("app/getISpeakReadAllList")
    Call<BaseResponse<ISpeakRecentlyListData>> getISpeakReadAllList(@QueryMap Map<String, String> params);

    @GET("app/getIdentityList")
    Call<BaseResponse<IdentityData>> getIdentityList();

    @GET("app/getLevelList")
    Call<BaseResponse<ArrayList<LexileBean>>> getLevelList();

    @GET("app/getLexileComparison")
    Call<BaseResponse<ArrayList<LexileComparisonBean>>> getLexileComparison();

    /**
     * data is a list of groups, each group a list of MouthShapeItem; the reply decides how items
     * are grouped.
     */
    @GET("app/getMouthShapeList")
    Call<BaseResponse<List<List<MouthShapeItem>>>> getMouthShapeList();

    @GET("app/getNotListenList")
    Call<BaseResponse<HearBean>> getNotListenList(@QueryMap Map<String, String> params);

    @GET("app/getOrderList")
    Call<BaseResponse<ArrayList<OrderBean>>> getOrderList();

    @GET("app/getReadAchievement")
    Call<BaseResponse<ReadAchievementData>> getReadAchievement(@QueryMap Map<String, String> params);

    @GET("app/getReadAllList")
    Call<BaseResponse<ArticleListData>> getReadAllList(@QueryMap Map<String, String> params);

    @GET("app/getReadArticleNumsAndWordNums")
    Call<BaseResponse<ReadArticleAndWordData>> getReadArticleNumsAndWordNums(@Query("type") int type);

    @GET("app/getReadWord")
    Call<BaseResponse<ReadWordBean>> getReadWord(@QueryMap Map<String, String> params);

    @GET("app/getRecommendList")
    Call<BaseResponse<ArticleListData>> getRecommendList(@QueryMap Map<String, String> params);

    @GET("app/getSentenceDetail")
    Call<BaseResponse<SentenceDetailBean>> getSentenceDetail(@QueryMap Map<String, String> params);

    @GET("app/getSid")
    Call<BaseResponse<String>> getSid(@QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST("app/getSms")
    Call<BaseResponse<String>> getSms(@FieldMap Map<String, String> params);

    @GET("app/getTest")
    Call<BaseResponse<ArrayList<TestBean>>> getTest();

    @GET("app/getTestArticle")
    Call<BaseResponse<ArticleItemBean>> getTestArticle(@QueryMap Map<String, String> params);

    @GET("app/getUnreadAllList")
    Call<BaseResponse<ArticleListData>> getUnreadAllList(@QueryMap Map<String, String> params);

    @GET("app/getUserInfo")
    Call<BaseResponse<UserBean>> getUserInfo();

    /**
     * Same int-to-string query rule as getHologramReadList, with the value sent as role.
     */
    @GET("app/getVideoOverviewList")
    Call<BaseResponse<List<VideoOverviewItem>>> getVideoOverviewList(@Query("role") int role);

    @FormUrlEncoded
    @POST("app/getWordDetail")
    Call<BaseResponse<WordDetailBean>> getWordDetail(@FieldMap Map<String, String> params);

    @GET("app/getWordHologramTotal")
    Call<BaseResponse<TotalReadWordsBean>> getWordHologramTotal();

    @POST("app/inUseRetest")
    Call<BaseResponse<String>> inUseRetest();

    @GET("app/lanSiList")
    Call<BaseResponse<ArrayList<String>>> lanSiList();

    @POST("app/logoff")
    Call<BaseResponse<Object>> logoff();

    @FormUrlEncoded
    @POST("app/modifyICanSayLexile")
    Call<BaseResponse<String>> modifyICanSayLexile(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("app/modifyUserInfo")
    Call<BaseResponse<UserBean>> modifyUserInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("app/phoneLogin")
    Call<BaseResponse<String>> phoneLogin(@FieldMap Map<String, String> params);

    @POST("app/reTest")
    Call<BaseResponse<ArticleFeedbackData>> reTest();

    @FormUrlEncoded
    @POST("app/recordHearInfo")
    Call<BaseResponse<String>> recordHearInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("app/recordTime")
    Call<BaseResponse<PostReadTimeBean>> recordTime(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("app/recordWordFeedback")
    Call<BaseResponse<String>> recordWordFeedback(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("app/restoreVip")
    Call<BaseResponse<Object>> restoreVip(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("app/toRegister")
    Call<BaseResponse<String>> toRegister(@FieldMap Map<String, String> params);

    /**
     * Retrofit URL-encodes the phonetic string, so non-ASCII symbols are percent-encoded, and a
     * null phonetic leaves the parameter out altogether.
     */
    @GET("app/getPhoneticShape")
    Call<PhoneticShapeResponse> getPhoneticShape(@Query("phonetic") String phonetic);

    /**
     * Fixed fields instead of a map: the ints go out as decimal strings, and a null feedbackInfo
     * is left out of the form.
     */
    @FormUrlEncoded
    @POST("app/recordArticleFeedback")
    Call<BaseResponse<String>> recordArticleFeedback(@Field("aid") int aid, @Field("feedbackType") int feedbackType,
                                                     @Field("feedbackInfo") String feedbackInfo);

    /**
     * Same shape as recordArticleFeedback but keyed by two string ids; a null sid or pid is
     * omitted, so the server sees the field missing rather than empty.
     */
    @FormUrlEncoded
    @POST("app/recordPhonicsFeedback")
    Call<BaseResponse<String>> recordPhonicsFeedback(@Field("sid") String sid, @Field("pid") String pid,
                                                     @Field("feedbackType") int feedbackType, @Field("feedbackInfo") String feedbackInfo);

    /**
     * The whole info object is serialized by the converter as the request body, not form-encoded,
     * so its field names set the wire keys.
     */
    @POST("app/iCanSayRecordingRecord")
    Call<BaseResponse<String>> iCanSayRecordingRecord(@Body ICanSayRecordingRecordInfo info);

    @Multipart
    @POST("app/uploadSoundRecording")
    Call<BaseResponse<String>> uploadSoundRecording(@Part MultipartBody.Part file, @Part("suffix") RequestBody suffix);

    /**
     * One analytics event (BuriedPointUtils).
     */
    @FormUrlEncoded
    @POST("app/reportEvent")
    Call<BaseResponse<Object>> reportEvent(@FieldMap Map<String, String> params);
}
