package com.pelralia.advenglish.bean;

import com.pelralia.advenglish.http.respone.BaseResponse;

/**
 * The reply to an upload; data is the uploaded file's URL.
 */
public class ImageResult extends BaseResponse<String> {
}
