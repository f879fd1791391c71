/*
 * Resolves data binding requests for this app's layouts by turning a layout resource id and a view
 * tag into the binding class that matches them. getDataBinder converts the R.layout id into a
 * dense local index through INTERNAL_LAYOUT_ID_LOOKUP, checks that the root view carries a tag,
 * and hands off to one of two helper methods by blocks of 50 indexes. Each helper compares the tag
 * with the default and, where one exists, the layout-sw600dp tag of that layout, and constructs
 * the matching binding. getLayoutId runs the other way, from tag string to R.layout id, and
 * convertBrIdToString names the three BR ids. All lookup tables are static, are filled once in
 * static initializers, and are only read afterwards in this class.
 */
package com.pelralia.advenglish;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelralia.advenglish.databinding.ActivityAccountManagerBindingImpl;
import com.pelralia.advenglish.databinding.ActivityAnswerQuestionBindingImpl;
import com.pelralia.advenglish.databinding.ActivityAnswerQuestionBindingSw600dpImpl;
import com.pelralia.advenglish.databinding.ActivityArticleDetailBindingImpl;
import com.pelralia.advenglish.databinding.ActivityArticleDetailBindingSw600dpImpl;
import com.pelralia.advenglish.databinding.ActivityArticleTestBindingImpl;
import com.pelralia.advenglish.databinding.ActivityArticleTestGuideBindingImpl;
import com.pelralia.advenglish.databinding.ActivityBabyGrowBindingImpl;
import com.pelralia.advenglish.databinding.ActivityBabyGrowBindingSw600dpImpl;
import com.pelralia.advenglish.databinding.ActivityCommonWebBindingImpl;
import com.pelralia.advenglish.databinding.ActivityContactUsBindingImpl;
import com.pelralia.advenglish.databinding.ActivityContactUsBindingSw600dpImpl;
import com.pelralia.advenglish.databinding.ActivityCountryCodeBindingImpl;
import com.pelralia.advenglish.databinding.ActivityDataShowBindingImpl;
import com.pelralia.advenglish.databinding.ActivityDevBindingImpl;
import com.pelralia.advenglish.databinding.ActivityDeviceinfoBindingImpl;
import com.pelralia.advenglish.databinding.ActivityFeedbackBindingImpl;
import com.pelralia.advenglish.databinding.ActivityFeedbackBindingSw600dpImpl;
import com.pelralia.advenglish.databinding.ActivityHoloDescribeBindingImpl;
import com.pelralia.advenglish.databinding.ActivityHoloDescribeBindingSw600dpImpl;
import com.pelralia.advenglish.databinding.ActivityHomeBindingImpl;
import com.pelralia.advenglish.databinding.ActivityHomeBindingSw600dpImpl;
import com.pelralia.advenglish.databinding.ActivityISpeakBindingImpl;
import com.pelralia.advenglish.databinding.ActivityISpeakRecentlyBindingImpl;
import com.pelralia.advenglish.databinding.ActivityImportantIllustrateBindingImpl;
import com.pelralia.advenglish.databinding.ActivityImportantIllustrateBindingSw600dpImpl;
import com.pelralia.advenglish.databinding.ActivityIntrudesAchievementBindingImpl;
import com.pelralia.advenglish.databinding.ActivityIntrudesAchievementBindingSw600dpImpl;
import com.pelralia.advenglish.databinding.ActivityIntrudesBindingImpl;
import com.pelralia.advenglish.databinding.ActivityJumpVideoBindingImpl;
import com.pelralia.advenglish.databinding.ActivityLevelSelectBindingImpl;
import com.pelralia.advenglish.databinding.ActivityLexileDescriptionBindingImpl;
import com.pelralia.advenglish.databinding.ActivityLexileDescriptionBindingSw600dpImpl;
import com.pelralia.advenglish.databinding.ActivityLoginAccountBindingImpl;
import com.pelralia.advenglish.databinding.ActivityLoginPhoneBindingImpl;
import com.pelralia.advenglish.databinding.ActivityLoginPhoneBindingSw600dpImpl;
import com.pelralia.advenglish.databinding.ActivityOrderBindingImpl;
import com.pelralia.advenglish.databinding.ActivityPhoneticSoundBindingImpl;
import com.pelralia.advenglish.databinding.ActivityPhoneticSoundBindingSw600dpImpl;
import com.pelralia.advenglish.databinding.ActivityPinyinAnalysisListenBindingImpl;
import com.pelralia.advenglish.databinding.ActivityPinyinAnalysisListenBindingSw600dpImpl;
import com.pelralia.advenglish.databinding.ActivityReadAchievementBindingImpl;
import com.pelralia.advenglish.databinding.ActivityReadAchievementBindingSw600dpImpl;
import com.pelralia.advenglish.databinding.ActivityRecentlyReadBindingImpl;
import com.pelralia.advenglish.databinding.ActivityRegisterBindingImpl;
import com.pelralia.advenglish.databinding.ActivityReportArticleErrorBindingImpl;
import com.pelralia.advenglish.databinding.ActivityReportArticleErrorBindingSw600dpImpl;
import com.pelralia.advenglish.databinding.ActivityReportErrorBindingImpl;
import com.pelralia.advenglish.databinding.ActivitySettingBindingImpl;
import com.pelralia.advenglish.databinding.ActivitySpokenLanguageBindingImpl;
import com.pelralia.advenglish.databinding.ActivityTestGuideVideoBindingImpl;
import com.pelralia.advenglish.databinding.ActivityUserInfoBindingImpl;
import com.pelralia.advenglish.databinding.ActivityVideoPlayerBindingImpl;
import com.pelralia.advenglish.databinding.ActivityVipBindingImpl;
import com.pelralia.advenglish.databinding.BaseTitleBarBindingImpl;
import com.pelralia.advenglish.databinding.BaseTitleBarBindingSw600dpImpl;
import com.pelralia.advenglish.databinding.DialogPlayTimerBindingImpl;
import com.pelralia.advenglish.databinding.DialogPlayTimerBindingSw600dpImpl;
import com.pelralia.advenglish.databinding.DialogReadEncouragementBindingImpl;
import com.pelralia.advenglish.databinding.DialogSelectTimeBottomBindingImpl;
import com.pelralia.advenglish.databinding.DialogSelectTimeBottomBindingSw600dpImpl;
import com.pelralia.advenglish.databinding.DialogVideoPlayerBindingImpl;
import com.pelralia.advenglish.databinding.DialogVideoPlayerBindingSw600dpImpl;
import com.pelralia.advenglish.databinding.DialogVideoReportErrorBindingImpl;
import com.pelralia.advenglish.databinding.FragmentBabyGrowBindingImpl;
import com.pelralia.advenglish.databinding.FragmentBabyGrowBindingSw600dpImpl;
import com.pelralia.advenglish.databinding.FragmentBookLibraryBindingImpl;
import com.pelralia.advenglish.databinding.FragmentBookLibraryBindingSw600dpImpl;
import com.pelralia.advenglish.databinding.FragmentEmptyBindingImpl;
import com.pelralia.advenglish.databinding.FragmentHearingBindingImpl;
import com.pelralia.advenglish.databinding.FragmentHearingBindingSw600dpImpl;
import com.pelralia.advenglish.databinding.FragmentHolographicBindingImpl;
import com.pelralia.advenglish.databinding.FragmentHolographicBindingSw600dpImpl;
import com.pelralia.advenglish.databinding.FragmentHomeBindingImpl;
import com.pelralia.advenglish.databinding.FragmentIntrudesBindingImpl;
import com.pelralia.advenglish.databinding.FragmentIntrudesBindingSw600dpImpl;
import com.pelralia.advenglish.databinding.FragmentLibraryItemBindingImpl;
import com.pelralia.advenglish.databinding.FragmentLibraryItemBindingSw600dpImpl;
import com.pelralia.advenglish.databinding.FragmentMineBindingImpl;
import com.pelralia.advenglish.databinding.FragmentMineBindingSw600dpImpl;
import com.pelralia.advenglish.databinding.FragmentPhoneticBindingImpl;
import com.pelralia.advenglish.databinding.FragmentPhoneticBindingSw600dpImpl;
import com.pelralia.advenglish.databinding.FragmentPhonicsBindingImpl;
import com.pelralia.advenglish.databinding.FragmentPhonicsBindingSw600dpImpl;
import com.pelralia.advenglish.databinding.FragmentSpokenLanguageBindingImpl;
import com.pelralia.advenglish.databinding.HeaderHolographicBindingImpl;
import com.pelralia.advenglish.databinding.HeaderHolographicBindingSw600dpImpl;
import com.pelralia.advenglish.databinding.HeaderISpeakTopBindingImpl;
import com.pelralia.advenglish.databinding.ItemArticleRecentlyBindingImpl;
import com.pelralia.advenglish.databinding.ItemArticleRecentlyBindingSw600dpImpl;
import com.pelralia.advenglish.databinding.ItemHomeHeaderBindingImpl;
import com.pelralia.advenglish.databinding.ItemHomeHeaderBindingSw600dpImpl;
import com.pelralia.advenglish.databinding.ItemHomeRecommendBindingImpl;
import com.pelralia.advenglish.databinding.ItemHomeRecommendBindingSw600dpImpl;
import com.pelralia.advenglish.databinding.ItemISpeakDetailsBindingImpl;
import com.pelralia.advenglish.databinding.ItemISpeakHistoryBindingImpl;
import com.pelralia.advenglish.databinding.ItemIntrudesWordExplainBindingImpl;
import com.pelralia.advenglish.databinding.ItemLevelBindingImpl;
import com.pelralia.advenglish.databinding.ItemLibraryContentBindingImpl;
import com.pelralia.advenglish.databinding.ItemLibraryContentBindingSw600dpImpl;
import com.pelralia.advenglish.databinding.ItemLibraryContentReadBindingImpl;
import com.pelralia.advenglish.databinding.ItemLibraryContentReadBindingSw600dpImpl;
import com.pelralia.advenglish.databinding.ItemParentVideoBindingImpl;
import com.pelralia.advenglish.databinding.ItemParentVideoBindingSw600dpImpl;
import com.pelralia.advenglish.databinding.ItemPhoneticBindingImpl;
import com.pelralia.advenglish.databinding.ItemPlayTimeBindingImpl;
import com.pelralia.advenglish.databinding.ItemPlayTimeBindingSw600dpImpl;
import com.pelralia.advenglish.databinding.ItemReadAchievementUnknowWordItemBindingImpl;
import com.pelralia.advenglish.databinding.ItemReadAchievementUnknowWordItemBindingSw600dpImpl;
import com.pelralia.advenglish.databinding.ItemSpokenLanguageEnglishWordBindingImpl;
import com.pelralia.advenglish.databinding.ItemVideoBindingImpl;
import com.pelralia.advenglish.databinding.ItemVideoBindingSw600dpImpl;
import com.pelralia.advenglish.databinding.ItemWordExplainBindingImpl;
import com.pelralia.advenglish.databinding.ItemWordExplainBindingSw600dpImpl;
import com.pelralia.advenglish.databinding.LayoutCalendarBindingImpl;
import com.pelralia.advenglish.databinding.LayoutCalendarBindingSw600dpImpl;
import com.pelralia.advenglish.databinding.PopwHolohraphicChartTipBindingImpl;
import com.pelralia.advenglish.databinding.PopwHolohraphicChartTipBindingSw600dpImpl;
import com.pelralia.advenglish.databinding.ViewDragFontMenuBindingImpl;
import com.pelralia.advenglish.databinding.ViewDragFontMenuBindingSw600dpImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Concrete DataBinderMapper for this module. Lookups go through three tables:
 * INTERNAL_LAYOUT_ID_LOOKUP for resource id to local index, InnerLayoutIdLookup for tag to
 * resource id, and InnerBrLookup for BR id to name. Layouts that this class does not know return
 * null or 0 from its methods, so collectDependencies supplies the mappers of the two libraries
 * whose layouts may also need binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold. That leaves 0 to mean "not one of this module's layouts", which is why getDataBinder
   * tests localizedLayoutId > 0. The indexes run without gaps from 1 to 78 in the alphabetical
   * order of the layout names, and every switch case in the two helpers uses these constants as
   * labels.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTMANAGER = 1;

  /**
   * Index 2 falls in the first helper, because (2 - 1) / 50 = 0. The same constant covers both the
   * default and the sw600dp binding of this layout, since only the view tag separates them.
   */
  private static final int LAYOUT_ACTIVITYANSWERQUESTION = 2;

  private static final int LAYOUT_ACTIVITYARTICLEDETAIL = 3;

  private static final int LAYOUT_ACTIVITYARTICLETEST = 4;

  private static final int LAYOUT_ACTIVITYARTICLETESTGUIDE = 5;

  /**
   * Like every layout that has a tablet variant, index 6 keeps a single constant. The choice
   * between ActivityBabyGrowBindingImpl and ActivityBabyGrowBindingSw600dpImpl is made later,
   * inside internalGetViewDataBinding0, by matching the tag string.
   */
  private static final int LAYOUT_ACTIVITYBABYGROW = 6;

  private static final int LAYOUT_ACTIVITYCOMMONWEB = 7;

  private static final int LAYOUT_ACTIVITYCONTACTUS = 8;

  private static final int LAYOUT_ACTIVITYCOUNTRYCODE = 9;

  private static final int LAYOUT_ACTIVITYDATASHOW = 10;

  private static final int LAYOUT_ACTIVITYDEV = 11;

  private static final int LAYOUT_ACTIVITYDEVICEINFO = 12;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 13;

  private static final int LAYOUT_ACTIVITYHOLODESCRIBE = 14;

  /**
   * Worked example: a view inflated from R.layout.activity_home on a wide screen carries the tag
   * "layout-sw600dp/activity_home_0". The id maps to 15, and (15 - 1) / 50 = 0 selects helper 0,
   * whose case 15 returns ActivityHomeBindingSw600dpImpl.
   */
  private static final int LAYOUT_ACTIVITYHOME = 15;

  private static final int LAYOUT_ACTIVITYISPEAK = 16;

  private static final int LAYOUT_ACTIVITYISPEAKRECENTLY = 17;

  private static final int LAYOUT_ACTIVITYIMPORTANTILLUSTRATE = 18;

  private static final int LAYOUT_ACTIVITYINTRUDES = 19;

  private static final int LAYOUT_ACTIVITYINTRUDESACHIEVEMENT = 20;

  private static final int LAYOUT_ACTIVITYJUMPVIDEO = 21;

  private static final int LAYOUT_ACTIVITYLEVELSELECT = 22;

  private static final int LAYOUT_ACTIVITYLEXILEDESCRIPTION = 23;

  private static final int LAYOUT_ACTIVITYLOGINACCOUNT = 24;

  private static final int LAYOUT_ACTIVITYLOGINPHONE = 25;

  private static final int LAYOUT_ACTIVITYORDER = 26;

  private static final int LAYOUT_ACTIVITYPHONETICSOUND = 27;

  private static final int LAYOUT_ACTIVITYPINYINANALYSISLISTEN = 28;

  private static final int LAYOUT_ACTIVITYREADACHIEVEMENT = 29;

  private static final int LAYOUT_ACTIVITYRECENTLYREAD = 30;

  private static final int LAYOUT_ACTIVITYREGISTER = 31;

  private static final int LAYOUT_ACTIVITYREPORTARTICLEERROR = 32;

  private static final int LAYOUT_ACTIVITYREPORTERROR = 33;

  private static final int LAYOUT_ACTIVITYSETTING = 34;

  private static final int LAYOUT_ACTIVITYSPOKENLANGUAGE = 35;

  private static final int LAYOUT_ACTIVITYTESTGUIDEVIDEO = 36;

  private static final int LAYOUT_ACTIVITYUSERINFO = 37;

  private static final int LAYOUT_ACTIVITYVIDEOPLAYER = 38;

  private static final int LAYOUT_ACTIVITYVIP = 39;

  /**
   * Index 40 is the first layout after the activity_ group. The constants keep the plain
   * alphabetical order of the layout file names and do not group them by kind, so base_title_bar,
   * dialog_ and fragment_ layouts follow on directly.
   */
  private static final int LAYOUT_BASETITLEBAR = 40;

  private static final int LAYOUT_DIALOGPLAYTIMER = 41;

  private static final int LAYOUT_DIALOGREADENCOURAGEMENT = 42;

  private static final int LAYOUT_DIALOGSELECTTIMEBOTTOM = 43;

  private static final int LAYOUT_DIALOGVIDEOPLAYER = 44;

  private static final int LAYOUT_DIALOGVIDEOREPORTERROR = 45;

  private static final int LAYOUT_FRAGMENTBABYGROW = 46;

  private static final int LAYOUT_FRAGMENTBOOKLIBRARY = 47;

  private static final int LAYOUT_FRAGMENTEMPTY = 48;

  private static final int LAYOUT_FRAGMENTHEARING = 49;

  /**
   * Index 50 is the last index in the first block: (50 - 1) / 50 = 0. Its case therefore closes
   * the switch in internalGetViewDataBinding0, and no index above 50 may appear there.
   */
  private static final int LAYOUT_FRAGMENTHOLOGRAPHIC = 50;

  /**
   * Index 51 opens the second block: (51 - 1) / 50 = 1, so fragment_home and everything after it
   * is handled in internalGetViewDataBinding1. If an index is inserted or removed before this
   * point, the boundary moves, and cases must shift between the two helpers to follow it.
   */
  private static final int LAYOUT_FRAGMENTHOME = 51;

  private static final int LAYOUT_FRAGMENTINTRUDES = 52;

  private static final int LAYOUT_FRAGMENTLIBRARYITEM = 53;

  private static final int LAYOUT_FRAGMENTMINE = 54;

  private static final int LAYOUT_FRAGMENTPHONETIC = 55;

  private static final int LAYOUT_FRAGMENTPHONICS = 56;

  private static final int LAYOUT_FRAGMENTSPOKENLANGUAGE = 57;

  private static final int LAYOUT_HEADERHOLOGRAPHIC = 58;

  private static final int LAYOUT_HEADERISPEAKTOP = 59;

  private static final int LAYOUT_ITEMARTICLERECENTLY = 60;

  private static final int LAYOUT_ITEMHOMEHEADER = 61;

  private static final int LAYOUT_ITEMHOMERECOMMEND = 62;

  private static final int LAYOUT_ITEMISPEAKDETAILS = 63;

  private static final int LAYOUT_ITEMISPEAKHISTORY = 64;

  private static final int LAYOUT_ITEMINTRUDESWORDEXPLAIN = 65;

  private static final int LAYOUT_ITEMLEVEL = 66;

  private static final int LAYOUT_ITEMLIBRARYCONTENT = 67;

  private static final int LAYOUT_ITEMLIBRARYCONTENTREAD = 68;

  private static final int LAYOUT_ITEMPARENTVIDEO = 69;

  private static final int LAYOUT_ITEMPHONETIC = 70;

  private static final int LAYOUT_ITEMPLAYTIME = 71;

  private static final int LAYOUT_ITEMREADACHIEVEMENTUNKNOWWORDITEM = 72;

  private static final int LAYOUT_ITEMSPOKENLANGUAGEENGLISHWORD = 73;

  private static final int LAYOUT_ITEMVIDEO = 74;

  private static final int LAYOUT_ITEMWORDEXPLAIN = 75;

  private static final int LAYOUT_LAYOUTCALENDAR = 76;

  private static final int LAYOUT_POPWHOLOHRAPHICCHARTTIP = 77;

  /**
   * 78 is the highest index, and (78 - 1) / 50 = 1 still reaches the second helper. An index above
   * 100 would give methodIndex 2, which the switch in getDataBinder does not handle, so the lookup
   * would end in the null return there.
   */
  private static final int LAYOUT_VIEWDRAGFONTMENU = 78;

  /**
   * Maps each R.layout resource id to its dense local index. The resource ids are large, sparse
   * integers, and the table reduces them to 1..78 so they can serve as switch labels and be split
   * into blocks by division. The capacity of 78 gives one slot per layout constant above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(78);

  static {
    // Each put pairs a layout's R.layout id with the constant of the same layout. The default and
    // sw600dp variants of a layout share one resource id, so one entry per layout covers both. A
    // layout that is missing here would look up as 0 and never reach a helper, even if it had a
    // case written for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_manager, LAYOUT_ACTIVITYACCOUNTMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_answer_question, LAYOUT_ACTIVITYANSWERQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_article_detail, LAYOUT_ACTIVITYARTICLEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_article_test, LAYOUT_ACTIVITYARTICLETEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_article_test_guide, LAYOUT_ACTIVITYARTICLETESTGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_baby_grow, LAYOUT_ACTIVITYBABYGROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_common_web, LAYOUT_ACTIVITYCOMMONWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contact_us, LAYOUT_ACTIVITYCONTACTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_country_code, LAYOUT_ACTIVITYCOUNTRYCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_data_show, LAYOUT_ACTIVITYDATASHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dev, LAYOUT_ACTIVITYDEV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_deviceinfo, LAYOUT_ACTIVITYDEVICEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_holo_describe, LAYOUT_ACTIVITYHOLODESCRIBE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_i_speak, LAYOUT_ACTIVITYISPEAK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_i_speak_recently, LAYOUT_ACTIVITYISPEAKRECENTLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_important_illustrate, LAYOUT_ACTIVITYIMPORTANTILLUSTRATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_intrudes, LAYOUT_ACTIVITYINTRUDES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_intrudes_achievement, LAYOUT_ACTIVITYINTRUDESACHIEVEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_jump_video, LAYOUT_ACTIVITYJUMPVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_level_select, LAYOUT_ACTIVITYLEVELSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lexile_description, LAYOUT_ACTIVITYLEXILEDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_account, LAYOUT_ACTIVITYLOGINACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_phone, LAYOUT_ACTIVITYLOGINPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order, LAYOUT_ACTIVITYORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_phonetic_sound, LAYOUT_ACTIVITYPHONETICSOUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pinyin_analysis_listen, LAYOUT_ACTIVITYPINYINANALYSISLISTEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_read_achievement, LAYOUT_ACTIVITYREADACHIEVEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recently_read, LAYOUT_ACTIVITYRECENTLYREAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report_article_error, LAYOUT_ACTIVITYREPORTARTICLEERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report_error, LAYOUT_ACTIVITYREPORTERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_spoken_language, LAYOUT_ACTIVITYSPOKENLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test_guide_video, LAYOUT_ACTIVITYTESTGUIDEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_info, LAYOUT_ACTIVITYUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_player, LAYOUT_ACTIVITYVIDEOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip, LAYOUT_ACTIVITYVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_title_bar, LAYOUT_BASETITLEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_play_timer, LAYOUT_DIALOGPLAYTIMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_read_encouragement, LAYOUT_DIALOGREADENCOURAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_time_bottom, LAYOUT_DIALOGSELECTTIMEBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_video_player, LAYOUT_DIALOGVIDEOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_video_report_error, LAYOUT_DIALOGVIDEOREPORTERROR);
    // The fragment_ layouts take indexes 46 to 57. The first five, up to fragment_holographic at
    // 50, resolve to helper 0, and the rest resolve to helper 1, so the fragment group is split
    // across both helpers by the block size of 50.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_baby_grow, LAYOUT_FRAGMENTBABYGROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_book_library, LAYOUT_FRAGMENTBOOKLIBRARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_empty, LAYOUT_FRAGMENTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hearing, LAYOUT_FRAGMENTHEARING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_holographic, LAYOUT_FRAGMENTHOLOGRAPHIC);
    // fragment_home maps to 51, the lowest index served by internalGetViewDataBinding1, because
    // (51 - 1) / 50 = 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_intrudes, LAYOUT_FRAGMENTINTRUDES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_library_item, LAYOUT_FRAGMENTLIBRARYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_phonetic, LAYOUT_FRAGMENTPHONETIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_phonics, LAYOUT_FRAGMENTPHONICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_spoken_language, LAYOUT_FRAGMENTSPOKENLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_holographic, LAYOUT_HEADERHOLOGRAPHIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_i_speak_top, LAYOUT_HEADERISPEAKTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_article_recently, LAYOUT_ITEMARTICLERECENTLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_header, LAYOUT_ITEMHOMEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_recommend, LAYOUT_ITEMHOMERECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_i_speak_details, LAYOUT_ITEMISPEAKDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_i_speak_history, LAYOUT_ITEMISPEAKHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_intrudes_word_explain, LAYOUT_ITEMINTRUDESWORDEXPLAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_level, LAYOUT_ITEMLEVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_library_content, LAYOUT_ITEMLIBRARYCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_library_content_read, LAYOUT_ITEMLIBRARYCONTENTREAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_parent_video, LAYOUT_ITEMPARENTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_phonetic, LAYOUT_ITEMPHONETIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_play_time, LAYOUT_ITEMPLAYTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_read_achievement_unknow_word_item, LAYOUT_ITEMREADACHIEVEMENTUNKNOWWORDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_spoken_language_english_word, LAYOUT_ITEMSPOKENLANGUAGEENGLISHWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video, LAYOUT_ITEMVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_word_explain, LAYOUT_ITEMWORDEXPLAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_calendar, LAYOUT_LAYOUTCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popw_holohraphic_chart_tip, LAYOUT_POPWHOLOHRAPHICCHARTTIP);
    // This is the last entry, holding index 78. The table now holds exactly 78 keys, one for every
    // LAYOUT_ constant, which matches the capacity it was created with.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_drag_font_menu, LAYOUT_VIEWDRAGFONTMENU);
  }

  /**
   * Builds the binding for a single-root layout. It maps layoutId to a local index, then makes
   * sure the root view is tagged, then lets the tag choose between variants inside the matching
   * helper. It returns null for layouts outside this module, throws RuntimeException for an
   * untagged view, and throws IllegalArgumentException when the tag fits neither variant of a
   * known layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that this module does not hold, such as a library layout, reads back as 0 here and
    // skips straight to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only known layouts need a tag. Testing the index first means foreign layouts are never asked
    // for one and never cause an exception.
    if(localizedLayoutId > 0) {
      // The tag names the resource folder and layout the view came from, for example
      // "layout/activity_vip_0". It is read once and passed down, so each helper compares strings
      // without calling getTag again.
      final Object tag = view.getTag();
      // A known layout without a tag cannot be matched to any binding class. This check fails with
      // its own message before the helper's invalid-tag exception could fire.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are split across helper methods in blocks of 50
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked example: index 50 gives 49 / 50 = 0 and index 51 gives 50 / 50 = 1. Integer
      // division therefore sends 1..50 to case 0 and 51..100 to case 1. Only indexes 1..78 exist,
      // so both cases are reachable and no other value of methodIndex occurs for a positive index.
      switch(methodIndex) {
        case 0: {
          // Helper 0 holds the cases for indexes 1 to 50. It returns a binding or throws, and it
          // does not return null for any index in that range.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          // Helper 1 holds the cases for indexes 51 to 78.
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for a layout id with no local index. The null result tells the caller that this
    // mapper has no binding for the layout.
    return null;
  }

  /**
   * Multi-root variant that takes several root views. It applies the same checks as the
   * single-view version, using the first view's tag, but every path through it that does not throw
   * ends in return null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array is rejected before views[0] is read, which avoids an index or
    // null-pointer failure on the lines below.
    if(views == null || views.length == 0) {
      return null;
    }
    // Unknown layout ids give 0, as in the single-view method, and skip the tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is inspected, and any further views in the array are not
      // looked at.
      final Object tag = views[0].getTag();
      // A known layout whose first view has no tag fails here with the same RuntimeException
      // message as the single-view method uses.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // A tagged view of a known layout also ends here with null, because no helper is called from
    // this method.
    return null;
  }

  /**
   * Maps a root-view tag string back to its R.layout id through InnerLayoutIdLookup. Both tags of
   * a layout, for example "layout/item_video_0" and "layout-sw600dp/item_video_0", give the same
   * R.layout.item_video. A null or unknown tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null check comes first so that a null tag returns 0 without touching the map. Accessing
    // InnerLayoutIdLookup is also what first initializes it, so a null tag does not trigger
    // building the 120-entry table.
    if (tag == null) {
      return 0;
    }
    // The first use of InnerLayoutIdLookup.sKeys runs that class's static initializer, so the map
    // is built on the first non-null call and not when this outer class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for an absent key. Unboxing that null would throw
    // NullPointerException, so it is replaced by 0, the same value used for "not handled"
    // elsewhere in this class.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name registered for a BR id: 0 gives "_all", 1 gives "data" and 2 gives
   * "viewModel". SparseArray.get returns null for any other id, such as 5, and that null is
   * returned unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers that must also be consulted for layouts outside this module. Each call
   * builds a fresh list holding two new mapper instances.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The base adapters mapper of the androidx data binding library.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The mapper of the com.drake.brv library, which covers any bound layouts that library
    // defines.
    result.add(new com.drake.brv.DataBinderMapperImpl());
    return result;
  }

  /**
   * Handles local indexes 1 to 50. Each case compares the tag with the exact tag strings of that
   * layout, returns the binding class of the variant that matches, and otherwise throws
   * IllegalArgumentException naming the layout and the tag it received. Literal.equals(tag)
   * returns false for a non-String tag instead of throwing, so such a tag also ends in the
   * IllegalArgumentException.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    // The switch runs on the dense local index rather than on the R.layout id, which is why
    // INTERNAL_LAYOUT_ID_LOOKUP must give every layout a distinct value from 1 to 78.
    switch(localizedLayoutId) {
      // Layouts with a single variant accept only their "layout/..._0" tag. A view tagged for
      // another layout but passed with this layout's id throws here instead of receiving the wrong
      // binding.
      case  LAYOUT_ACTIVITYACCOUNTMANAGER: {
        if ("layout/activity_account_manager_0".equals(tag)) {
          return new ActivityAccountManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_account_manager is invalid. Received: " + tag);
      }
      // Two-variant layout: a tag under the layout-sw600dp folder, which Android resources select
      // for screens whose smallest width is at least 600dp, yields the Sw600dp class, and the
      // default folder tag yields the plain class.
      case  LAYOUT_ACTIVITYANSWERQUESTION: {
        if ("layout-sw600dp/activity_answer_question_0".equals(tag)) {
          return new ActivityAnswerQuestionBindingSw600dpImpl(component, view);
        }
        if ("layout/activity_answer_question_0".equals(tag)) {
          return new ActivityAnswerQuestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_answer_question is invalid. Received: " + tag);
      }
      // Here the default tag is tested before the sw600dp one, the reverse of the case above.
      // Because each comparison is an exact string match, at most one test can succeed, so the
      // order does not change the result.
      case  LAYOUT_ACTIVITYARTICLEDETAIL: {
        if ("layout/activity_article_detail_0".equals(tag)) {
          return new ActivityArticleDetailBindingImpl(component, view);
        }
        if ("layout-sw600dp/activity_article_detail_0".equals(tag)) {
          return new ActivityArticleDetailBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_article_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYARTICLETEST: {
        if ("layout/activity_article_test_0".equals(tag)) {
          return new ActivityArticleTestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_article_test is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYARTICLETESTGUIDE: {
        if ("layout/activity_article_test_guide_0".equals(tag)) {
          return new ActivityArticleTestGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_article_test_guide is invalid. Received: " + tag);
      }
      // If a tag matches neither "layout-sw600dp/activity_baby_grow_0" nor
      // "layout/activity_baby_grow_0", for example one with a different suffix number, execution
      // falls through both tests to the exception, whose message includes the received tag.
      case  LAYOUT_ACTIVITYBABYGROW: {
        if ("layout-sw600dp/activity_baby_grow_0".equals(tag)) {
          return new ActivityBabyGrowBindingSw600dpImpl(component, view);
        }
        if ("layout/activity_baby_grow_0".equals(tag)) {
          return new ActivityBabyGrowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_baby_grow is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMMONWEB: {
        if ("layout/activity_common_web_0".equals(tag)) {
          return new ActivityCommonWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_common_web is invalid. Received: " + tag);
      }
      // Adding a new variant folder for an existing layout needs one more equals test in its case,
      // and one more entry in InnerLayoutIdLookup so that getLayoutId can map the new tag back.
      case  LAYOUT_ACTIVITYCONTACTUS: {
        if ("layout/activity_contact_us_0".equals(tag)) {
          return new ActivityContactUsBindingImpl(component, view);
        }
        if ("layout-sw600dp/activity_contact_us_0".equals(tag)) {
          return new ActivityContactUsBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_contact_us is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOUNTRYCODE: {
        if ("layout/activity_country_code_0".equals(tag)) {
          return new ActivityCountryCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_country_code is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDATASHOW: {
        if ("layout/activity_data_show_0".equals(tag)) {
          return new ActivityDataShowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_data_show is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEV: {
        if ("layout/activity_dev_0".equals(tag)) {
          return new ActivityDevBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dev is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICEINFO: {
        if ("layout/activity_deviceinfo_0".equals(tag)) {
          return new ActivityDeviceinfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_deviceinfo is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFEEDBACK: {
        if ("layout/activity_feedback_0".equals(tag)) {
          return new ActivityFeedbackBindingImpl(component, view);
        }
        if ("layout-sw600dp/activity_feedback_0".equals(tag)) {
          return new ActivityFeedbackBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOLODESCRIBE: {
        if ("layout/activity_holo_describe_0".equals(tag)) {
          return new ActivityHoloDescribeBindingImpl(component, view);
        }
        if ("layout-sw600dp/activity_holo_describe_0".equals(tag)) {
          return new ActivityHoloDescribeBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_holo_describe is invalid. Received: " + tag);
      }
      // activity_home is index 15, so it is reached via methodIndex (15 - 1) / 50 = 0. The sw600dp
      // tag is tested first, but as in every case, only the exact tag string decides which class
      // is built.
      case  LAYOUT_ACTIVITYHOME: {
        if ("layout-sw600dp/activity_home_0".equals(tag)) {
          return new ActivityHomeBindingSw600dpImpl(component, view);
        }
        if ("layout/activity_home_0".equals(tag)) {
          return new ActivityHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYISPEAK: {
        if ("layout/activity_i_speak_0".equals(tag)) {
          return new ActivityISpeakBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_i_speak is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYISPEAKRECENTLY: {
        if ("layout/activity_i_speak_recently_0".equals(tag)) {
          return new ActivityISpeakRecentlyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_i_speak_recently is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYIMPORTANTILLUSTRATE: {
        if ("layout/activity_important_illustrate_0".equals(tag)) {
          return new ActivityImportantIllustrateBindingImpl(component, view);
        }
        if ("layout-sw600dp/activity_important_illustrate_0".equals(tag)) {
          return new ActivityImportantIllustrateBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_important_illustrate is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINTRUDES: {
        if ("layout/activity_intrudes_0".equals(tag)) {
          return new ActivityIntrudesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_intrudes is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINTRUDESACHIEVEMENT: {
        if ("layout/activity_intrudes_achievement_0".equals(tag)) {
          return new ActivityIntrudesAchievementBindingImpl(component, view);
        }
        if ("layout-sw600dp/activity_intrudes_achievement_0".equals(tag)) {
          return new ActivityIntrudesAchievementBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_intrudes_achievement is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYJUMPVIDEO: {
        if ("layout/activity_jump_video_0".equals(tag)) {
          return new ActivityJumpVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_jump_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLEVELSELECT: {
        if ("layout/activity_level_select_0".equals(tag)) {
          return new ActivityLevelSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_level_select is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLEXILEDESCRIPTION: {
        if ("layout/activity_lexile_description_0".equals(tag)) {
          return new ActivityLexileDescriptionBindingImpl(component, view);
        }
        if ("layout-sw600dp/activity_lexile_description_0".equals(tag)) {
          return new ActivityLexileDescriptionBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_lexile_description is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGINACCOUNT: {
        if ("layout/activity_login_account_0".equals(tag)) {
          return new ActivityLoginAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_account is invalid. Received: " + tag);
      }
      // Each throw statement leaves the switch, so no case falls through into the next one even
      // though there are no break statements.
      case  LAYOUT_ACTIVITYLOGINPHONE: {
        if ("layout-sw600dp/activity_login_phone_0".equals(tag)) {
          return new ActivityLoginPhoneBindingSw600dpImpl(component, view);
        }
        if ("layout/activity_login_phone_0".equals(tag)) {
          return new ActivityLoginPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDER: {
        if ("layout/activity_order_0".equals(tag)) {
          return new ActivityOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPHONETICSOUND: {
        if ("layout/activity_phonetic_sound_0".equals(tag)) {
          return new ActivityPhoneticSoundBindingImpl(component, view);
        }
        if ("layout-sw600dp/activity_phonetic_sound_0".equals(tag)) {
          return new ActivityPhoneticSoundBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_phonetic_sound is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPINYINANALYSISLISTEN: {
        if ("layout/activity_pinyin_analysis_listen_0".equals(tag)) {
          return new ActivityPinyinAnalysisListenBindingImpl(component, view);
        }
        if ("layout-sw600dp/activity_pinyin_analysis_listen_0".equals(tag)) {
          return new ActivityPinyinAnalysisListenBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pinyin_analysis_listen is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREADACHIEVEMENT: {
        if ("layout-sw600dp/activity_read_achievement_0".equals(tag)) {
          return new ActivityReadAchievementBindingSw600dpImpl(component, view);
        }
        if ("layout/activity_read_achievement_0".equals(tag)) {
          return new ActivityReadAchievementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_read_achievement is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECENTLYREAD: {
        if ("layout/activity_recently_read_0".equals(tag)) {
          return new ActivityRecentlyReadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recently_read is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGISTER: {
        if ("layout/activity_register_0".equals(tag)) {
          return new ActivityRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREPORTARTICLEERROR: {
        if ("layout-sw600dp/activity_report_article_error_0".equals(tag)) {
          return new ActivityReportArticleErrorBindingSw600dpImpl(component, view);
        }
        if ("layout/activity_report_article_error_0".equals(tag)) {
          return new ActivityReportArticleErrorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_report_article_error is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREPORTERROR: {
        if ("layout/activity_report_error_0".equals(tag)) {
          return new ActivityReportErrorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_report_error is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTING: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new ActivitySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPOKENLANGUAGE: {
        if ("layout/activity_spoken_language_0".equals(tag)) {
          return new ActivitySpokenLanguageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_spoken_language is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTESTGUIDEVIDEO: {
        if ("layout/activity_test_guide_video_0".equals(tag)) {
          return new ActivityTestGuideVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_test_guide_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERINFO: {
        if ("layout/activity_user_info_0".equals(tag)) {
          return new ActivityUserInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEOPLAYER: {
        if ("layout/activity_video_player_0".equals(tag)) {
          return new ActivityVideoPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_player is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIP: {
        if ("layout/activity_vip_0".equals(tag)) {
          return new ActivityVipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vip is invalid. Received: " + tag);
      }
      // base_title_bar, index 40, has both variants. Its binding is chosen here like that of any
      // other layout, with no special handling for views that are included inside other layouts.
      case  LAYOUT_BASETITLEBAR: {
        if ("layout-sw600dp/base_title_bar_0".equals(tag)) {
          return new BaseTitleBarBindingSw600dpImpl(component, view);
        }
        if ("layout/base_title_bar_0".equals(tag)) {
          return new BaseTitleBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for base_title_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPLAYTIMER: {
        if ("layout/dialog_play_timer_0".equals(tag)) {
          return new DialogPlayTimerBindingImpl(component, view);
        }
        if ("layout-sw600dp/dialog_play_timer_0".equals(tag)) {
          return new DialogPlayTimerBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_play_timer is invalid. Received: " + tag);
      }
      // dialog_read_encouragement has only a default-folder binding, so a "layout-sw600dp/..." tag
      // for it would throw here.
      case  LAYOUT_DIALOGREADENCOURAGEMENT: {
        if ("layout/dialog_read_encouragement_0".equals(tag)) {
          return new DialogReadEncouragementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_read_encouragement is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSELECTTIMEBOTTOM: {
        if ("layout-sw600dp/dialog_select_time_bottom_0".equals(tag)) {
          return new DialogSelectTimeBottomBindingSw600dpImpl(component, view);
        }
        if ("layout/dialog_select_time_bottom_0".equals(tag)) {
          return new DialogSelectTimeBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select_time_bottom is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGVIDEOPLAYER: {
        if ("layout-sw600dp/dialog_video_player_0".equals(tag)) {
          return new DialogVideoPlayerBindingSw600dpImpl(component, view);
        }
        if ("layout/dialog_video_player_0".equals(tag)) {
          return new DialogVideoPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_video_player is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGVIDEOREPORTERROR: {
        if ("layout/dialog_video_report_error_0".equals(tag)) {
          return new DialogVideoReportErrorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_video_report_error is invalid. Received: " + tag);
      }
      // fragment_baby_grow is index 46, four places before the block boundary. Moving it past 50
      // would require moving its case into internalGetViewDataBinding1.
      case  LAYOUT_FRAGMENTBABYGROW: {
        if ("layout-sw600dp/fragment_baby_grow_0".equals(tag)) {
          return new FragmentBabyGrowBindingSw600dpImpl(component, view);
        }
        if ("layout/fragment_baby_grow_0".equals(tag)) {
          return new FragmentBabyGrowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_baby_grow is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBOOKLIBRARY: {
        if ("layout-sw600dp/fragment_book_library_0".equals(tag)) {
          return new FragmentBookLibraryBindingSw600dpImpl(component, view);
        }
        if ("layout/fragment_book_library_0".equals(tag)) {
          return new FragmentBookLibraryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_book_library is invalid. Received: " + tag);
      }
      // fragment_empty, index 48, has one variant. It is built by the same path as the larger
      // layouts once its tag matches.
      case  LAYOUT_FRAGMENTEMPTY: {
        if ("layout/fragment_empty_0".equals(tag)) {
          return new FragmentEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHEARING: {
        if ("layout/fragment_hearing_0".equals(tag)) {
          return new FragmentHearingBindingImpl(component, view);
        }
        if ("layout-sw600dp/fragment_hearing_0".equals(tag)) {
          return new FragmentHearingBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hearing is invalid. Received: " + tag);
      }
      // Index 50 is the highest one this helper serves. Cases for indexes 51 and above would never
      // be reached here, because getDataBinder sends them to the other helper.
      case  LAYOUT_FRAGMENTHOLOGRAPHIC: {
        if ("layout/fragment_holographic_0".equals(tag)) {
          return new FragmentHolographicBindingImpl(component, view);
        }
        if ("layout-sw600dp/fragment_holographic_0".equals(tag)) {
          return new FragmentHolographicBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_holographic is invalid. Received: " + tag);
      }
    }
    // Reached only for an index outside 1..50. getDataBinder passes only indexes that divide to
    // block 0, so it is not reached from there.
    return null;
  }

  /**
   * Handles local indexes 51 to 78 with the same tag-matching rules as
   * internalGetViewDataBinding0. Every case either returns a binding or throws
   * IllegalArgumentException.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // fragment_home, index 51, is the first case of this block and has a single default-folder
      // tag.
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      // For fragment_intrudes, a "layout-sw600dp/fragment_intrudes_0" tag gives the Sw600dp
      // binding and "layout/fragment_intrudes_0" gives the default one. Any other tag throws with
      // the value it received in the message.
      case  LAYOUT_FRAGMENTINTRUDES: {
        if ("layout-sw600dp/fragment_intrudes_0".equals(tag)) {
          return new FragmentIntrudesBindingSw600dpImpl(component, view);
        }
        if ("layout/fragment_intrudes_0".equals(tag)) {
          return new FragmentIntrudesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_intrudes is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIBRARYITEM: {
        if ("layout/fragment_library_item_0".equals(tag)) {
          return new FragmentLibraryItemBindingImpl(component, view);
        }
        if ("layout-sw600dp/fragment_library_item_0".equals(tag)) {
          return new FragmentLibraryItemBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_library_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMINE: {
        if ("layout/fragment_mine_0".equals(tag)) {
          return new FragmentMineBindingImpl(component, view);
        }
        if ("layout-sw600dp/fragment_mine_0".equals(tag)) {
          return new FragmentMineBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPHONETIC: {
        if ("layout/fragment_phonetic_0".equals(tag)) {
          return new FragmentPhoneticBindingImpl(component, view);
        }
        if ("layout-sw600dp/fragment_phonetic_0".equals(tag)) {
          return new FragmentPhoneticBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_phonetic is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPHONICS: {
        if ("layout/fragment_phonics_0".equals(tag)) {
          return new FragmentPhonicsBindingImpl(component, view);
        }
        if ("layout-sw600dp/fragment_phonics_0".equals(tag)) {
          return new FragmentPhonicsBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_phonics is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSPOKENLANGUAGE: {
        if ("layout/fragment_spoken_language_0".equals(tag)) {
          return new FragmentSpokenLanguageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_spoken_language is invalid. Received: " + tag);
      }
      // header_holographic, index 58, selects its binding class solely from the view tag. Its
      // resource id is the same for both folders.
      case  LAYOUT_HEADERHOLOGRAPHIC: {
        if ("layout-sw600dp/header_holographic_0".equals(tag)) {
          return new HeaderHolographicBindingSw600dpImpl(component, view);
        }
        if ("layout/header_holographic_0".equals(tag)) {
          return new HeaderHolographicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_holographic is invalid. Received: " + tag);
      }
      // header_i_speak_top has no sw600dp class, so its one tag comparison is the only way to get
      // a binding for it.
      case  LAYOUT_HEADERISPEAKTOP: {
        if ("layout/header_i_speak_top_0".equals(tag)) {
          return new HeaderISpeakTopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_i_speak_top is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMARTICLERECENTLY: {
        if ("layout-sw600dp/item_article_recently_0".equals(tag)) {
          return new ItemArticleRecentlyBindingSw600dpImpl(component, view);
        }
        if ("layout/item_article_recently_0".equals(tag)) {
          return new ItemArticleRecentlyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_article_recently is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEHEADER: {
        if ("layout/item_home_header_0".equals(tag)) {
          return new ItemHomeHeaderBindingImpl(component, view);
        }
        if ("layout-sw600dp/item_home_header_0".equals(tag)) {
          return new ItemHomeHeaderBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMERECOMMEND: {
        if ("layout-sw600dp/item_home_recommend_0".equals(tag)) {
          return new ItemHomeRecommendBindingSw600dpImpl(component, view);
        }
        if ("layout/item_home_recommend_0".equals(tag)) {
          return new ItemHomeRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_recommend is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMISPEAKDETAILS: {
        if ("layout/item_i_speak_details_0".equals(tag)) {
          return new ItemISpeakDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_i_speak_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMISPEAKHISTORY: {
        if ("layout/item_i_speak_history_0".equals(tag)) {
          return new ItemISpeakHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_i_speak_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINTRUDESWORDEXPLAIN: {
        if ("layout/item_intrudes_word_explain_0".equals(tag)) {
          return new ItemIntrudesWordExplainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_intrudes_word_explain is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLEVEL: {
        if ("layout/item_level_0".equals(tag)) {
          return new ItemLevelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_level is invalid. Received: " + tag);
      }
      // item_library_content, index 67, is one of the list-item layouts. Each bound item view that
      // arrives with this layout's id and a valid tag receives a new binding instance built here.
      case  LAYOUT_ITEMLIBRARYCONTENT: {
        if ("layout/item_library_content_0".equals(tag)) {
          return new ItemLibraryContentBindingImpl(component, view);
        }
        if ("layout-sw600dp/item_library_content_0".equals(tag)) {
          return new ItemLibraryContentBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_library_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLIBRARYCONTENTREAD: {
        if ("layout-sw600dp/item_library_content_read_0".equals(tag)) {
          return new ItemLibraryContentReadBindingSw600dpImpl(component, view);
        }
        if ("layout/item_library_content_read_0".equals(tag)) {
          return new ItemLibraryContentReadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_library_content_read is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPARENTVIDEO: {
        if ("layout-sw600dp/item_parent_video_0".equals(tag)) {
          return new ItemParentVideoBindingSw600dpImpl(component, view);
        }
        if ("layout/item_parent_video_0".equals(tag)) {
          return new ItemParentVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_parent_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPHONETIC: {
        if ("layout/item_phonetic_0".equals(tag)) {
          return new ItemPhoneticBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_phonetic is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPLAYTIME: {
        if ("layout-sw600dp/item_play_time_0".equals(tag)) {
          return new ItemPlayTimeBindingSw600dpImpl(component, view);
        }
        if ("layout/item_play_time_0".equals(tag)) {
          return new ItemPlayTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_play_time is invalid. Received: " + tag);
      }
      // The layout name is used exactly as the resource file spells it, both in the tag strings
      // and in the exception message, so tag comparisons must match that spelling character for
      // character.
      case  LAYOUT_ITEMREADACHIEVEMENTUNKNOWWORDITEM: {
        if ("layout-sw600dp/item_read_achievement_unknow_word_item_0".equals(tag)) {
          return new ItemReadAchievementUnknowWordItemBindingSw600dpImpl(component, view);
        }
        if ("layout/item_read_achievement_unknow_word_item_0".equals(tag)) {
          return new ItemReadAchievementUnknowWordItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_read_achievement_unknow_word_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSPOKENLANGUAGEENGLISHWORD: {
        if ("layout/item_spoken_language_english_word_0".equals(tag)) {
          return new ItemSpokenLanguageEnglishWordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_spoken_language_english_word is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIDEO: {
        if ("layout-sw600dp/item_video_0".equals(tag)) {
          return new ItemVideoBindingSw600dpImpl(component, view);
        }
        if ("layout/item_video_0".equals(tag)) {
          return new ItemVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWORDEXPLAIN: {
        if ("layout/item_word_explain_0".equals(tag)) {
          return new ItemWordExplainBindingImpl(component, view);
        }
        if ("layout-sw600dp/item_word_explain_0".equals(tag)) {
          return new ItemWordExplainBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_word_explain is invalid. Received: " + tag);
      }
      // layout_calendar has both variants. Its default tag is tested first, which has no effect on
      // the result because the two tags differ.
      case  LAYOUT_LAYOUTCALENDAR: {
        if ("layout/layout_calendar_0".equals(tag)) {
          return new LayoutCalendarBindingImpl(component, view);
        }
        if ("layout-sw600dp/layout_calendar_0".equals(tag)) {
          return new LayoutCalendarBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_calendar is invalid. Received: " + tag);
      }
      case  LAYOUT_POPWHOLOHRAPHICCHARTTIP: {
        if ("layout/popw_holohraphic_chart_tip_0".equals(tag)) {
          return new PopwHolohraphicChartTipBindingImpl(component, view);
        }
        if ("layout-sw600dp/popw_holohraphic_chart_tip_0".equals(tag)) {
          return new PopwHolohraphicChartTipBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popw_holohraphic_chart_tip is invalid. Received: " + tag);
      }
      // view_drag_font_menu is index 78, the highest index, so its case is the last one reachable:
      // (78 - 1) / 50 = 1.
      case  LAYOUT_VIEWDRAGFONTMENU: {
        if ("layout-sw600dp/view_drag_font_menu_0".equals(tag)) {
          return new ViewDragFontMenuBindingSw600dpImpl(component, view);
        }
        if ("layout/view_drag_font_menu_0".equals(tag)) {
          return new ViewDragFontMenuBindingImpl(component, view);
        }
        // The message names the layout and appends the tag through string concatenation, so a
        // non-String tag appears as its toString value.
        throw new IllegalArgumentException("The tag for view_drag_font_menu is invalid. Received: " + tag);
      }
    }
    // Reached only for an index outside 51..100. getDataBinder sends only 51..78 here, so it is
    // not reached from there.
    return null;
  }

  /**
   * Holds the BR id to name table in a nested class, so the table is built on the first call to
   * convertBrIdToString rather than when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 3 fits the three ids registered below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Id 0 is "_all", the name paired with BR id 0.
      sKeys.put(0, "_all");
      // Id 1 is the "data" variable.
      sKeys.put(1, "data");
      // Id 2 is the "viewModel" variable. Ids above 2 have no entry, so convertBrIdToString
      // returns null for them.
      sKeys.put(2, "viewModel");
    }
  }

  /**
   * Maps every tag string this module recognises to the R.layout id of its layout. The nested
   * class defers building the map until getLayoutId first needs it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Sized for the 120 put calls below. There is one key per layout variant, so layouts with a
     * sw600dp variant contribute two keys.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(120);

    static {
      // Each key here has the same text as a tag tested in one of the helpers. The two must change
      // together, or getLayoutId and getDataBinder will disagree about which tags are valid.
      sKeys.put("layout/activity_account_manager_0", R.layout.activity_account_manager);
      // Both tags of activity_answer_question map to the same value. This is how getLayoutId
      // ignores the screen-size variant and still returns the one resource id shared by the
      // default and sw600dp files.
      sKeys.put("layout-sw600dp/activity_answer_question_0", R.layout.activity_answer_question);
      sKeys.put("layout/activity_answer_question_0", R.layout.activity_answer_question);
      sKeys.put("layout/activity_article_detail_0", R.layout.activity_article_detail);
      sKeys.put("layout-sw600dp/activity_article_detail_0", R.layout.activity_article_detail);
      sKeys.put("layout/activity_article_test_0", R.layout.activity_article_test);
      sKeys.put("layout/activity_article_test_guide_0", R.layout.activity_article_test_guide);
      sKeys.put("layout-sw600dp/activity_baby_grow_0", R.layout.activity_baby_grow);
      sKeys.put("layout/activity_baby_grow_0", R.layout.activity_baby_grow);
      sKeys.put("layout/activity_common_web_0", R.layout.activity_common_web);
      sKeys.put("layout/activity_contact_us_0", R.layout.activity_contact_us);
      sKeys.put("layout-sw600dp/activity_contact_us_0", R.layout.activity_contact_us);
      sKeys.put("layout/activity_country_code_0", R.layout.activity_country_code);
      sKeys.put("layout/activity_data_show_0", R.layout.activity_data_show);
      sKeys.put("layout/activity_dev_0", R.layout.activity_dev);
      sKeys.put("layout/activity_deviceinfo_0", R.layout.activity_deviceinfo);
      sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
      sKeys.put("layout-sw600dp/activity_feedback_0", R.layout.activity_feedback);
      sKeys.put("layout/activity_holo_describe_0", R.layout.activity_holo_describe);
      sKeys.put("layout-sw600dp/activity_holo_describe_0", R.layout.activity_holo_describe);
      sKeys.put("layout-sw600dp/activity_home_0", R.layout.activity_home);
      sKeys.put("layout/activity_home_0", R.layout.activity_home);
      sKeys.put("layout/activity_i_speak_0", R.layout.activity_i_speak);
      sKeys.put("layout/activity_i_speak_recently_0", R.layout.activity_i_speak_recently);
      sKeys.put("layout/activity_important_illustrate_0", R.layout.activity_important_illustrate);
      sKeys.put("layout-sw600dp/activity_important_illustrate_0", R.layout.activity_important_illustrate);
      sKeys.put("layout/activity_intrudes_0", R.layout.activity_intrudes);
      sKeys.put("layout/activity_intrudes_achievement_0", R.layout.activity_intrudes_achievement);
      sKeys.put("layout-sw600dp/activity_intrudes_achievement_0", R.layout.activity_intrudes_achievement);
      sKeys.put("layout/activity_jump_video_0", R.layout.activity_jump_video);
      sKeys.put("layout/activity_level_select_0", R.layout.activity_level_select);
      sKeys.put("layout/activity_lexile_description_0", R.layout.activity_lexile_description);
      sKeys.put("layout-sw600dp/activity_lexile_description_0", R.layout.activity_lexile_description);
      sKeys.put("layout/activity_login_account_0", R.layout.activity_login_account);
      sKeys.put("layout-sw600dp/activity_login_phone_0", R.layout.activity_login_phone);
      sKeys.put("layout/activity_login_phone_0", R.layout.activity_login_phone);
      sKeys.put("layout/activity_order_0", R.layout.activity_order);
      sKeys.put("layout/activity_phonetic_sound_0", R.layout.activity_phonetic_sound);
      sKeys.put("layout-sw600dp/activity_phonetic_sound_0", R.layout.activity_phonetic_sound);
      sKeys.put("layout/activity_pinyin_analysis_listen_0", R.layout.activity_pinyin_analysis_listen);
      sKeys.put("layout-sw600dp/activity_pinyin_analysis_listen_0", R.layout.activity_pinyin_analysis_listen);
      sKeys.put("layout-sw600dp/activity_read_achievement_0", R.layout.activity_read_achievement);
      sKeys.put("layout/activity_read_achievement_0", R.layout.activity_read_achievement);
      sKeys.put("layout/activity_recently_read_0", R.layout.activity_recently_read);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout-sw600dp/activity_report_article_error_0", R.layout.activity_report_article_error);
      sKeys.put("layout/activity_report_article_error_0", R.layout.activity_report_article_error);
      sKeys.put("layout/activity_report_error_0", R.layout.activity_report_error);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_spoken_language_0", R.layout.activity_spoken_language);
      sKeys.put("layout/activity_test_guide_video_0", R.layout.activity_test_guide_video);
      sKeys.put("layout/activity_user_info_0", R.layout.activity_user_info);
      sKeys.put("layout/activity_video_player_0", R.layout.activity_video_player);
      sKeys.put("layout/activity_vip_0", R.layout.activity_vip);
      sKeys.put("layout-sw600dp/base_title_bar_0", R.layout.base_title_bar);
      sKeys.put("layout/base_title_bar_0", R.layout.base_title_bar);
      sKeys.put("layout/dialog_play_timer_0", R.layout.dialog_play_timer);
      sKeys.put("layout-sw600dp/dialog_play_timer_0", R.layout.dialog_play_timer);
      sKeys.put("layout/dialog_read_encouragement_0", R.layout.dialog_read_encouragement);
      sKeys.put("layout-sw600dp/dialog_select_time_bottom_0", R.layout.dialog_select_time_bottom);
      sKeys.put("layout/dialog_select_time_bottom_0", R.layout.dialog_select_time_bottom);
      sKeys.put("layout-sw600dp/dialog_video_player_0", R.layout.dialog_video_player);
      sKeys.put("layout/dialog_video_player_0", R.layout.dialog_video_player);
      sKeys.put("layout/dialog_video_report_error_0", R.layout.dialog_video_report_error);
      sKeys.put("layout-sw600dp/fragment_baby_grow_0", R.layout.fragment_baby_grow);
      sKeys.put("layout/fragment_baby_grow_0", R.layout.fragment_baby_grow);
      sKeys.put("layout-sw600dp/fragment_book_library_0", R.layout.fragment_book_library);
      sKeys.put("layout/fragment_book_library_0", R.layout.fragment_book_library);
      sKeys.put("layout/fragment_empty_0", R.layout.fragment_empty);
      sKeys.put("layout/fragment_hearing_0", R.layout.fragment_hearing);
      sKeys.put("layout-sw600dp/fragment_hearing_0", R.layout.fragment_hearing);
      sKeys.put("layout/fragment_holographic_0", R.layout.fragment_holographic);
      sKeys.put("layout-sw600dp/fragment_holographic_0", R.layout.fragment_holographic);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout-sw600dp/fragment_intrudes_0", R.layout.fragment_intrudes);
      sKeys.put("layout/fragment_intrudes_0", R.layout.fragment_intrudes);
      sKeys.put("layout/fragment_library_item_0", R.layout.fragment_library_item);
      sKeys.put("layout-sw600dp/fragment_library_item_0", R.layout.fragment_library_item);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout-sw600dp/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_phonetic_0", R.layout.fragment_phonetic);
      sKeys.put("layout-sw600dp/fragment_phonetic_0", R.layout.fragment_phonetic);
      sKeys.put("layout/fragment_phonics_0", R.layout.fragment_phonics);
      sKeys.put("layout-sw600dp/fragment_phonics_0", R.layout.fragment_phonics);
      sKeys.put("layout/fragment_spoken_language_0", R.layout.fragment_spoken_language);
      sKeys.put("layout-sw600dp/header_holographic_0", R.layout.header_holographic);
      sKeys.put("layout/header_holographic_0", R.layout.header_holographic);
      sKeys.put("layout/header_i_speak_top_0", R.layout.header_i_speak_top);
      sKeys.put("layout-sw600dp/item_article_recently_0", R.layout.item_article_recently);
      sKeys.put("layout/item_article_recently_0", R.layout.item_article_recently);
      sKeys.put("layout/item_home_header_0", R.layout.item_home_header);
      sKeys.put("layout-sw600dp/item_home_header_0", R.layout.item_home_header);
      sKeys.put("layout-sw600dp/item_home_recommend_0", R.layout.item_home_recommend);
      sKeys.put("layout/item_home_recommend_0", R.layout.item_home_recommend);
      sKeys.put("layout/item_i_speak_details_0", R.layout.item_i_speak_details);
      sKeys.put("layout/item_i_speak_history_0", R.layout.item_i_speak_history);
      sKeys.put("layout/item_intrudes_word_explain_0", R.layout.item_intrudes_word_explain);
      sKeys.put("layout/item_level_0", R.layout.item_level);
      sKeys.put("layout/item_library_content_0", R.layout.item_library_content);
      sKeys.put("layout-sw600dp/item_library_content_0", R.layout.item_library_content);
      sKeys.put("layout-sw600dp/item_library_content_read_0", R.layout.item_library_content_read);
      sKeys.put("layout/item_library_content_read_0", R.layout.item_library_content_read);
      sKeys.put("layout-sw600dp/item_parent_video_0", R.layout.item_parent_video);
      sKeys.put("layout/item_parent_video_0", R.layout.item_parent_video);
      sKeys.put("layout/item_phonetic_0", R.layout.item_phonetic);
      sKeys.put("layout-sw600dp/item_play_time_0", R.layout.item_play_time);
      sKeys.put("layout/item_play_time_0", R.layout.item_play_time);
      sKeys.put("layout-sw600dp/item_read_achievement_unknow_word_item_0", R.layout.item_read_achievement_unknow_word_item);
      sKeys.put("layout/item_read_achievement_unknow_word_item_0", R.layout.item_read_achievement_unknow_word_item);
      sKeys.put("layout/item_spoken_language_english_word_0", R.layout.item_spoken_language_english_word);
      sKeys.put("layout-sw600dp/item_video_0", R.layout.item_video);
      sKeys.put("layout/item_video_0", R.layout.item_video);
      sKeys.put("layout/item_word_explain_0", R.layout.item_word_explain);
      sKeys.put("layout-sw600dp/item_word_explain_0", R.layout.item_word_explain);
      sKeys.put("layout/layout_calendar_0", R.layout.layout_calendar);
      sKeys.put("layout-sw600dp/layout_calendar_0", R.layout.layout_calendar);
      sKeys.put("layout/popw_holohraphic_chart_tip_0", R.layout.popw_holohraphic_chart_tip);
      sKeys.put("layout-sw600dp/popw_holohraphic_chart_tip_0", R.layout.popw_holohraphic_chart_tip);
      sKeys.put("layout-sw600dp/view_drag_font_menu_0", R.layout.view_drag_font_menu);
      // Last of the 120 entries. Any tag outside this set, including a correct layout name under
      // another folder, makes getLayoutId return 0.
      sKeys.put("layout/view_drag_font_menu_0", R.layout.view_drag_font_menu);
    }
  }
}
