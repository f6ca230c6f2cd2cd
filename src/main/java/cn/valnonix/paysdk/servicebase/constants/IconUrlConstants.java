/*
 * Builds remote image URLs for the SDK screens by joining one base address, a few directory paths
 * and file names. Every field is a compile-time constant string, so callers compile in the joined
 * value, and a change to the base or a directory only reaches code that is recompiled. Each icon
 * constant is one directory constant plus a file name.
 */
package cn.valnonix.paysdk.servicebase.constants;

public interface IconUrlConstants {
    /**
     * Each directory below appends its own path to this base, so changing it moves every icon and
     * image URL at once.
     */
    String ICON_URL_BASE = "https://static.example";
    /**
     * The icon directory is the base plus "/sdk/icon/", so PANDA_IC_LOGIN_WECHAT becomes the base
     * followed by "/sdk/icon/panda_ic_login_wechat.png".
     */
    String SDK_ICON_DIR = ICON_URL_BASE + "/sdk/icon/";
    String SDK_IMAGE_DIR = ICON_URL_BASE + "/sdk/image/";
    String SDK_IMAGE_SETTING_DIR = ICON_URL_BASE + "/sdk/image/setting/";
    /**
     * SDK_IMAGE_DIR plus "main/" gives the same path as this constant, so the menu icons below,
     * written the first way, still resolve to this folder.
     */
    String SDK_IMAGE_MAIN_DIR = ICON_URL_BASE + "/sdk/image/main/";
    String SDK_IMAGE_COMMON_DIR = ICON_URL_BASE + "/sdk/image/common/";
    String SDK_IMAGE_CHILD_ACCOUNT_DIR = ICON_URL_BASE + "/sdk/image/child_account/";
    // 第三方登录
    String PANDA_IC_LOGIN_WECHAT = SDK_ICON_DIR + "panda_ic_login_wechat.png";
    String PANDA_IC_LOGIN_QQ = SDK_ICON_DIR + "panda_ic_login_qq.png";
    // 手机号登录
    String ICON_PHONE_LOGIN_DOWN = SDK_ICON_DIR + "icon_phone_login_down.png";
    String ICON_PHONE_LOGIN_RIGHT = SDK_ICON_DIR + "icon_phone_login_right.png";
    String ICON_PHONE_CLEAR = SDK_ICON_DIR + "icon_phone_clear.png";
    String PANDA_ICON_CHECKBOX_CHECKED = SDK_ICON_DIR + "panda_icon_checkbox_checked.png";
    String PANDA_ICON_CHECKBOX_UNCHECKED = SDK_ICON_DIR + "panda_icon_checkbox_unchecked.png";
    /**
     * This icon is in the common image folder, not the icon folder used by the other login icons
     * around it.
     */
    String PANDA_ICON_BACK = SDK_IMAGE_COMMON_DIR + "panda_icon_back.png";
    String PANDA_ICON_DOWNLOAD = SDK_ICON_DIR + "panda_icon_download.png";
    String PANDA_ICON_DOWNLOAD_CLIENT = SDK_ICON_DIR + "panda_icon_download_client.png";
    // 首页头部背景
    String PANDA_ICON_POP_MORE = SDK_IMAGE_DIR + "main/" + "panda_icon_pop_more.png";
    String PANDA_ICON_USER_LABEL = SDK_IMAGE_DIR + "main/" + "panda_icon_user_label.png";
    // 首页内容菜单
    String PANDA_ICON_MENU_WALLET_UNSELECTED = SDK_IMAGE_DIR + "main/" + "panda_icon_menu_wallet_unselected.png";
    String PANDA_ICON_MENU_WALLET_SELECTED = SDK_IMAGE_DIR + "main/" + "panda_icon_menu_wallet_selected.png";
    String PANDA_ICON_MENU_ACCOUNT_UNSELECTED = SDK_IMAGE_DIR + "main/" + "panda_icon_menu_account_unselected.png";
    String PANDA_ICON_MENU_ACCOUNT_SELECTED = SDK_IMAGE_DIR + "main/" + "panda_icon_menu_account_selected.png";
    String PANDA_ICON_MENU_SERVICE_UNSELECTED = SDK_IMAGE_DIR + "main/" + "panda_icon_menu_service_unselected.png";
    String PANDA_ICON_MENU_SERVICE_SELECTED = SDK_IMAGE_DIR + "main/" + "panda_icon_menu_service_selected.png";
    String PANDA_ICON_MENU_CHAT_UNSELECTED = SDK_IMAGE_DIR + "main/" + "panda_icon_menu_chat_unselected.png";
    String PANDA_ICON_MENU_CHAT_SELECTED = SDK_IMAGE_DIR + "main/" + "panda_icon_menu_chat_selected.png";
    String PANDA_ICON_MENU_SETTING_UNSELECTED = SDK_IMAGE_DIR + "main/" + "panda_icon_menu_setting_unselected.png";
    String PANDA_ICON_MENU_SETTING_SELECTED = SDK_IMAGE_DIR + "main/" + "panda_icon_menu_setting_selected.png";
    String PANDA_ICON_MENU_MORE = SDK_IMAGE_DIR + "main/" + "panda_icon_menu_more.png";
    String PANDA_ICON_MENU_SHARED = SDK_IMAGE_DIR + "main/" + "panda_icon_menu_shared.png";
    /**
     * The arrow comes from the common folder, while PANDA_ICON_BG_ARROW_RIGHT two lines down comes
     * from the main folder.
     */
    String PANDA_ICON_ARROW_RIGHT = SDK_IMAGE_COMMON_DIR + "panda_icon_arrow_right.png";
    String PANDA_ICON_BG_USER_INFO = SDK_IMAGE_MAIN_DIR + "panda_icon_bg_user_info.png";
    String PANDA_ICON_BG_INFO = SDK_IMAGE_MAIN_DIR + "panda_icon_bg_info.png";
    String PANDA_ICON_BG_ARROW_RIGHT = SDK_IMAGE_MAIN_DIR + "panda_icon_bg_arrow_right.png";
    // 首页内容菜单
    String ICON_BG_MAIN_VIEW_PORTRAIT = SDK_IMAGE_MAIN_DIR + "icon_bg_main_view_portrait.png";
    String ICON_BG_MAIN_VIEW = SDK_IMAGE_MAIN_DIR + "icon_bg_main_view.png";
    String ICON_BG_ARROW_UP = SDK_IMAGE_MAIN_DIR + "icon_bg_arrow_up.png";
    String ICON_BG_ARROW_LEFT = SDK_IMAGE_MAIN_DIR + "icon_bg_arrow_left.png";
    String ICON_BG_ARROW_RIGHT = SDK_IMAGE_MAIN_DIR + "icon_bg_arrow_right.png";
    String ICON_BG_ARROW_DOWN = SDK_IMAGE_MAIN_DIR + "icon_bg_arrow_down.png";
    String ICON_BG_INFO = SDK_IMAGE_MAIN_DIR + "icon_bg_info.png";
    String ICON_BG_USER_INFO = SDK_IMAGE_MAIN_DIR + "icon_bg_user_info.png";
    // 消息通知设置
    String NIM_SLIDE_TOGGLE = SDK_IMAGE_SETTING_DIR + "nim_slide_toggle.png";
    String NIM_SLIDE_TOGGLE_ON = SDK_IMAGE_SETTING_DIR + "nim_slide_toggle_on.png";
    String NIM_SLIDE_TOGGLE_OFF = SDK_IMAGE_SETTING_DIR + "nim_slide_toggle_off.png";
    // 子账户列表
    String PANDA_ICON_ACCOUNT_DEL_SELECTED = SDK_IMAGE_CHILD_ACCOUNT_DIR + "panda_icon_account_del_selected.png";
    String PANDA_ICON_ACCOUNT_DEL_UNSELECTED = SDK_IMAGE_CHILD_ACCOUNT_DIR + "panda_icon_account_del_unselected.png";
}
