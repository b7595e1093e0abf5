package com.SV.LearnArb;

public final class R {
    public static final class attr {
        public static final int backgroundColor=0x7f010000;
        public static final int keywords=0x7f010003;
        public static final int primaryTextColor=0x7f010001;
        public static final int refreshInterval=0x7f010004;
        public static final int secondaryTextColor=0x7f010002;
    }
    public static final class drawable {
        public static final int header_bg=0x7f020000;
        public static final int icon=0x7f020001;
        public static final int icon_exit=0x7f020002;
        public static final int item_bg=0x7f020003;
        public static final int item_separator=0x7f020004;
        public static final int logo=0x7f020005;
        public static final int more_apps=0x7f020006;
        public static final int share_icon=0x7f020007;
    }
    public static final class id {
        public static final int adView=0x7f050003;
        public static final int b_ok=0x7f050011;
        public static final int chckdtext=0x7f05000f;
        public static final int chkbox_text=0x7f050010;
        public static final int dialog_text=0x7f05000e;
        public static final int exit=0x7f05000d;
        public static final int img_arabicimage=0x7f05000b;
        public static final int img_category_icon=0x7f050006;
        public static final int ll_listitem=0x7f050009;
        public static final int ll_topitem=0x7f050005;
        public static final int logo=0x7f050001;
        public static final int lv_categories=0x7f050004;
        public static final int lv_categories_items=0x7f050002;
        public static final int shareapp=0x7f05000c;
        public static final int tl_regbottombar=0x7f050000;
        public static final int tv_category_desc=0x7f050008;
        public static final int tv_category_name=0x7f050007;
        public static final int tv_engtext=0x7f05000a;
    }
    public static final class layout {
        public static final int cate_item_list=0x7f030000;
        public static final int categories=0x7f030001;
        public static final int item_list_content=0x7f030002;
        public static final int list_content=0x7f030003;
        public static final int optionsmenu_data=0x7f030004;
        public static final int optionsmenu_main=0x7f030005;
        public static final int startdialog=0x7f030006;
    }
    public static final class string {
        public static final int app_name=0x7f040001;
        public static final int hello=0x7f040000;
    }
    public static final class styleable {
        /** Attributes that can be used with a GalleryTheme.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #GalleryTheme_android_galleryItemBackground com.SV.LearnArb:android_galleryItemBackground}</code></td><td></td></tr>
           </table>
           @see #GalleryTheme_android_galleryItemBackground
         */
        public static final int[] GalleryTheme={
            0x0101004c
        };
        /**
          <p>This symbol is the offset where the {@link android.R.attr#galleryItemBackground}
          attribute's value can be found in the {@link #GalleryTheme} array.
          @attr name android:galleryItemBackground
        */
        public static final int GalleryTheme_android_galleryItemBackground=0;
        /** Attributes that can be used with a com_admob_android_ads_AdView.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #com_admob_android_ads_AdView_backgroundColor com.SV.LearnArb:backgroundColor}</code></td><td></td></tr>
           <tr><td><code>{@link #com_admob_android_ads_AdView_primaryTextColor com.SV.LearnArb:primaryTextColor}</code></td><td></td></tr>
           <tr><td><code>{@link #com_admob_android_ads_AdView_secondaryTextColor com.SV.LearnArb:secondaryTextColor}</code></td><td></td></tr>
           <tr><td><code>{@link #com_admob_android_ads_AdView_keywords com.SV.LearnArb:keywords}</code></td><td></td></tr>
           <tr><td><code>{@link #com_admob_android_ads_AdView_refreshInterval com.SV.LearnArb:refreshInterval}</code></td><td></td></tr>
           </table>
           @see #com_admob_android_ads_AdView_backgroundColor
           @see #com_admob_android_ads_AdView_primaryTextColor
           @see #com_admob_android_ads_AdView_secondaryTextColor
           @see #com_admob_android_ads_AdView_keywords
           @see #com_admob_android_ads_AdView_refreshInterval
         */
        public static final int[] com_admob_android_ads_AdView={
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004
        };
        /**
          <p>This symbol is the offset where the {@link com.SV.LearnArb.R.attr#backgroundColor}
          attribute's value can be found in the {@link #com_admob_android_ads_AdView} array.
          @attr name com.SV.LearnArb:backgroundColor
        */
        public static final int com_admob_android_ads_AdView_backgroundColor=0;
        /**
          <p>This symbol is the offset where the {@link com.SV.LearnArb.R.attr#primaryTextColor}
          attribute's value can be found in the {@link #com_admob_android_ads_AdView} array.
          @attr name com.SV.LearnArb:primaryTextColor
        */
        public static final int com_admob_android_ads_AdView_primaryTextColor=1;
        /**
          <p>This symbol is the offset where the {@link com.SV.LearnArb.R.attr#secondaryTextColor}
          attribute's value can be found in the {@link #com_admob_android_ads_AdView} array.
          @attr name com.SV.LearnArb:secondaryTextColor
        */
        public static final int com_admob_android_ads_AdView_secondaryTextColor=2;
        /**
          <p>This symbol is the offset where the {@link com.SV.LearnArb.R.attr#keywords}
          attribute's value can be found in the {@link #com_admob_android_ads_AdView} array.
          @attr name com.SV.LearnArb:keywords
        */
        public static final int com_admob_android_ads_AdView_keywords=3;
        /**
          <p>This symbol is the offset where the {@link com.SV.LearnArb.R.attr#refreshInterval}
          attribute's value can be found in the {@link #com_admob_android_ads_AdView} array.
          @attr name com.SV.LearnArb:refreshInterval
        */
        public static final int com_admob_android_ads_AdView_refreshInterval=4;
    };
}
