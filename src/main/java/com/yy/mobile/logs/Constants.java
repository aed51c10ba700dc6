/*
 * Holds string constants grouped by nested interface; interface fields are implicitly public
 * static final, so every value is fixed at compile time. Any code that stores or reads one of
 * these keys must use the exact spelling given here.
 */
package com.yy.mobile.logs;

public interface Constants {

    interface Host{
        String YYMOBILE_DIR_NAME = "tieyy";

        String PREF_DEFAULT_UID = "PREF_DEFAULT_UID";

        String SPLASH_FIRST_USE = "splash_first_use";

        String SPLASH_FIRST_USE_VERSION = "splash_first_use_version";

        String EXTRA_AD_ID = "EXTRA_AD_ID";

        String EXTRA_AD_LABEL = "EXTRA_AD_LABEL";

        String INPUT_HIIDO_STATISTIC_SERVER = "input_hiido_statistic_server";

        String YY_LAUNCH_JUMP_CLIENT = "launch_jump_client";

        String YY_PUSH_FORM_CLIENT = "imclient";

    }

    interface MainPlugin {

        String  LIVING_TAB_FIRST_USE= "living_tab_first_use";

        String SPlASH_GOTOCHANNEL = "SPlASH_GOTOCHANNEL";

        String MAIN_START_LIVE_TIP = "MAIN_START_LIVE_TIP";
    }

    /**
     * Each value in this group is spelled the same as its field name.
     */
    interface ForeBackGorund{

        String FORE_2_BACK = "FORE_2_BACK";

        String BACK_2_FORE = "BACK_2_FORE";
    }

}
