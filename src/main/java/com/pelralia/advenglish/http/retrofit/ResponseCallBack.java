package com.pelralia.advenglish.http.retrofit;

import android.content.Intent;

import com.pelralia.advenglish.base.BaseApplication;
import com.pelralia.advenglish.http.respone.BaseResponse;
import com.pelralia.advenglish.ui.activity.AccountInvalidDialogActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Turns a reply into success(data) for code 0, failure(data, code, msg) for any other code, and
 * error(msg) when there is no usable reply. msg is never null. The code for a session the server no
 * longer accepts also opens AccountInvalidDialogActivity, once until the user confirms it.
 */
public abstract class ResponseCallBack<T> implements Callback<BaseResponse<T>> {
    public static final int CODE_ACCOUNT_INVALID = 401;
    public static boolean showInvalidDialog = false;

    public abstract void success(T data);

    public abstract void failure(T data, int code, String msg);

    public abstract void error(String msg);

    @Override
    public final void onResponse(Call<BaseResponse<T>> call, Response<BaseResponse<T>> response) {
        BaseResponse<T> body = response.body();
        if (!response.isSuccessful()) {
            error("HTTP " + response.code());
        } else if (body == null) {
            error("empty response");
        } else if (body.getCode() == 0) {
            success(body.getData());
        } else {
            String msg = body.getMsg() == null ? "" : body.getMsg();
            if (body.getCode() == CODE_ACCOUNT_INVALID && !showInvalidDialog && BaseApplication.mInstance != null) {
                showInvalidDialog = true;
                BaseApplication.mInstance.startActivity(new Intent(BaseApplication.mInstance, AccountInvalidDialogActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra("content", msg));
            }
            failure(body.getData(), body.getCode(), msg);
        }
    }

    @Override
    public final void onFailure(Call<BaseResponse<T>> call, Throwable t) {
        error(t.getMessage() == null ? t.toString() : t.getMessage());
    }
}
