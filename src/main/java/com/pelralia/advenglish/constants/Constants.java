package com.pelralia.advenglish.constants;

/**
 * Keys and fixed values shared by the app. The SP keys name entries of SPUtil's preferences file.
 */
public class Constants {

    public static class SP {
        public static final String AGREE_PROTOCOL = "agreeProtocol";
        public static final String IS_LOGIN = "isLogin";
        /**
         * The server-issued session id. HomeFragment also reads it under the literal key "sid".
         */
        public static final String SID = "sid";
        /**
         * A developer's session id, sent instead of SID while it is not empty.
         */
        public static final String DEV_SID = "devSid";
        public static final String USER_BEAN = "userBean";
        public static final String HOME_CONFIG = "homeConfig";
        public static final String UPDATE_ALERT = "updateAlert";
        public static final String UPDATE_INFO = "updateInfo";
        public static final String READ_TYPE = "readType";
        public static final String READ_NEW_ARTICLE = "readNewArticle";
        public static final String SWITCH_NO_TOPIC = "switchNoTopic";
        public static final String FIRST_WELCOME = "firstWelcome";
        public static final String HEARING_REFRESH_TIP = "hearingRefreshTip";
        public static final String IS_SHOW_LIBRARY_TIP = "isShowLibraryTip";
        public static final String LIBRARY_TIP_TIME = "libraryTipTime";
        public static final String SELECT_FONT_SIZE_TYPE = "selectFontSizeType";
        public static final String PLAY_FINISH_BEFORE_CLOSE = "playFinishBeforeClose";
        /**
         * A server address that replaces the built-in one, such as a server on this machine.
         */
        public static final String HOST = "host";
    }

    /**
     * Umeng analytics. The project's own key is not part of the source; analytics start only once
     * the user has agreed to the protocol.
     */
    public static class UMENG {
        public static final String APP_KEY = "umeng-app-key";
        public static final String CHANNEL = "official";
    }

    /**
     * WeChat open SDK. The project's own app id is not part of the source.
     */
    public static class WX {
        public static final String APP_ID = "wx-app-id";
    }

    /**
     * The app's server. A path here is relative to the server address RetrofitManager uses.
     */
    public static class Host {
        public static final String RELEASE = "https://api.advenglish.example/";
        public static final String TEST = "https://test-api.advenglish.example/";
        public static final String UPLOAD_IMG = "app/uploadImg";
    }
}
