/*
 * Maps this module's Android layout resources to the data binding classes that wrap their inflated
 * views, and maps view tags and variable ids back to layout ids and names. getDataBinder first
 * turns an R.layout value into a dense internal id through INTERNAL_LAYOUT_ID_LOOKUP. It then
 * sorts that id into blocks of 50 and hands it to one of three block methods, which check the root
 * view's tag and build the matching binding. getLayoutId and convertBrIdToString read two lookup
 * tables held in nested classes that are built on first use. Every table is filled once in a
 * static initializer and only read after that.
 */
package com.tv5.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ca.tv5.video.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ui.binding2.LoginBindingImpl;
import app.ui.binding2.BannerListBindingImpl;
import app.ui.binding2.HeaderBarrierBindingImpl;
import app.ui.binding2.SingleTextBindingImpl;
import app.ui.binding2.IconTitleBindingImpl;
import app.ui.binding2.DetailListBinding;
import app.ui.binding2.PortraitItemBinding;
import app.ui.binding2.CardItemBinding;
import app.ui.binding2.SimpleCardBinding;
import app.ui.binding2.ProductDetailBinding;
import app.ui.binding2.PasswordChangeBinding;
import app.ui.binding2.BannerListBinding;
import app.ui.binding2.FrameTextBinding;
import app.ui.binding2.DetailBinding;
import app.ui.binding2.TileBinding;
import app.ui.binding2.ContentListBinding;
import app.ui.binding2.PosterLayoutBinding;
import app.ui.binding2.CardItemBinding2;
import app.ui.binding2.BannerBinding2;
import app.ui.binding2.LoginBinding;
import app.ui.binding2.ChannelListBinding;
import app.ui.binding2.ItemImageTextBinding;
import app.ui.binding2.ChipGroupBinding;
import app.ui.binding2.PosterCardBinding;
import app.ui.binding2.TitleBinding;
import app.ui.binding2.LandscapePosterBinding;
import app.ui.binding2.PosterItemBinding;
import app.ui.binding2.MetaInfoBinding;
import app.ui.binding2.LoginScreenBinding;
import app.ui.binding2.ScheduleListBinding;
import app.ui.binding2.TitleTextBinding;
import app.ui.binding2.HeroBannerBinding;
import app.ui.binding2.DividedListBinding;
import app.ui.binding2.HeroBannerBinding2;
import app.ui.binding2.LandscapeProductSetBinding;
import app.ui.binding2.SectionListsBinding;
import app.ui.binding2.MetaBannerPairBinding;
import app.ui.binding2.MainNavigationBinding;
import app.ui.binding2.PasswordDialogBinding;
import app.ui.binding2.MetaInfoListBinding;
import app.ui.binding2.PosterCardBinding2;
import app.ui.binding2.InfoCardBinding;
import app.ui.binding2.DetailHeaderBinding2;
import app.ui.binding2.PosterFrameBinding;
import app.ui.binding2.PromotionalBinding;
import app.ui.binding2.EllipsizingCardBinding;
import app.ui.binding2.ImageButtonBinding;
import app.ui.binding2.PlayerDetailBinding;
import app.ui.binding2.CloseOverlayBinding;
import app.ui.binding2.ButtonBinding;
import app.ui.binding2.PosterImageBinding;
import app.ui.binding2.PosterPanelBinding;
import app.ui.binding2.PlayerControlsBinding;
import app.ui.binding2.CardBinding;
import app.ui.binding2.PagerBindingImpl;
import app.ui.binding2.TabGridBinding;
import app.ui.binding2.PlayButtonBinding;
import app.ui.binding2.ActionButtonsBinding2;
import app.ui.binding2.CrestHeaderBinding;
import app.ui.binding2.PagerTabsBinding;
import app.ui.binding2.LandscapeCardBinding;
import app.ui.binding2.ImageTextBinding;
import app.ui.binding2.MetaInfoBannerBinding;
import app.ui.binding2.RowHeaderBinding;
import app.ui.binding2.DetailCardBinding;
import app.ui.binding2.ItemActionBinding;
import app.ui.binding2.FrameBinding;
import app.ui.binding2.ButtonBinding2;
import app.ui.binding2.ToolbarBinding;
import app.ui.binding2.TitleRowBinding2;
import app.ui.binding2.MediaCardBinding;
import app.ui.binding2.MetaInfoBannerBinding2;
import app.ui.binding2.ThumbnailBinding3;
import app.ui.binding2.LandscapePosterListBinding;
import app.ui.binding2.TileTooltipBinding;
import app.ui.binding2.EllipsizingTitleBinding;
import app.ui.binding2.DialogSelectChannelBindingImpl;
import app.ui.binding2.TitleBinding2;
import app.ui.binding2.ScheduleDayBinding;
import app.ui.binding2.LandscapePosterBinding2;
import app.ui.binding2.PromotionsBinding;
import app.ui.binding2.ProgressBinding;
import app.ui.binding2.TitleListBinding;
import app.ui.binding2.PosterBinding;
import app.ui.binding2.PortraitPosterBinding;
import app.ui.binding2.ScheduleBinding;
import app.ui.binding2.RegistrationFormBinding;
import app.ui.binding2.GridContainerBinding;
import app.ui.binding2.ProgramDetailBinding;
import app.ui.binding2.LandscapeSummaryItemBinding;
import app.ui.binding2.ImageTextItemBinding2;
import app.ui.binding2.TitleSubtitleBinding;
import app.ui.binding2.ProgramDetailBinding2;
import app.ui.binding2.DetailedCardBinding;
import app.ui.binding2.PosterCardBinding3;
import app.ui.binding2.ArtworkCardBinding;
import app.ui.binding2.DetailActionsBinding;
import app.ui.binding2.TextBannerBinding;
import app.ui.binding2.ProgramDetailBinding3;
import app.ui.binding2.LandscapeSummaryBinding;
import app.ui.binding2.ChannelItemBinding;
import app.ui.binding2.AboutScreenBinding;
import app.ui.binding2.TitleItemBinding;
import app.ui.binding2.PosterCardBinding4;
import app.ui.binding2.DetailHeaderBinding3;
import app.ui.binding2.DialogActionsBindingImpl;
import app.ui.binding2.HeroBannerBindingImpl;
import app.ui.binding2.CaptionBindingImpl;
import app.ui.binding2.TileBinding2;
import app.ui.binding2.TileTooltipBinding2;
import app.ui.binding2.CloseButtonBinding2;
import app.ui.binding2.ImageHeaderBinding;
import app.ui.binding2.DetailBinding2;
import app.ui.binding2.ChannelItemBinding2;
import app.ui.binding2.LottieOverlayBinding;
import app.ui.binding2.DetailHeaderBinding4;
import app.ui.binding2.FragmentCreditsOverlayBinding;
import app.ui.binding2.FullPlayerBinding;
import app.ui.binding2.SectionListBinding;
import app.ui.binding2.PortraitItemBinding2;
import app.ui.binding2.DetailInfoBinding;
import app.ui.binding2.TitleCardBinding;
import app.ui.binding2.PosterCardBinding5;
import app.ui.binding2.ImageRowBinding;
import app.ui.binding2.ErrorBinding;
import app.ui.binding2.AdsBinding;
import app.ui.binding2.CreateAccountTeaserBinding;
import app.ui.binding2.LearningActivitiesBinding;

/**
 * Answers binding requests only for the layouts registered here; any other layout gets null or 0,
 * and collectDependencies names the other mappers that can be asked instead. Adding a layout takes
 * four matching edits: a LAYOUT_ constant, a put in the static block, a case in the block method
 * its id falls into, and every one of its tag strings in InnerLayoutIdLookup. If any of the four
 * is missing, getDataBinder and getLayoutId stop agreeing for that layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids run from 1 to 106 in alphabetical order of layout name, then 107 to 109. No
   * layout gets 0, because SparseIntArray.get returns 0 for a missing key and getDataBinder treats
   * only ids above 0 as registered. The value decides which block method handles the layout, so
   * renumbering an id across a multiple of 50 means moving its case to another method.
   */
  private static final int LAYOUT_ACTIVITYCHANNELPAGE = 1;

  private static final int LAYOUT_ACTIVITYEDITPROFILE = 2;

  private static final int LAYOUT_ACTIVITYERRORPAGE = 3;

  private static final int LAYOUT_ACTIVITYMAIN = 4;

  /**
   * Id 5 is the worked example used in getDataBinder: (5-1)/50 = 0, so its case lives in
   * bindLayouts1To50.
   */
  private static final int LAYOUT_ACTIVITYPLAYER = 5;

  private static final int LAYOUT_ACTIVITYPRODUCTPAGE = 6;

  private static final int LAYOUT_ACTIVITYTHEMEPAGE = 7;

  private static final int LAYOUT_ACTIVITYTVLOGIN = 8;

  private static final int LAYOUT_ACTIVITYTVPRIVACY = 9;

  private static final int LAYOUT_DIALOGABOUTPAGE = 10;

  private static final int LAYOUT_DIALOGAD = 11;

  private static final int LAYOUT_DIALOGDELETEACCOUNTCONFIRMATION = 12;

  private static final int LAYOUT_DIALOGEDITEMAILPROFILE = 13;

  private static final int LAYOUT_DIALOGEDITPASSWORDPROFILE = 14;

  private static final int LAYOUT_DIALOGEDITPROFILE = 15;

  private static final int LAYOUT_DIALOGFORGOTPASSWORD = 16;

  private static final int LAYOUT_DIALOGLOGIN = 17;

  private static final int LAYOUT_DIALOGMETA = 18;

  private static final int LAYOUT_DIALOGMETACONFIRMATION = 19;

  private static final int LAYOUT_DIALOGPRODUCTEXTENDEDSUMMARY = 20;

  private static final int LAYOUT_DIALOGSELECTCHANNEL = 21;

  private static final int LAYOUT_DIALOGSUBSCRIPTION = 22;

  private static final int LAYOUT_DIALOGTERMS = 23;

  private static final int LAYOUT_DIALOGTERMSREFUSALLOGOUTCONFIRMATION = 24;

  private static final int LAYOUT_FRAGMENTCREDITSOVERLAY = 25;

  private static final int LAYOUT_FRAGMENTHOME = 26;

  private static final int LAYOUT_FRAGMENTPRODUCTPAGE = 27;

  private static final int LAYOUT_FRAGMENTPROFILE = 28;

  private static final int LAYOUT_FRAGMENTSCHEDULE = 29;

  private static final int LAYOUT_FRAGMENTSEARCH = 30;

  private static final int LAYOUT_ITEMABOUTBUTTONLINK = 31;

  private static final int LAYOUT_ITEMABOUTFOOTER = 32;

  private static final int LAYOUT_ITEMABOUTHEADER = 33;

  private static final int LAYOUT_ITEMADDITIONALINFOHEADER = 34;

  private static final int LAYOUT_ITEMADDITIONALINFORMATIONCONTENT = 35;

  private static final int LAYOUT_ITEMAPPVERSION = 36;

  private static final int LAYOUT_ITEMCHANNELPAGEHEADER = 37;

  private static final int LAYOUT_ITEMCHANNELPAGEHEADERTV = 38;

  private static final int LAYOUT_ITEMCHANNELSSTRIPCONTENT = 39;

  private static final int LAYOUT_ITEMCHANNELSSTRIPCONTENTTV = 40;

  private static final int LAYOUT_ITEMFINANCIALHEADER = 41;

  private static final int LAYOUT_ITEMFINANCIALPARTNERSSPONSORSCONTENT = 42;

  private static final int LAYOUT_ITEMGRIDTILELANDSCAPE = 43;

  private static final int LAYOUT_ITEMGRIDTILEPORTRAIT = 44;

  private static final int LAYOUT_ITEMHOMEHEADER = 45;

  private static final int LAYOUT_ITEMMETAIMAGE = 46;

  private static final int LAYOUT_ITEMOTHERSEARCHRESULT = 47;

  private static final int LAYOUT_ITEMPLAYABLEPRODUCTSSTRIPCONTENT = 48;

  private static final int LAYOUT_ITEMPRIVACY = 49;

  /**
   * Id 50 is the last id of the first block: (50-1)/50 = 0, so its case is the final one in
   * bindLayouts1To50.
   */
  private static final int LAYOUT_ITEMPRODUCTHEADER = 50;

  /**
   * Id 51 opens the second block: (51-1)/50 = 1, which routes it to bindLayouts51To100.
   */
  private static final int LAYOUT_ITEMPRODUCTSETGRIDCONTENT = 51;

  private static final int LAYOUT_ITEMPRODUCTSSTRIPDESCRIPTION = 52;

  private static final int LAYOUT_ITEMPROFILE = 53;

  private static final int LAYOUT_ITEMPROFILEHEADER = 54;

  private static final int LAYOUT_ITEMPROMOTIONALBANNERCONTENT = 55;

  private static final int LAYOUT_ITEMPROMOTIONALBANNERSCONTENT = 56;

  private static final int LAYOUT_ITEMPROMOTIONALSTRIPHEADER = 57;

  private static final int LAYOUT_ITEMSCHEDULEDAY = 58;

  private static final int LAYOUT_ITEMSCHEDULEITEMCOMPACT = 59;

  private static final int LAYOUT_ITEMSCHEDULESHOWMORE = 60;

  private static final int LAYOUT_ITEMSTRIPCONTENT = 61;

  private static final int LAYOUT_ITEMSTRIPHEADER = 62;

  private static final int LAYOUT_ITEMSTRIPPROMOTIONALCONTENT = 63;

  private static final int LAYOUT_ITEMTAGSCONTENT = 64;

  private static final int LAYOUT_ITEMTHEMEPAGEHEADER = 65;

  private static final int LAYOUT_ITEMTILECHANNELLINK = 66;

  private static final int LAYOUT_ITEMTILELANDSCAPE = 67;

  private static final int LAYOUT_ITEMTILELANDSCAPEDETAILED = 68;

  private static final int LAYOUT_ITEMTILELANDSCAPESUMMARY = 69;

  private static final int LAYOUT_ITEMTILELANDSCAPESUMMARYGRID = 70;

  private static final int LAYOUT_ITEMTILELANDSCAPEVIEWED = 71;

  private static final int LAYOUT_ITEMTILEPORTRAIT = 72;

  private static final int LAYOUT_ITEMTILEPORTRAITGRID = 73;

  private static final int LAYOUT_ITEMTILEPORTRAITLARGE = 74;

  private static final int LAYOUT_ITEMTILEPRODUCTSET = 75;

  private static final int LAYOUT_ITEMTILEPRODUCTSETLIST = 76;

  private static final int LAYOUT_ITEMTILEPROMOTIONAL = 77;

  private static final int LAYOUT_ITEMTILEROUNDED = 78;

  private static final int LAYOUT_ITEMTILETOOLTIP = 79;

  private static final int LAYOUT_ITEMTILEVIEWMORELANDSCAPE = 80;

  private static final int LAYOUT_ITEMTILEVIEWMORELANDSCAPELARGE = 81;

  private static final int LAYOUT_ITEMTILEVIEWMOREPORTRAIT = 82;

  private static final int LAYOUT_ITEMTILEVIEWMOREPORTRAITLARGE = 83;

  private static final int LAYOUT_ITEMTILEVIEWMOREPORTRAITPROMOTIONALLARGE = 84;

  private static final int LAYOUT_ITEMTILEVIEWMOREPROMOTIONALLARGE = 85;

  private static final int LAYOUT_ITEMTVADDITIONALINFO = 86;

  private static final int LAYOUT_ITEMTVPROMOBANNERCONTENT = 87;

  private static final int LAYOUT_ITEMTVPROMOBANNERSCONTENT = 88;

  private static final int LAYOUT_ITEMUNSUPPORTED = 89;

  private static final int LAYOUT_LAYOUTITEMLANDSCAPESUMMARY = 90;

  private static final int LAYOUT_LAYOUTITEMPORTRAIT = 91;

  private static final int LAYOUT_LAYOUTLANDSCAPEPOSTER = 92;

  private static final int LAYOUT_LAYOUTLANDSCAPEPRODUCTSETLIST = 93;

  private static final int LAYOUT_LAYOUTLOADING = 94;

  private static final int LAYOUT_LAYOUTPLAYERERROR = 95;

  private static final int LAYOUT_LAYOUTPORTRAITPOSTER = 96;

  private static final int LAYOUT_LAYOUTPROMOTIONALPOSTER = 97;

  private static final int LAYOUT_METAINFOBANNERS = 98;

  private static final int LAYOUT_PRODUCTBANNERTVFAVBUTTON = 99;

  /**
   * Id 100 is the last id of the second block: (100-1)/50 = 1, while 101 would give 2.
   */
  private static final int LAYOUT_PRODUCTBANNERTVPLAYBUTTON = 100;

  /**
   * Id 101 opens the third block: (101-1)/50 = 2, so this id and every id after it up to 150 go to
   * bindLayouts101To106.
   */
  private static final int LAYOUT_PRODUCTBANNERTVSEASONSBUTTON = 101;

  private static final int LAYOUT_SCHEDULEPROMOTIONBANNER = 102;

  private static final int LAYOUT_SCHEDULEPROMOTIONTILE = 103;

  private static final int LAYOUT_TVITEMPRODUCTHEADER = 104;

  private static final int LAYOUT_TVLAYOUTPLAYERERROR = 105;

  private static final int LAYOUT_VIEWINLINEINFOBANNER = 106;

  /**
   * The page blocks' layouts added after the first 106 follow them, out of alphabetical order; 109
   * is the highest id and still lands in the third block, since (109-1)/50 = 2.
   */
  private static final int LAYOUT_ITEMADSCONTENT = 107;

  /**
   * (108-1)/50 = 2, the same block as 107 and 109, so all three ids added after the alphabetical
   * run share one method.
   */
  private static final int LAYOUT_ITEMCREATEACCOUNTTEASERCONTENT = 108;

  private static final int LAYOUT_ITEMLEARNINGACTIVITIESCONTENT = 109;

  /**
   * Keyed by R.layout value, valued by internal id 1 to 109. The capacity of 106 is the number of
   * the first layouts; the array grows for the three page blocks' layouts put after them.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(106);

  static {
    // Keys are R.layout values, which differ from one layout to the next, so no put overwrites
    // another. SparseIntArray keeps its keys sorted, so the order of these calls has no effect on
    // lookups. A layout left out of this block makes getDataBinder return null for it, even if a
    // block method has a case for its id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_channel_page, LAYOUT_ACTIVITYCHANNELPAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_profile, LAYOUT_ACTIVITYEDITPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_error_page, LAYOUT_ACTIVITYERRORPAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_player, LAYOUT_ACTIVITYPLAYER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_page, LAYOUT_ACTIVITYPRODUCTPAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_theme_page, LAYOUT_ACTIVITYTHEMEPAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tv_login, LAYOUT_ACTIVITYTVLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tv_privacy, LAYOUT_ACTIVITYTVPRIVACY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_about_page, LAYOUT_DIALOGABOUTPAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ad, LAYOUT_DIALOGAD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_delete_account_confirmation, LAYOUT_DIALOGDELETEACCOUNTCONFIRMATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_edit_email_profile, LAYOUT_DIALOGEDITEMAILPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_edit_password_profile, LAYOUT_DIALOGEDITPASSWORDPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_edit_profile, LAYOUT_DIALOGEDITPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_forgot_password, LAYOUT_DIALOGFORGOTPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_login, LAYOUT_DIALOGLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_meta, LAYOUT_DIALOGMETA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_meta_confirmation, LAYOUT_DIALOGMETACONFIRMATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_product_extended_summary, LAYOUT_DIALOGPRODUCTEXTENDEDSUMMARY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_channel, LAYOUT_DIALOGSELECTCHANNEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_subscription, LAYOUT_DIALOGSUBSCRIPTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_terms, LAYOUT_DIALOGTERMS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_terms_refusal_logout_confirmation, LAYOUT_DIALOGTERMSREFUSALLOGOUTCONFIRMATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_credits_overlay, LAYOUT_FRAGMENTCREDITSOVERLAY);
        // fragment_home becomes id 26, and (26-1)/50 = 0 sends it to the first block. Like every
        // entry, the value stored is the constant, never the R.layout value itself.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_page, LAYOUT_FRAGMENTPRODUCTPAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_schedule, LAYOUT_FRAGMENTSCHEDULE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_about_button_link, LAYOUT_ITEMABOUTBUTTONLINK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_about_footer, LAYOUT_ITEMABOUTFOOTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_about_header, LAYOUT_ITEMABOUTHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_additional_info_header, LAYOUT_ITEMADDITIONALINFOHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_additional_information_content, LAYOUT_ITEMADDITIONALINFORMATIONCONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_app_version, LAYOUT_ITEMAPPVERSION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_channel_page_header, LAYOUT_ITEMCHANNELPAGEHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_channel_page_header_tv, LAYOUT_ITEMCHANNELPAGEHEADERTV);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_channels_strip_content, LAYOUT_ITEMCHANNELSSTRIPCONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_channels_strip_content_tv, LAYOUT_ITEMCHANNELSSTRIPCONTENTTV);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_financial_header, LAYOUT_ITEMFINANCIALHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_financial_partners_sponsors_content, LAYOUT_ITEMFINANCIALPARTNERSSPONSORSCONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_grid_tile_landscape, LAYOUT_ITEMGRIDTILELANDSCAPE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_grid_tile_portrait, LAYOUT_ITEMGRIDTILEPORTRAIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_header, LAYOUT_ITEMHOMEHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_meta_image, LAYOUT_ITEMMETAIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_other_search_result, LAYOUT_ITEMOTHERSEARCHRESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_playable_products_strip_content, LAYOUT_ITEMPLAYABLEPRODUCTSSTRIPCONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_privacy, LAYOUT_ITEMPRIVACY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_header, LAYOUT_ITEMPRODUCTHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_set_grid_content, LAYOUT_ITEMPRODUCTSETGRIDCONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_products_strip_description, LAYOUT_ITEMPRODUCTSSTRIPDESCRIPTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_profile, LAYOUT_ITEMPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_profile_header, LAYOUT_ITEMPROFILEHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_promotional_banner_content, LAYOUT_ITEMPROMOTIONALBANNERCONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_promotional_banners_content, LAYOUT_ITEMPROMOTIONALBANNERSCONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_promotional_strip_header, LAYOUT_ITEMPROMOTIONALSTRIPHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_schedule_day, LAYOUT_ITEMSCHEDULEDAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_schedule_item_compact, LAYOUT_ITEMSCHEDULEITEMCOMPACT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_schedule_show_more, LAYOUT_ITEMSCHEDULESHOWMORE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_strip_content, LAYOUT_ITEMSTRIPCONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_strip_header, LAYOUT_ITEMSTRIPHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_strip_promotional_content, LAYOUT_ITEMSTRIPPROMOTIONALCONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tags_content, LAYOUT_ITEMTAGSCONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_theme_page_header, LAYOUT_ITEMTHEMEPAGEHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tile_channel_link, LAYOUT_ITEMTILECHANNELLINK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tile_landscape, LAYOUT_ITEMTILELANDSCAPE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tile_landscape_detailed, LAYOUT_ITEMTILELANDSCAPEDETAILED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tile_landscape_summary, LAYOUT_ITEMTILELANDSCAPESUMMARY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tile_landscape_summary_grid, LAYOUT_ITEMTILELANDSCAPESUMMARYGRID);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tile_landscape_viewed, LAYOUT_ITEMTILELANDSCAPEVIEWED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tile_portrait, LAYOUT_ITEMTILEPORTRAIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tile_portrait_grid, LAYOUT_ITEMTILEPORTRAITGRID);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tile_portrait_large, LAYOUT_ITEMTILEPORTRAITLARGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tile_product_set, LAYOUT_ITEMTILEPRODUCTSET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tile_product_set_list, LAYOUT_ITEMTILEPRODUCTSETLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tile_promotional, LAYOUT_ITEMTILEPROMOTIONAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tile_rounded, LAYOUT_ITEMTILEROUNDED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tile_tooltip, LAYOUT_ITEMTILETOOLTIP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tile_view_more_landscape, LAYOUT_ITEMTILEVIEWMORELANDSCAPE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tile_view_more_landscape_large, LAYOUT_ITEMTILEVIEWMORELANDSCAPELARGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tile_view_more_portrait, LAYOUT_ITEMTILEVIEWMOREPORTRAIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tile_view_more_portrait_large, LAYOUT_ITEMTILEVIEWMOREPORTRAITLARGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tile_view_more_portrait_promotional_large, LAYOUT_ITEMTILEVIEWMOREPORTRAITPROMOTIONALLARGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tile_view_more_promotional_large, LAYOUT_ITEMTILEVIEWMOREPROMOTIONALLARGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tv_additional_info, LAYOUT_ITEMTVADDITIONALINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tv_promo_banner_content, LAYOUT_ITEMTVPROMOBANNERCONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tv_promo_banners_content, LAYOUT_ITEMTVPROMOBANNERSCONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_unsupported, LAYOUT_ITEMUNSUPPORTED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_landscape_summary, LAYOUT_LAYOUTITEMLANDSCAPESUMMARY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_portrait, LAYOUT_LAYOUTITEMPORTRAIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_landscape_poster, LAYOUT_LAYOUTLANDSCAPEPOSTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_landscape_product_set_list, LAYOUT_LAYOUTLANDSCAPEPRODUCTSETLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_loading, LAYOUT_LAYOUTLOADING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_player_error, LAYOUT_LAYOUTPLAYERERROR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_portrait_poster, LAYOUT_LAYOUTPORTRAITPOSTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_promotional_poster, LAYOUT_LAYOUTPROMOTIONALPOSTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.meta_info_banners, LAYOUT_METAINFOBANNERS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_banner_tv_fav_button, LAYOUT_PRODUCTBANNERTVFAVBUTTON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_banner_tv_play_button, LAYOUT_PRODUCTBANNERTVPLAYBUTTON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_banner_tv_seasons_button, LAYOUT_PRODUCTBANNERTVSEASONSBUTTON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_promotion_banner, LAYOUT_SCHEDULEPROMOTIONBANNER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_promotion_tile, LAYOUT_SCHEDULEPROMOTIONTILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tv_item_product_header, LAYOUT_TVITEMPRODUCTHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tv_layout_player_error, LAYOUT_TVLAYOUTPLAYERERROR);
        // This is the last entry of the alphabetical run, id 106: (106-1)/50 = 2, the same block
        // as the three entries below.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_inline_info_banner, LAYOUT_VIEWINLINEINFOBANNER);
        // These three puts for ids 107 to 109 must match the three final cases of
        // bindLayouts101To106. A put without a matching case would let its id fall through to that
        // method's final null.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ads_content, LAYOUT_ITEMADSCONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_create_account_teaser_content, LAYOUT_ITEMCREATEACCOUNTTEASERCONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_learning_activities_content, LAYOUT_ITEMLEARNINGACTIVITIESCONTENT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added below. A new list is built on each call, so
    // changing the returned list does not affect later calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The androidx base-adapters mapper is listed so that lookups this class answers with null or
    // 0 can be passed on to it.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // This is a second dependency mapper from another package; layouts it registers are answered
    // there, not by the tables in this class.
    result.add(new com.dralanor.trikot.viewmodels.android.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for any R.layout value not put in the static block. For
    // example, R.layout.activity_player gives 5, and an unregistered layout gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // An unregistered layout skips the tag check entirely and reaches the null at the end, so it
    // never throws here.
    if(localizedLayoutId > 0) {
      // Only the root view's tag is read. It names the layout folder and file, such as
      // layout-land/activity_player_0, and the block methods compare it against these exact
      // strings to pick the folder variant.
      final Object tag = view.getTag();
      if(tag == null) {
        // A registered layout whose root has no tag cannot be matched to a variant, so this throws
        // instead of returning null. Unregistered layouts never reach this check.
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are handled in blocks of 50 per binding method.
      int catIndex = (localizedLayoutId - 1) / 50;
      // Three cases cover ids 1 to 150. An id of 151 or more would give catIndex 3, match no case,
      // and end at the null below; today the highest id is 109.
      switch(catIndex) {
        case 0: {
          // Ids 1 to 50 go here, e.g. activity_player with id 5: (5-1)/50 = 0.
          return bindLayouts1To50(bindingComponent, view, localizedLayoutId, tag);
        }
        case 1: {
          // Ids 51 to 100 go here, e.g. item_tile_portrait with id 72: (72-1)/50 = 1.
          return bindLayouts51To100(bindingComponent, view, localizedLayoutId, tag);
        }
        case 2: {
          // Ids from 101 upward go here, e.g. item_ads_content with id 107: (107-1)/50 = 2.
          return bindLayouts101To106(bindingComponent, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached only when the layout is not registered. Every registered id from 1 to 109 has a case
    // that either returns a binding or throws inside its block method.
    return null;
  }

  private final ViewDataBinding bindLayouts1To50(DataBindingComponent bindingComponent, View view,
      int internalLayoutId, Object tag) {
    // Receives an id that getDataBinder has already placed in 1 to 50, together with a tag it has
    // checked is non-null. Each case accepts only the exact tag strings it lists and otherwise
    // throws an IllegalArgumentException that names the layout and the tag received. equals is
    // called on the string literal, so a tag that is not a String simply fails to match and lands
    // on the throw.
    switch(internalLayoutId) {
      // Id 1. Every case in this method has the same shape: test the root tag against each
      // accepted string, build the binding from the component and view, or throw. A layout with a
      // single variant accepts only its layout/..._0 tag.
      case  LAYOUT_ACTIVITYCHANNELPAGE: {
        if ("layout/activity_channel_page_0".equals(tag)) {
          return new ProductDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_channel_page is invalid. Received: " + tag);
      }
      // Id 2. The exception text includes the tag received, so the message shows whether a view
      // from the wrong folder or from a different layout reached this case.
      case  LAYOUT_ACTIVITYEDITPROFILE: {
        if ("layout/activity_edit_profile_0".equals(tag)) {
          return new BannerBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_profile is invalid. Received: " + tag);
      }
      // Id 3. A tag from a folder this case does not list, such as a landscape copy, throws
      // instead of falling back to the default binding.
      case  LAYOUT_ACTIVITYERRORPAGE: {
        if ("layout/activity_error_page_0".equals(tag)) {
          return new MetaInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_error_page is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new MainNavigationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      // Id 5 has two variants. The default-folder tag yields PlayerDetailBinding and the
      // layout-land tag, for the landscape orientation folder, yields PlayerControlsBinding.
      // getLayoutId maps both tags back to R.layout.activity_player.
      case  LAYOUT_ACTIVITYPLAYER: {
        if ("layout/activity_player_0".equals(tag)) {
          return new PlayerDetailBinding(bindingComponent, view);
        }
        // This test runs only after the default-folder test fails. Equality is exact, so swapping
        // the order of the two tests would not change which branch matches a given tag.
        if ("layout-land/activity_player_0".equals(tag)) {
          return new PlayerControlsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_player is invalid. Received: " + tag);
      }
      // Id 6. The view is handed to the binding constructor as it is; this mapper keeps no
      // reference to the view or to the binding it returns.
      case  LAYOUT_ACTIVITYPRODUCTPAGE: {
        if ("layout/activity_product_page_0".equals(tag)) {
          return new MetaInfoBannerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_product_page is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTHEMEPAGE: {
        if ("layout/activity_theme_page_0".equals(tag)) {
          return new MetaInfoBannerBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_theme_page is invalid. Received: " + tag);
      }
      // Id 8. Although the layout name contains tv, its only variant is in the default folder, so
      // layout/ is the accepted prefix, not layout-television/.
      case  LAYOUT_ACTIVITYTVLOGIN: {
        if ("layout/activity_tv_login_0".equals(tag)) {
          return new ProgressBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_tv_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTVPRIVACY: {
        if ("layout/activity_tv_privacy_0".equals(tag)) {
          return new TitleSubtitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_tv_privacy is invalid. Received: " + tag);
      }
      // Id 10 is the first of the dialog_ layouts, ids 10 to 24, numbered alphabetically like all
      // ids up to 106.
      case  LAYOUT_DIALOGABOUTPAGE: {
        if ("layout/dialog_about_page_0".equals(tag)) {
          return new AboutScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_about_page is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGAD: {
        if ("layout/dialog_ad_0".equals(tag)) {
          return new CloseButtonBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_ad is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDELETEACCOUNTCONFIRMATION: {
        if ("layout/dialog_delete_account_confirmation_0".equals(tag)) {
          return new DetailInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_delete_account_confirmation is invalid. Received: " + tag);
      }
      // Id 13. Only this branch decides which class wraps the view for this layout, so changing
      // that class means editing this constructor call.
      case  LAYOUT_DIALOGEDITEMAILPROFILE: {
        if ("layout/dialog_edit_email_profile_0".equals(tag)) {
          return new LoginBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_edit_email_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGEDITPASSWORDPROFILE: {
        if ("layout/dialog_edit_password_profile_0".equals(tag)) {
          return new PasswordChangeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_edit_password_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGEDITPROFILE: {
        if ("layout/dialog_edit_profile_0".equals(tag)) {
          return new LoginBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_edit_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFORGOTPASSWORD: {
        if ("layout/dialog_forgot_password_0".equals(tag)) {
          return new LoginScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_forgot_password is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLOGIN: {
        if ("layout/dialog_login_0".equals(tag)) {
          return new PasswordDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_login is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMETA: {
        if ("layout/dialog_meta_0".equals(tag)) {
          return new CloseOverlayBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_meta is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMETACONFIRMATION: {
        if ("layout/dialog_meta_confirmation_0".equals(tag)) {
          return new ActionButtonsBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_meta_confirmation is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPRODUCTEXTENDEDSUMMARY: {
        if ("layout/dialog_product_extended_summary_0".equals(tag)) {
          return new ToolbarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_product_extended_summary is invalid. Received: " + tag);
      }
      // Id 21. A new binding instance is built on every call, even for the same view, because this
      // mapper caches nothing.
      case  LAYOUT_DIALOGSELECTCHANNEL: {
        if ("layout/dialog_select_channel_0".equals(tag)) {
          return new DialogSelectChannelBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select_channel is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSUBSCRIPTION: {
        if ("layout/dialog_subscription_0".equals(tag)) {
          return new RegistrationFormBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_subscription is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTERMS: {
        if ("layout/dialog_terms_0".equals(tag)) {
          return new DetailActionsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_terms is invalid. Received: " + tag);
      }
      // Id 24 is the last dialog_ layout; ids 25 to 30 belong to the fragment_ layouts that
      // follow.
      case  LAYOUT_DIALOGTERMSREFUSALLOGOUTCONFIRMATION: {
        if ("layout/dialog_terms_refusal_logout_confirmation_0".equals(tag)) {
          return new DialogActionsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_terms_refusal_logout_confirmation is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCREDITSOVERLAY: {
        if ("layout/fragment_credits_overlay_0".equals(tag)) {
          return new FragmentCreditsOverlayBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_credits_overlay is invalid. Received: " + tag);
      }
      // Id 26: (26-1)/50 = 0 keeps this layout in the first block.
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new BannerListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRODUCTPAGE: {
        if ("layout/fragment_product_page_0".equals(tag)) {
          return new BannerListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_page is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILE: {
        if ("layout/fragment_profile_0".equals(tag)) {
          return new ChannelListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSCHEDULE: {
        if ("layout/fragment_schedule_0".equals(tag)) {
          return new ScheduleListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_schedule is invalid. Received: " + tag);
      }
      // Id 30 is the last fragment_ layout. The item_ layouts begin at 31 and continue across the
      // first and second blocks, up to id 89.
      case  LAYOUT_FRAGMENTSEARCH: {
        if ("layout/fragment_search_0".equals(tag)) {
          return new MetaInfoListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMABOUTBUTTONLINK: {
        if ("layout/item_about_button_link_0".equals(tag)) {
          return new ButtonBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_about_button_link is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMABOUTFOOTER: {
        if ("layout/item_about_footer_0".equals(tag)) {
          return new CrestHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_about_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMABOUTHEADER: {
        if ("layout/item_about_header_0".equals(tag)) {
          return new TitleRowBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_about_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADDITIONALINFOHEADER: {
        if ("layout/item_additional_info_header_0".equals(tag)) {
          return new TitleBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_additional_info_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADDITIONALINFORMATIONCONTENT: {
        if ("layout/item_additional_information_content_0".equals(tag)) {
          return new GridContainerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_additional_information_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAPPVERSION: {
        if ("layout/item_app_version_0".equals(tag)) {
          return new TextBannerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_app_version is invalid. Received: " + tag);
      }
      // Id 37 has a default variant and a layout-sw600dp variant (smallest screen width at least
      // 600dp), and each is bound by its own class. getLayoutId maps both tags to
      // R.layout.item_channel_page_header.
      case  LAYOUT_ITEMCHANNELPAGEHEADER: {
        if ("layout/item_channel_page_header_0".equals(tag)) {
          return new HeroBannerBindingImpl(bindingComponent, view);
        }
        // The two tags differ only in their folder prefix, so at most one of these two tests can
        // succeed for a given view.
        if ("layout-sw600dp/item_channel_page_header_0".equals(tag)) {
          return new ImageHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_channel_page_header is invalid. Received: " + tag);
      }
      // Id 38. Despite the _tv suffix in its name, its only accepted tag is in the default folder,
      // unlike the layout-television tags accepted for ids 43 and 44.
      case  LAYOUT_ITEMCHANNELPAGEHEADERTV: {
        if ("layout/item_channel_page_header_tv_0".equals(tag)) {
          return new TitleCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_channel_page_header_tv is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHANNELSSTRIPCONTENT: {
        if ("layout/item_channels_strip_content_0".equals(tag)) {
          return new DetailListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_channels_strip_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHANNELSSTRIPCONTENTTV: {
        if ("layout/item_channels_strip_content_tv_0".equals(tag)) {
          return new ContentListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_channels_strip_content_tv is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFINANCIALHEADER: {
        if ("layout/item_financial_header_0".equals(tag)) {
          return new TitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_financial_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFINANCIALPARTNERSSPONSORSCONTENT: {
        if ("layout/item_financial_partners_sponsors_content_0".equals(tag)) {
          return new DividedListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_financial_partners_sponsors_content is invalid. Received: " + tag);
      }
      // Id 43 exists only in the layout-television folder (the television UI mode), so its only
      // accepted tag carries that prefix. A view tagged layout/item_grid_tile_landscape_0 would
      // throw here, and getLayoutId would return 0 for that string.
      case  LAYOUT_ITEMGRIDTILELANDSCAPE: {
        if ("layout-television/item_grid_tile_landscape_0".equals(tag)) {
          return new InfoCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_grid_tile_landscape is invalid. Received: " + tag);
      }
      // Id 44 is also television-only and follows the same rule as id 43: any tag without the
      // layout-television prefix throws.
      case  LAYOUT_ITEMGRIDTILEPORTRAIT: {
        if ("layout-television/item_grid_tile_portrait_0".equals(tag)) {
          return new CardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_grid_tile_portrait is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEHEADER: {
        if ("layout/item_home_header_0".equals(tag)) {
          return new RowHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_home_header is invalid. Received: " + tag);
      }
      // Id 46. Like the other single-variant cases, a tag that only differs in its suffix number,
      // such as _1 instead of _0, fails the exact match and throws.
      case  LAYOUT_ITEMMETAIMAGE: {
        if ("layout/item_meta_image_0".equals(tag)) {
          return new ThumbnailBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_meta_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOTHERSEARCHRESULT: {
        if ("layout/item_other_search_result_0".equals(tag)) {
          return new TitleListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_other_search_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPLAYABLEPRODUCTSSTRIPCONTENT: {
        if ("layout/item_playable_products_strip_content_0".equals(tag)) {
          return new ProgramDetailBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_playable_products_strip_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRIVACY: {
        if ("layout/item_privacy_0".equals(tag)) {
          return new TitleItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_privacy is invalid. Received: " + tag);
      }
      // Id 50 is the last in this block: (50-1)/50 = 0. The layout-sw600dp tag is tested before
      // the default one, but because equality is exact, either order gives the same result.
      case  LAYOUT_ITEMPRODUCTHEADER: {
        if ("layout-sw600dp/item_product_header_0".equals(tag)) {
          return new FullPlayerBinding(bindingComponent, view);
        }
        if ("layout/item_product_header_0".equals(tag)) {
          return new DetailBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_product_header is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside 1 to 50, which getDataBinder never sends to this method.
    return null;
  }

  private final ViewDataBinding bindLayouts51To100(DataBindingComponent bindingComponent, View view,
      int internalLayoutId, Object tag) {
    // Handles ids 51 to 100 under the same tag rules. getDataBinder calls it when (id-1)/50 is 1.
    switch(internalLayoutId) {
      // Id 51: (51-1)/50 = 1, the first id routed to this method.
      case  LAYOUT_ITEMPRODUCTSETGRIDCONTENT: {
        if ("layout/item_product_set_grid_content_0".equals(tag)) {
          return new HeaderBarrierBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_product_set_grid_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRODUCTSSTRIPDESCRIPTION: {
        if ("layout/item_products_strip_description_0".equals(tag)) {
          return new FrameTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_products_strip_description is invalid. Received: " + tag);
      }
      // Id 53. A single default-folder tag is accepted; views from any other folder copy of this
      // layout throw.
      case  LAYOUT_ITEMPROFILE: {
        if ("layout/item_profile_0".equals(tag)) {
          return new ItemImageTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPROFILEHEADER: {
        if ("layout/item_profile_header_0".equals(tag)) {
          return new TitleTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_profile_header is invalid. Received: " + tag);
      }
      // Id 55 has sw600dp and default variants bound by different classes. Code using the result
      // must therefore not assume one binding class for this layout, even though getLayoutId maps
      // both tags to the same R.layout value.
      case  LAYOUT_ITEMPROMOTIONALBANNERCONTENT: {
        if ("layout-sw600dp/item_promotional_banner_content_0".equals(tag)) {
          return new DetailHeaderBinding2(bindingComponent, view);
        }
        if ("layout/item_promotional_banner_content_0".equals(tag)) {
          return new PosterCardBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_promotional_banner_content is invalid. Received: " + tag);
      }
      // Id 56 follows the same pattern as id 55, with its own pair of binding classes for the
      // sw600dp and default folders.
      case  LAYOUT_ITEMPROMOTIONALBANNERSCONTENT: {
        if ("layout-sw600dp/item_promotional_banners_content_0".equals(tag)) {
          return new PagerTabsBinding(bindingComponent, view);
        }
        if ("layout/item_promotional_banners_content_0".equals(tag)) {
          return new PagerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_promotional_banners_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPROMOTIONALSTRIPHEADER: {
        if ("layout/item_promotional_strip_header_0".equals(tag)) {
          return new MediaCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_promotional_strip_header is invalid. Received: " + tag);
      }
      // Id 58. The thrown message names item_schedule_day, which helps tell it apart from the
      // similarly named item_schedule_item_compact at id 59.
      case  LAYOUT_ITEMSCHEDULEDAY: {
        if ("layout/item_schedule_day_0".equals(tag)) {
          return new ScheduleDayBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_schedule_day is invalid. Received: " + tag);
      }
      // Id 59 is the only layout with three variants: layout-sw600dp, layout-sw600dp-land and
      // default. For example, a tag of layout-sw600dp-land/item_schedule_item_compact_0 fails the
      // first test and yields ProgramDetailBinding3 from the second.
      case  LAYOUT_ITEMSCHEDULEITEMCOMPACT: {
        if ("layout-sw600dp/item_schedule_item_compact_0".equals(tag)) {
          return new DetailedCardBinding(bindingComponent, view);
        }
        // Exact equality keeps the layout-sw600dp-land tag from being caught by the plain
        // layout-sw600dp test above it, even though one folder name starts with the other.
        if ("layout-sw600dp-land/item_schedule_item_compact_0".equals(tag)) {
          return new ProgramDetailBinding3(bindingComponent, view);
        }
        if ("layout/item_schedule_item_compact_0".equals(tag)) {
          return new ProgramDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_schedule_item_compact is invalid. Received: " + tag);
      }
      // Id 60, the last of the three item_schedule_ layouts, which occupy ids 58 to 60.
      case  LAYOUT_ITEMSCHEDULESHOWMORE: {
        if ("layout/item_schedule_show_more_0".equals(tag)) {
          return new CaptionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_schedule_show_more is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTRIPCONTENT: {
        if ("layout/item_strip_content_0".equals(tag)) {
          return new SectionListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_strip_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTRIPHEADER: {
        if ("layout/item_strip_header_0".equals(tag)) {
          return new SingleTextBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_strip_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTRIPPROMOTIONALCONTENT: {
        if ("layout/item_strip_promotional_content_0".equals(tag)) {
          return new DetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_strip_promotional_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTAGSCONTENT: {
        if ("layout/item_tags_content_0".equals(tag)) {
          return new ChipGroupBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_tags_content is invalid. Received: " + tag);
      }
      // Id 65 has sw600dp and default variants. The sw600dp tag is tested first, though exact
      // matching makes the order irrelevant.
      case  LAYOUT_ITEMTHEMEPAGEHEADER: {
        if ("layout-sw600dp/item_theme_page_header_0".equals(tag)) {
          return new HeroBannerBinding2(bindingComponent, view);
        }
        if ("layout/item_theme_page_header_0".equals(tag)) {
          return new HeroBannerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_theme_page_header is invalid. Received: " + tag);
      }
      // Id 66 pairs the default folder with layout-television. Here the default tag is tested
      // first, the reverse of id 72; the order has no effect on the result.
      case  LAYOUT_ITEMTILECHANNELLINK: {
        if ("layout/item_tile_channel_link_0".equals(tag)) {
          return new PosterFrameBinding(bindingComponent, view);
        }
        if ("layout-television/item_tile_channel_link_0".equals(tag)) {
          return new PosterImageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_tile_channel_link is invalid. Received: " + tag);
      }
      // Id 67 has default and television variants, each built into a different binding class, so
      // the class of the result depends on which folder the view was inflated from.
      case  LAYOUT_ITEMTILELANDSCAPE: {
        if ("layout/item_tile_landscape_0".equals(tag)) {
          return new LandscapeCardBinding(bindingComponent, view);
        }
        if ("layout-television/item_tile_landscape_0".equals(tag)) {
          return new DetailCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_tile_landscape is invalid. Received: " + tag);
      }
      // Id 68 has default and sw600dp variants. getLayoutId maps both tags to
      // R.layout.item_tile_landscape_detailed.
      case  LAYOUT_ITEMTILELANDSCAPEDETAILED: {
        if ("layout/item_tile_landscape_detailed_0".equals(tag)) {
          return new LandscapePosterListBinding(bindingComponent, view);
        }
        if ("layout-sw600dp/item_tile_landscape_detailed_0".equals(tag)) {
          return new LandscapePosterBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_tile_landscape_detailed is invalid. Received: " + tag);
      }
      // Id 69. Its name is close to id 70 (the _grid variant), but each has its own R.layout value
      // and internal id, so they are never confused in the lookups.
      case  LAYOUT_ITEMTILELANDSCAPESUMMARY: {
        if ("layout/item_tile_landscape_summary_0".equals(tag)) {
          return new LandscapeSummaryItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_tile_landscape_summary is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTILELANDSCAPESUMMARYGRID: {
        if ("layout/item_tile_landscape_summary_grid_0".equals(tag)) {
          return new LandscapeSummaryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_tile_landscape_summary_grid is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTILELANDSCAPEVIEWED: {
        if ("layout/item_tile_landscape_viewed_0".equals(tag)) {
          return new TileBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_tile_landscape_viewed is invalid. Received: " + tag);
      }
      // Id 72, the example routed from getDataBinder: (72-1)/50 = 1. The television tag is tested
      // first, then the default one.
      case  LAYOUT_ITEMTILEPORTRAIT: {
        if ("layout-television/item_tile_portrait_0".equals(tag)) {
          return new PosterCardBinding5(bindingComponent, view);
        }
        if ("layout/item_tile_portrait_0".equals(tag)) {
          return new PortraitItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_tile_portrait is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTILEPORTRAITGRID: {
        if ("layout/item_tile_portrait_grid_0".equals(tag)) {
          return new PortraitItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_tile_portrait_grid is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTILEPORTRAITLARGE: {
        if ("layout/item_tile_portrait_large_0".equals(tag)) {
          return new PosterLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_tile_portrait_large is invalid. Received: " + tag);
      }
      // Id 75. Only its default-folder tag is accepted, unlike the television and default pairs
      // around it.
      case  LAYOUT_ITEMTILEPRODUCTSET: {
        if ("layout/item_tile_product_set_0".equals(tag)) {
          return new LandscapePosterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_tile_product_set is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTILEPRODUCTSETLIST: {
        if ("layout/item_tile_product_set_list_0".equals(tag)) {
          return new LandscapeProductSetBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_tile_product_set_list is invalid. Received: " + tag);
      }
      // Id 77. A view from either folder gets a different binding class; an unlisted folder
      // throws.
      case  LAYOUT_ITEMTILEPROMOTIONAL: {
        if ("layout-television/item_tile_promotional_0".equals(tag)) {
          return new PosterPanelBinding(bindingComponent, view);
        }
        if ("layout/item_tile_promotional_0".equals(tag)) {
          return new PromotionalBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_tile_promotional is invalid. Received: " + tag);
      }
      // Id 78 has television and default variants, with the television tag tested first.
      case  LAYOUT_ITEMTILEROUNDED: {
        if ("layout-television/item_tile_rounded_0".equals(tag)) {
          return new ItemActionBinding(bindingComponent, view);
        }
        if ("layout/item_tile_rounded_0".equals(tag)) {
          return new ImageTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_tile_rounded is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTILETOOLTIP: {
        if ("layout/item_tile_tooltip_0".equals(tag)) {
          return new TileTooltipBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_tile_tooltip is invalid. Received: " + tag);
      }
      // Id 80 has television and default variants. Its large sibling at id 81 accepts only the
      // default folder.
      case  LAYOUT_ITEMTILEVIEWMORELANDSCAPE: {
        if ("layout-television/item_tile_view_more_landscape_0".equals(tag)) {
          return new ImageTextItemBinding2(bindingComponent, view);
        }
        if ("layout/item_tile_view_more_landscape_0".equals(tag)) {
          return new PosterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_tile_view_more_landscape is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTILEVIEWMORELANDSCAPELARGE: {
        if ("layout/item_tile_view_more_landscape_large_0".equals(tag)) {
          return new ChannelItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_tile_view_more_landscape_large is invalid. Received: " + tag);
      }
      // Id 82 has default and television variants, with the default tag tested first.
      case  LAYOUT_ITEMTILEVIEWMOREPORTRAIT: {
        if ("layout/item_tile_view_more_portrait_0".equals(tag)) {
          return new TileTooltipBinding2(bindingComponent, view);
        }
        if ("layout-television/item_tile_view_more_portrait_0".equals(tag)) {
          return new ChannelItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_tile_view_more_portrait is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTILEVIEWMOREPORTRAITLARGE: {
        if ("layout/item_tile_view_more_portrait_large_0".equals(tag)) {
          return new ImageRowBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_tile_view_more_portrait_large is invalid. Received: " + tag);
      }
      // Id 84 has default and television variants. getLayoutId maps both tags to
      // R.layout.item_tile_view_more_portrait_promotional_large.
      case  LAYOUT_ITEMTILEVIEWMOREPORTRAITPROMOTIONALLARGE: {
        if ("layout/item_tile_view_more_portrait_promotional_large_0".equals(tag)) {
          return new CardItemBinding(bindingComponent, view);
        }
        if ("layout-television/item_tile_view_more_portrait_promotional_large_0".equals(tag)) {
          return new TileBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_tile_view_more_portrait_promotional_large is invalid. Received: " + tag);
      }
      // Id 85 has default and television variants, each with its own binding class.
      case  LAYOUT_ITEMTILEVIEWMOREPROMOTIONALLARGE: {
        if ("layout/item_tile_view_more_promotional_large_0".equals(tag)) {
          return new PosterCardBinding(bindingComponent, view);
        }
        if ("layout-television/item_tile_view_more_promotional_large_0".equals(tag)) {
          return new PosterItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_tile_view_more_promotional_large is invalid. Received: " + tag);
      }
      // Id 86 is television-only, so the plain layout/ tag is not accepted and throws.
      case  LAYOUT_ITEMTVADDITIONALINFO: {
        if ("layout-television/item_tv_additional_info_0".equals(tag)) {
          return new SectionListsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_tv_additional_info is invalid. Received: " + tag);
      }
      // Id 87 is also television-only; getLayoutId knows only this prefixed tag for it.
      case  LAYOUT_ITEMTVPROMOBANNERCONTENT: {
        if ("layout-television/item_tv_promo_banner_content_0".equals(tag)) {
          return new EllipsizingCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_tv_promo_banner_content is invalid. Received: " + tag);
      }
      // Id 88 is television-only like 86 and 87, which makes ids 86 to 88 a run of layouts with no
      // default-folder variant.
      case  LAYOUT_ITEMTVPROMOBANNERSCONTENT: {
        if ("layout-television/item_tv_promo_banners_content_0".equals(tag)) {
          return new TabGridBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_tv_promo_banners_content is invalid. Received: " + tag);
      }
      // Id 89. A single default-folder tag is accepted, the same rule as the single-variant cases
      // above.
      case  LAYOUT_ITEMUNSUPPORTED: {
        if ("layout/item_unsupported_0".equals(tag)) {
          return new FrameBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_unsupported is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMLANDSCAPESUMMARY: {
        if ("layout/layout_item_landscape_summary_0".equals(tag)) {
          return new EllipsizingTitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_landscape_summary is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMPORTRAIT: {
        if ("layout/layout_item_portrait_0".equals(tag)) {
          return new PortraitPosterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_portrait is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLANDSCAPEPOSTER: {
        if ("layout/layout_landscape_poster_0".equals(tag)) {
          return new PosterCardBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_landscape_poster is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLANDSCAPEPRODUCTSETLIST: {
        if ("layout/layout_landscape_product_set_list_0".equals(tag)) {
          return new PosterCardBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_landscape_product_set_list is invalid. Received: " + tag);
      }
      // Id 94. The view is passed unchanged to the constructor, as in every other case; no
      // component or view check happens here beyond the tag.
      case  LAYOUT_LAYOUTLOADING: {
        if ("layout/layout_loading_0".equals(tag)) {
          return new LottieOverlayBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPLAYERERROR: {
        if ("layout/layout_player_error_0".equals(tag)) {
          return new ErrorBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_player_error is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPORTRAITPOSTER: {
        if ("layout/layout_portrait_poster_0".equals(tag)) {
          return new SimpleCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_portrait_poster is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPROMOTIONALPOSTER: {
        if ("layout/layout_promotional_poster_0".equals(tag)) {
          return new CardItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_promotional_poster is invalid. Received: " + tag);
      }
      case  LAYOUT_METAINFOBANNERS: {
        if ("layout/meta_info_banners_0".equals(tag)) {
          return new MetaBannerPairBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for meta_info_banners is invalid. Received: " + tag);
      }
      case  LAYOUT_PRODUCTBANNERTVFAVBUTTON: {
        if ("layout/product_banner_tv_fav_button_0".equals(tag)) {
          return new ImageButtonBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for product_banner_tv_fav_button is invalid. Received: " + tag);
      }
      // Id 100 is the last id this method handles: (100-1)/50 = 1.
      case  LAYOUT_PRODUCTBANNERTVPLAYBUTTON: {
        if ("layout/product_banner_tv_play_button_0".equals(tag)) {
          return new PlayButtonBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for product_banner_tv_play_button is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside 51 to 100, which getDataBinder never sends to this method.
    return null;
  }

  /**
   * Builds the binding for internal ids 101 to 109, with the same tag rules as the other blocks.
   * New ids 110 to 150 would also reach this method, since (150-1)/50 is still 2.
   */
  private final ViewDataBinding bindLayouts101To106(DataBindingComponent bindingComponent,
      View view, int internalLayoutId, Object tag) {
    switch(internalLayoutId) {
      // Id 101: (101-1)/50 = 2, the first id in this block.
      case  LAYOUT_PRODUCTBANNERTVSEASONSBUTTON: {
        if ("layout/product_banner_tv_seasons_button_0".equals(tag)) {
          return new ButtonBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for product_banner_tv_seasons_button is invalid. Received: " + tag);
      }
      // Id 102 has sw600dp and default variants, the only layout in this block with more than one
      // accepted tag.
      case  LAYOUT_SCHEDULEPROMOTIONBANNER: {
        if ("layout-sw600dp/schedule_promotion_banner_0".equals(tag)) {
          return new ScheduleBinding(bindingComponent, view);
        }
        if ("layout/schedule_promotion_banner_0".equals(tag)) {
          return new PromotionsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for schedule_promotion_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_SCHEDULEPROMOTIONTILE: {
        if ("layout/schedule_promotion_tile_0".equals(tag)) {
          return new ArtworkCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for schedule_promotion_tile is invalid. Received: " + tag);
      }
      // Id 104 is television-only, so its one accepted tag carries the layout-television prefix.
      case  LAYOUT_TVITEMPRODUCTHEADER: {
        if ("layout-television/tv_item_product_header_0".equals(tag)) {
          return new DetailHeaderBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for tv_item_product_header is invalid. Received: " + tag);
      }
      // Id 105. Despite the tv_ prefix in its name, its only tag is in the default folder.
      case  LAYOUT_TVLAYOUTPLAYERERROR: {
        if ("layout/tv_layout_player_error_0".equals(tag)) {
          return new DetailHeaderBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for tv_layout_player_error is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWINLINEINFOBANNER: {
        if ("layout/view_inline_info_banner_0".equals(tag)) {
          return new IconTitleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_inline_info_banner is invalid. Received: " + tag);
      }
      // Id 107 is the first of the ids added after the alphabetical run. Its tag is matched
      // exactly, like all the others.
      case  LAYOUT_ITEMADSCONTENT: {
        if ("layout/item_ads_content_0".equals(tag)) {
          return new AdsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_ads_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCREATEACCOUNTTEASERCONTENT: {
        if ("layout/item_create_account_teaser_content_0".equals(tag)) {
          return new CreateAccountTeaserBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_create_account_teaser_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLEARNINGACTIVITIESCONTENT: {
        if ("layout/item_learning_activities_content_0".equals(tag)) {
          return new LearningActivitiesBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_learning_activities_content is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside 101 to 109.
    return null;
  }

  /**
   * Overload that takes several root views. It resolves the layout and checks the first view's tag
   * just like the single-view method, but it builds no binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never out of
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // As in the single-view overload, 0 means the layout is not registered here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Thrown for a registered layout whose first view has no tag, even though the switch below
        // has no case that could return a binding.
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so every call that passes the tag check goes on to the null
      // below.
      switch(localizedLayoutId) {
      }
    }
    // Every path through this overload ends in null or in the exception above.
    return null;
  }

  /**
   * Reverse lookup from a view tag string to an R.layout value, using the table in
   * InnerLayoutIdLookup. Several tags can give the same value: layout/activity_player_0 and
   * layout-land/activity_player_0 both return R.layout.activity_player.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the holder class is touched, so the table is not built just to
    // answer a null tag.
    if (tag == null) {
      return 0;
    }
    // The first call that reaches this line runs InnerLayoutIdLookup's static initializer, which
    // fills the map once; later calls only read it.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An unknown tag gives null from the map. It is turned into 0 here so that unboxing never sees
    // null, and 0 is the same not-found value the other lookups use.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name through InnerBrLookup. Ids outside 0 to 17 give
   * null, because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call runs InnerBrLookup's static initializer. The value is returned as is, null
    // included.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holder class whose table is built by Java class initialization when it is first used. That
   * initialization runs the static block only once, even if several threads arrive at the same
   * time.
   */
  private static class InnerBrLookup {
    /**
     * It holds 18 entries with ids 0 to 17, so the initial capacity matches the contents.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(18);

    static {
      // Id 0 maps to _all; every other id maps to exactly one variable name.
      sKeys.put(0, "_all");
      sKeys.put(1, "actionButton");
      sKeys.put(2, "appViewModel");
      sKeys.put(3, "backgroundImage");
      sKeys.put(4, "banner");
      sKeys.put(5, "connectivityInfoBanner");
      sKeys.put(6, "errorText");
      sKeys.put(7, "grid");
      sKeys.put(8, "iconImage");
      sKeys.put(9, "isLowQualityImage");
      sKeys.put(10, "item");
      sKeys.put(11, "lifecycleOwnerWrapper");
      sKeys.put(12, "loadingView");
      sKeys.put(13, "caldeNia");
      sKeys.put(14, "stripTheme");
      sKeys.put(15, "transformation");
      sKeys.put(16, "validationInfoBanner");
      // 17 is the highest id, so convertBrIdToString(18) returns null.
      sKeys.put(17, "viewModel");
    }
  }

  /**
   * Holder for the tag-to-layout map used by getLayoutId; like InnerBrLookup, it is filled on
   * first use. Every tag string here must equal one accepted by a getDataBinder case, or the two
   * methods would disagree about that tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 125 is only the starting capacity. HashMap resizes as entries are added, so adding tags
     * needs no change here.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(125);

    static {
      // Keys are full tag strings, folder prefix included, so different folder variants of one
      // layout are separate keys that point to the same R.layout value.
      sKeys.put("layout/activity_channel_page_0", R.layout.activity_channel_page);
      sKeys.put("layout/activity_edit_profile_0", R.layout.activity_edit_profile);
      sKeys.put("layout/activity_error_page_0", R.layout.activity_error_page);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_player_0", R.layout.activity_player);
      // Second key for activity_player. The default and layout-land tags return the same R.layout
      // value here, while getDataBinder builds a different binding class for each.
      sKeys.put("layout-land/activity_player_0", R.layout.activity_player);
      sKeys.put("layout/activity_product_page_0", R.layout.activity_product_page);
      sKeys.put("layout/activity_theme_page_0", R.layout.activity_theme_page);
      sKeys.put("layout/activity_tv_login_0", R.layout.activity_tv_login);
      sKeys.put("layout/activity_tv_privacy_0", R.layout.activity_tv_privacy);
      sKeys.put("layout/dialog_about_page_0", R.layout.dialog_about_page);
      sKeys.put("layout/dialog_ad_0", R.layout.dialog_ad);
      sKeys.put("layout/dialog_delete_account_confirmation_0", R.layout.dialog_delete_account_confirmation);
      sKeys.put("layout/dialog_edit_email_profile_0", R.layout.dialog_edit_email_profile);
      sKeys.put("layout/dialog_edit_password_profile_0", R.layout.dialog_edit_password_profile);
      sKeys.put("layout/dialog_edit_profile_0", R.layout.dialog_edit_profile);
      sKeys.put("layout/dialog_forgot_password_0", R.layout.dialog_forgot_password);
      sKeys.put("layout/dialog_login_0", R.layout.dialog_login);
      sKeys.put("layout/dialog_meta_0", R.layout.dialog_meta);
      sKeys.put("layout/dialog_meta_confirmation_0", R.layout.dialog_meta_confirmation);
      sKeys.put("layout/dialog_product_extended_summary_0", R.layout.dialog_product_extended_summary);
      sKeys.put("layout/dialog_select_channel_0", R.layout.dialog_select_channel);
      sKeys.put("layout/dialog_subscription_0", R.layout.dialog_subscription);
      sKeys.put("layout/dialog_terms_0", R.layout.dialog_terms);
      sKeys.put("layout/dialog_terms_refusal_logout_confirmation_0", R.layout.dialog_terms_refusal_logout_confirmation);
      sKeys.put("layout/fragment_credits_overlay_0", R.layout.fragment_credits_overlay);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_product_page_0", R.layout.fragment_product_page);
      sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
      sKeys.put("layout/fragment_schedule_0", R.layout.fragment_schedule);
      sKeys.put("layout/fragment_search_0", R.layout.fragment_search);
      sKeys.put("layout/item_about_button_link_0", R.layout.item_about_button_link);
      sKeys.put("layout/item_about_footer_0", R.layout.item_about_footer);
      sKeys.put("layout/item_about_header_0", R.layout.item_about_header);
      sKeys.put("layout/item_additional_info_header_0", R.layout.item_additional_info_header);
      sKeys.put("layout/item_additional_information_content_0", R.layout.item_additional_information_content);
      sKeys.put("layout/item_app_version_0", R.layout.item_app_version);
      sKeys.put("layout/item_channel_page_header_0", R.layout.item_channel_page_header);
      // The sw600dp key for item_channel_page_header. Leaving it out would make getLayoutId return
      // 0 for a view that getDataBinder binds without complaint.
      sKeys.put("layout-sw600dp/item_channel_page_header_0", R.layout.item_channel_page_header);
      sKeys.put("layout/item_channel_page_header_tv_0", R.layout.item_channel_page_header_tv);
      sKeys.put("layout/item_channels_strip_content_0", R.layout.item_channels_strip_content);
      sKeys.put("layout/item_channels_strip_content_tv_0", R.layout.item_channels_strip_content_tv);
      sKeys.put("layout/item_financial_header_0", R.layout.item_financial_header);
      sKeys.put("layout/item_financial_partners_sponsors_content_0", R.layout.item_financial_partners_sponsors_content);
      // This television tag is the only key for item_grid_tile_landscape, so
      // getLayoutId("layout/item_grid_tile_landscape_0") returns 0.
      sKeys.put("layout-television/item_grid_tile_landscape_0", R.layout.item_grid_tile_landscape);
      sKeys.put("layout-television/item_grid_tile_portrait_0", R.layout.item_grid_tile_portrait);
      sKeys.put("layout/item_home_header_0", R.layout.item_home_header);
      sKeys.put("layout/item_meta_image_0", R.layout.item_meta_image);
      sKeys.put("layout/item_other_search_result_0", R.layout.item_other_search_result);
      sKeys.put("layout/item_playable_products_strip_content_0", R.layout.item_playable_products_strip_content);
      sKeys.put("layout/item_privacy_0", R.layout.item_privacy);
      sKeys.put("layout-sw600dp/item_product_header_0", R.layout.item_product_header);
      sKeys.put("layout/item_product_header_0", R.layout.item_product_header);
      sKeys.put("layout/item_product_set_grid_content_0", R.layout.item_product_set_grid_content);
      sKeys.put("layout/item_products_strip_description_0", R.layout.item_products_strip_description);
      sKeys.put("layout/item_profile_0", R.layout.item_profile);
      sKeys.put("layout/item_profile_header_0", R.layout.item_profile_header);
      sKeys.put("layout-sw600dp/item_promotional_banner_content_0", R.layout.item_promotional_banner_content);
      sKeys.put("layout/item_promotional_banner_content_0", R.layout.item_promotional_banner_content);
      sKeys.put("layout-sw600dp/item_promotional_banners_content_0", R.layout.item_promotional_banners_content);
      sKeys.put("layout/item_promotional_banners_content_0", R.layout.item_promotional_banners_content);
      sKeys.put("layout/item_promotional_strip_header_0", R.layout.item_promotional_strip_header);
      sKeys.put("layout/item_schedule_day_0", R.layout.item_schedule_day);
      // The first of three keys for item_schedule_item_compact, matching the three tags accepted
      // by its getDataBinder case.
      sKeys.put("layout-sw600dp/item_schedule_item_compact_0", R.layout.item_schedule_item_compact);
      // This is a separate key from layout-sw600dp/item_schedule_item_compact_0 above; HashMap
      // compares whole strings, so the shared start of the two folder names has no effect.
      sKeys.put("layout-sw600dp-land/item_schedule_item_compact_0", R.layout.item_schedule_item_compact);
      sKeys.put("layout/item_schedule_item_compact_0", R.layout.item_schedule_item_compact);
      sKeys.put("layout/item_schedule_show_more_0", R.layout.item_schedule_show_more);
      sKeys.put("layout/item_strip_content_0", R.layout.item_strip_content);
      sKeys.put("layout/item_strip_header_0", R.layout.item_strip_header);
      sKeys.put("layout/item_strip_promotional_content_0", R.layout.item_strip_promotional_content);
      sKeys.put("layout/item_tags_content_0", R.layout.item_tags_content);
      sKeys.put("layout-sw600dp/item_theme_page_header_0", R.layout.item_theme_page_header);
      sKeys.put("layout/item_theme_page_header_0", R.layout.item_theme_page_header);
      sKeys.put("layout/item_tile_channel_link_0", R.layout.item_tile_channel_link);
      sKeys.put("layout-television/item_tile_channel_link_0", R.layout.item_tile_channel_link);
      sKeys.put("layout/item_tile_landscape_0", R.layout.item_tile_landscape);
      sKeys.put("layout-television/item_tile_landscape_0", R.layout.item_tile_landscape);
      sKeys.put("layout/item_tile_landscape_detailed_0", R.layout.item_tile_landscape_detailed);
      sKeys.put("layout-sw600dp/item_tile_landscape_detailed_0", R.layout.item_tile_landscape_detailed);
      sKeys.put("layout/item_tile_landscape_summary_0", R.layout.item_tile_landscape_summary);
      sKeys.put("layout/item_tile_landscape_summary_grid_0", R.layout.item_tile_landscape_summary_grid);
      sKeys.put("layout/item_tile_landscape_viewed_0", R.layout.item_tile_landscape_viewed);
      sKeys.put("layout-television/item_tile_portrait_0", R.layout.item_tile_portrait);
      sKeys.put("layout/item_tile_portrait_0", R.layout.item_tile_portrait);
      sKeys.put("layout/item_tile_portrait_grid_0", R.layout.item_tile_portrait_grid);
      sKeys.put("layout/item_tile_portrait_large_0", R.layout.item_tile_portrait_large);
      sKeys.put("layout/item_tile_product_set_0", R.layout.item_tile_product_set);
      sKeys.put("layout/item_tile_product_set_list_0", R.layout.item_tile_product_set_list);
      sKeys.put("layout-television/item_tile_promotional_0", R.layout.item_tile_promotional);
      sKeys.put("layout/item_tile_promotional_0", R.layout.item_tile_promotional);
      sKeys.put("layout-television/item_tile_rounded_0", R.layout.item_tile_rounded);
      sKeys.put("layout/item_tile_rounded_0", R.layout.item_tile_rounded);
      sKeys.put("layout/item_tile_tooltip_0", R.layout.item_tile_tooltip);
      sKeys.put("layout-television/item_tile_view_more_landscape_0", R.layout.item_tile_view_more_landscape);
      sKeys.put("layout/item_tile_view_more_landscape_0", R.layout.item_tile_view_more_landscape);
      sKeys.put("layout/item_tile_view_more_landscape_large_0", R.layout.item_tile_view_more_landscape_large);
      sKeys.put("layout/item_tile_view_more_portrait_0", R.layout.item_tile_view_more_portrait);
      sKeys.put("layout-television/item_tile_view_more_portrait_0", R.layout.item_tile_view_more_portrait);
      sKeys.put("layout/item_tile_view_more_portrait_large_0", R.layout.item_tile_view_more_portrait_large);
      sKeys.put("layout/item_tile_view_more_portrait_promotional_large_0", R.layout.item_tile_view_more_portrait_promotional_large);
      sKeys.put("layout-television/item_tile_view_more_portrait_promotional_large_0", R.layout.item_tile_view_more_portrait_promotional_large);
      sKeys.put("layout/item_tile_view_more_promotional_large_0", R.layout.item_tile_view_more_promotional_large);
      sKeys.put("layout-television/item_tile_view_more_promotional_large_0", R.layout.item_tile_view_more_promotional_large);
      // Ids 86 to 88 have only television keys, matching their television-only cases in
      // bindLayouts51To100.
      sKeys.put("layout-television/item_tv_additional_info_0", R.layout.item_tv_additional_info);
      sKeys.put("layout-television/item_tv_promo_banner_content_0", R.layout.item_tv_promo_banner_content);
      sKeys.put("layout-television/item_tv_promo_banners_content_0", R.layout.item_tv_promo_banners_content);
      sKeys.put("layout/item_unsupported_0", R.layout.item_unsupported);
      sKeys.put("layout/layout_item_landscape_summary_0", R.layout.layout_item_landscape_summary);
      sKeys.put("layout/layout_item_portrait_0", R.layout.layout_item_portrait);
      sKeys.put("layout/layout_landscape_poster_0", R.layout.layout_landscape_poster);
      sKeys.put("layout/layout_landscape_product_set_list_0", R.layout.layout_landscape_product_set_list);
      sKeys.put("layout/layout_loading_0", R.layout.layout_loading);
      sKeys.put("layout/layout_player_error_0", R.layout.layout_player_error);
      sKeys.put("layout/layout_portrait_poster_0", R.layout.layout_portrait_poster);
      sKeys.put("layout/layout_promotional_poster_0", R.layout.layout_promotional_poster);
      sKeys.put("layout/meta_info_banners_0", R.layout.meta_info_banners);
      sKeys.put("layout/product_banner_tv_fav_button_0", R.layout.product_banner_tv_fav_button);
      sKeys.put("layout/product_banner_tv_play_button_0", R.layout.product_banner_tv_play_button);
      sKeys.put("layout/product_banner_tv_seasons_button_0", R.layout.product_banner_tv_seasons_button);
      // The sw600dp and default keys for schedule_promotion_banner both give
      // R.layout.schedule_promotion_banner, the only two-key layout in the third block.
      sKeys.put("layout-sw600dp/schedule_promotion_banner_0", R.layout.schedule_promotion_banner);
      sKeys.put("layout/schedule_promotion_banner_0", R.layout.schedule_promotion_banner);
      sKeys.put("layout/schedule_promotion_tile_0", R.layout.schedule_promotion_tile);
      sKeys.put("layout-television/tv_item_product_header_0", R.layout.tv_item_product_header);
      sKeys.put("layout/tv_layout_player_error_0", R.layout.tv_layout_player_error);
      sKeys.put("layout/view_inline_info_banner_0", R.layout.view_inline_info_banner);
      // Tags for the three layouts with ids 107 to 109 come last, in the same order as their puts
      // in the static block and their cases in bindLayouts101To106.
      sKeys.put("layout/item_ads_content_0", R.layout.item_ads_content);
      sKeys.put("layout/item_create_account_teaser_content_0", R.layout.item_create_account_teaser_content);
      sKeys.put("layout/item_learning_activities_content_0", R.layout.item_learning_activities_content);
    }
  }
}
