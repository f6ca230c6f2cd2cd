/*
 * Shared layout values for views built in code: fixed view IDs, raw size numbers, parsed colours,
 * density-scaled pixel sizes and one shared background drawable. The ID, sp and layout constants
 * are compile-time ints and are compiled into callers. The colours, dp sizes and the drawable are
 * set once, in order, when the interface is first initialised, using the display metrics from
 * Resources.getSystem() at that moment. The dp fields come from the dp2px helper declared in this
 * interface.
 */
package cn.valnonix.paysdk.servicebase.constants;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.widget.LinearLayout;

import cn.valnonix.paysdk.servicebase.tools.view.ShapeTools;

public interface ResConstants {
    /**
     * ---------- ID
     */
    int ID_TAB_TEXT = 536870914;
    int ID_TAB_LINE = 536870915;
    int ID_TAB_LINE_BELOW = 536870916;
    int ID_TAB_GRID_VIEW = 536870917;
    int ID_TAB_LOGIN_LOGO = 536870918;
    int ID_TAB_ACCOUNT_LOGIN_LOGO = 536870919;
    int ID_EDIT_TEXT_QUICK_REGISTER_PWD = 536870920;

    int ID_EDIT_TEXT_ACCOUNT_LOGIN_ACCOUNT = 536870921;
    int ID_EDIT_TEXT_ACCOUNT_LOGIN_PWD = 536870928;
    int ID_IV_ACCOUNT_LOGIN_CHECK = 536870929;

    int ID_REAL_NAME_AUTHENTICATION_TITLE = 536870930;
    int ID_REAL_NAME_AUTHENTICATION_DESC = 536870931;
    int ID_REAL_NAME_AUTHENTICATION_TIPS = 536870932;
    int ID_REAL_NAME_AUTHENTICATION_ID_CARD_TITLE = 536870933;
    int ID_REAL_NAME_AUTHENTICATION_ET_NAME = 536870934;
    int ID_REAL_NAME_AUTHENTICATION_ET_ID = 536870935;
    int ID_REAL_NAME_AUTHENTICATION_CONFIRM = 536870936;
    int ID_REAL_NAME_AUTHENTICATION_LINE = 536870937;
    int ID_PHONE_LIST_LOGIN = 536870949;
    int ID_PHONE_LOGIN_LOGO = 536870944;
    int ID_PHONE_LOGIN_MOBILE = 536870945;
    int ID_PHONE_LOGIN_VER_CODE = 536870946;
    int ID_PHONE_LOGIN_VER_CODE_BTN = 536870947;
    int ID_PHONE_LOGIN_VER_CONFIRM = 536870948;
    int ID_CHILD_ACCOUNT_TITLE = 536870998;
    int ID_CHILD_ACCOUNT_ADD = 536870999;
    int ID_CHILD_ENTER_GAME = 536871000;
    int ID_EXPLAIN_TEXT = 536871001;
    int ID_ADD_ACCOUNT_TITLE = 536871008;
    int ID_ADD_ACCOUNT_ET = 536871009;
    int ID_OPERATOR_DESC = 536871010;
    int ID_OPERATOR_ET_VER_CODE = 536871011;
    int ID_OPERATOR_LINE = 536871012;
    int ID_REGISTER_TIPS_DESC = 536871013;
    int ID_SETTING_NAME_LEFT = 536871014;
    int ID_PHONE_ARROW_RIGHT = 536871015;
    int ID_FORGET_PWD_TITLE = 536870967;
    int ID_FORGET_PWD_PHONE = 536870968;
    int ID_FORGET_PWD_INPUT_PWD = 536870969;
    int ID_FORGET_PWD_INPUT_AGAIN = 536870976;
    int ID_FORGET_PWD_VER_CODE_LINE_UP = 536870977;
    int ID_FORGET_PWD_VER_CODE_ET = 536870978;
    int ID_FORGET_PWD_VER_CODE_TV = 536870979;
    int ID_FORGET_PWD_VER_CODE_LINE_DOWN = 536870980;
    int ID_FORGET_PWD_DESC = 536871016;
    int ID_LAYOUT_COMMON_TITLE = 536871017;

    int ID_BIND_MOBILE_ET = 536871024;
    int ID_BIND_MOBILE_VER_CODE_ET = 536871025;
    int ID_BIND_MOBILE_VER_CODE_TV = 536871026;
    int ID_BIND_MOBILE_SUCCESS_TV = 536871027;

    int ID_LOGIN_PHONE_BG = 536870913;
    int ID_LOGIN_QUICK_BTN = 536871028;
    int ID_LOGIN_QUICK_WECHAT = 536871029;
    int ID_LOGIN_QUICK_QQ = 536871030;
    int ID_LOGIN_QUICK_RETURN = 536871031;

    int ID_PRIVACY_TITLE = 536871032;
    int ID_PRIVACY_CONTENT = 536871033;
    int ID_PRIVACY_BTN1 = 536871040;
    int ID_PRIVACY_BTN2 = 536871041;
    int ID_LAYOUT_COMMON_WEB_PROGRESS = 536871042;

    int ID_TOP = 822083585;
    int ID_TOP_0 = 536870950;
    int ID_TOP_1 = 536870951;
    int ID_TOP_2 = 536870952;
    int ID_TOP_3 = 536870953;
    int ID_BOTTOM = 838860801;
    int ID_BOTTOM0 = 536870960;
    int ID_BOTTOM1 = 536870961;
    int ID_BOTTOM2 = 536870962;
    int ID_BOTTOM3 = 536870963;
    int ID_INFO_SET_BG_ARROW_RIGHT = 536870966;
    int ID_TAB_TITLE_LINE = 536870964;
    int ID_TAB_LL = 536870965;
    int ID_MAIN_BG_TOP = 536870983;
    int ID_MAIN_EMPTY_RIGHT = 536870984;
    int ID_MAIN_NAME = 536871043;
    int ID_MAIN_CHILD_ACCOUNT = 536870985;
    int ID_MAIN_FL_LEFT = 536870982;
    int ID_MAIN_FL_CONTENT = 536870981;
    int ID_MAIN_TOP_BG = 536870992;
    int ID_MAIN_MENU = 536870993;
    int ID_CHILD_ACCOUNT_BG = 536870994;
    int ID_CHILD_ACCOUNT_DESC = 536870995;
    int ID_CHILD_ACCOUNT_DEL = 536870996;
    int ID_CHILD_ACCOUNT_LAST_LOGIN = 536870997;
    /**
     * These alias the platform's MATCH_PARENT and WRAP_CONTENT, so they can be passed straight to
     * any layout params constructor.
     */
    int MP = LinearLayout.LayoutParams.MATCH_PARENT;
    int WC = LinearLayout.LayoutParams.WRAP_CONTENT;
    /**
     * The sp fields hold bare numbers with no density or font scaling applied, unlike the dp
     * fields, which are already in pixels.
     */
    int sp0 = 0;
    int sp1 = 1;
    int sp2 = 2;
    int sp3 = 3;
    int sp4 = 4;
    int sp5 = 5;
    int sp6 = 6;
    int sp7 = 7;
    int sp8 = 8;
    int sp9 = 9;
    int sp10 = 10;
    int sp11 = 11;
    int sp12 = 12;
    int sp13 = 13;
    int sp14 = 14;
    int sp15 = 15;
    int sp16 = 16;
    int sp17 = 17;
    int sp18 = 18;
    int sp19 = 19;
    int sp20 = 20;
    /**
     * Color.parseColor turns each "#RRGGBB" or "#AARRGGBB" string into a packed ARGB int; a
     * six-digit string gets full alpha.
     */
    int ColorFFFFFF = Color.parseColor("#FFFFFF");
    int ColorEEEEEE = Color.parseColor("#EEEEEE");
    int Color000000 = Color.parseColor("#000000");
    /**
     * An alpha of 00 makes this fully transparent whatever the RGB digits are.
     */
    int ColorTransparent = Color.parseColor("#00000000");
    int Color333333 = Color.parseColor("#333333");
    int Color666666 = Color.parseColor("#666666");
    int Color999999 = Color.parseColor("#999999");
    int ColorEAEAEA = Color.parseColor("#EAEAEA");
    int Color168FED = Color.parseColor("#168FED");
    int Color5FD2DD = Color.parseColor("#5FD2DD");
    int Color1088ED = Color.parseColor("#1088ED");
    int Color31AFEF = Color.parseColor("#31AFEF");
    /**
     * ColorLine has the same value as Color1088ED, so the two can be swapped without any visible
     * change.
     */
    int ColorLine = Color.parseColor("#1088ED");
    int ColorPoint = Color.parseColor("#DEB875");
    int ColorBall = Color.parseColor("#FF0000");
    int ColorF3F3F3 = Color.parseColor("#F3F3F3");
    /**
     * The leading 77 is the alpha byte, 119 out of 255, so this is black at about 47 percent
     * opacity.
     */
    int Color77000000 = Color.parseColor("#77000000");
    int ColorE7F3FD = Color.parseColor("#E7F3FD");
    int ColorD5D5D5 = Color.parseColor("#D5D5D5");
    int Color81D8D0 = Color.parseColor("#81D8D0");
    String EFFORTS_TO_DEVELOP = "正在努力开发中...";
    /**
     * These arrays are paired by index: entry i of IDS_TAB_TITLE (ID_TOP_i) goes with entry i of
     * IDS_TAB_LINE (ID_BOTTOMi), so both must keep the same length and order.
     */
    int[] IDS_TAB_TITLE = {
            ResConstants.ID_TOP_0,
            ResConstants.ID_TOP_1,
            ResConstants.ID_TOP_2,
            ResConstants.ID_TOP_3
    };
    int[] IDS_TAB_LINE = {
            ResConstants.ID_BOTTOM0,
            ResConstants.ID_BOTTOM1,
            ResConstants.ID_BOTTOM2,
            ResConstants.ID_BOTTOM3
    };

    /**
     * applyDimension multiplies the dp value by the system display density, and the int cast drops
     * the fraction. At density 2.75, 1.5 dp gives 4.125 and becomes 4 pixels.
     */
    static int dp2px(float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * Divides by density, adds 0.5 and truncates, which rounds non-negative input to the nearest
     * whole dp: 100 px at density 3 gives 33.33 + 0.5, which truncates to 33. The result is a
     * float that holds a whole number. Negative input truncates toward zero, so -100 px gives -32.
     */
    static float px2dp(float pxValue) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Each dpN holds pixels and is computed once at interface initialisation, so a later change in
     * display density is not reflected.
     */
    int dp0 = dp2px(0);
    /**
     * Truncation in dp2px can shrink half-dp sizes: at density 1, dp0_5 is 0 and dp1_5 is 1.
     */
    int dp0_5 = dp2px(0.5f);
    int dp1 = dp2px(1);
    int dp1_5 = dp2px(1.5f);
    int dp2 = dp2px(2);
    int dp2_5 = dp2px(2.5f);
    int dp3 = dp2px(3);
    int dp3_5 = dp2px(3.5f);
    int dp4 = dp2px(4);
    int dp4_5 = dp2px(4.5f);
    int dp5 = dp2px(5);
    int dp5_5 = dp2px(5.5f);
    int dp6 = dp2px(6);
    int dp6_5 = dp2px(6.5f);
    int dp7 = dp2px(7);
    int dp7_5 = dp2px(7.5f);
    int dp8 = dp2px(8);
    int dp8_5 = dp2px(8.5f);
    int dp9 = dp2px(9);
    int dp9_5 = dp2px(9.5f);
    int dp10 = dp2px(10);
    int dp11 = dp2px(11);
    int dp12 = dp2px(12);
    int dp13 = dp2px(13);
    int dp14 = dp2px(14);
    int dp15 = dp2px(15);
    int dp16 = dp2px(16);
    int dp17 = dp2px(17);
    int dp18 = dp2px(18);
    int dp19 = dp2px(19);
    int dp20 = dp2px(20);
    int dp21 = dp2px(21);
    int dp22 = dp2px(22);
    int dp23 = dp2px(23);
    int dp24 = dp2px(24);
    int dp25 = dp2px(25);
    int dp26 = dp2px(26);
    int dp27 = dp2px(27);
    int dp27_5 = dp2px(27.5f);
    int dp28 = dp2px(28);
    int dp29 = dp2px(29);
    int dp30 = dp2px(30);
    int dp31 = dp2px(31);
    int dp32 = dp2px(32);
    int dp33 = dp2px(33);
    int dp34 = dp2px(34);
    int dp35 = dp2px(35);
    int dp36 = dp2px(36);
    int dp37 = dp2px(37);
    int dp38 = dp2px(38);
    int dp39 = dp2px(39);
    int dp40 = dp2px(40);
    int dp41 = dp2px(41);
    int dp42 = dp2px(42);
    int dp43 = dp2px(43);
    int dp43_5 = dp2px(43.5f);
    int dp44 = dp2px(44);
    int dp45 = dp2px(45);
    int dp46 = dp2px(46);
    int dp47 = dp2px(47);
    int dp48 = dp2px(48);
    int dp49 = dp2px(49);
    int dp50 = dp2px(50);
    int dp52 = dp2px(52);
    int dp55 = dp2px(55);
    int dp57 = dp2px(57);
    int dp60 = dp2px(60);
    int dp65 = dp2px(65);
    int dp67 = dp2px(67);
    int dp70 = dp2px(70);
    int dp75 = dp2px(75);
    int dp80 = dp2px(80);
    int dp85 = dp2px(85);
    int dp90 = dp2px(90);
    int dp95 = dp2px(95);
    int dp98 = dp2px(98);
    int dp100 = dp2px(100);
    int dp105 = dp2px(105);
    int dp110 = dp2px(110);
    int dp115 = dp2px(115);
    int dp118 = dp2px(118);
    int dp120 = dp2px(120);
    int dp125 = dp2px(125);
    int dp130 = dp2px(130);
    int dp135 = dp2px(135);
    int dp140 = dp2px(140);
    int dp145 = dp2px(145);
    int dp150 = dp2px(150);
    int dp155 = dp2px(155);
    int dp160 = dp2px(160);
    int dp165 = dp2px(165);
    int dp170 = dp2px(170);
    int dp175 = dp2px(175);
    int dp178 = dp2px(178);
    int dp180 = dp2px(180);
    int dp185 = dp2px(185);
    int dp190 = dp2px(190);
    int dp195 = dp2px(195);
    int dp200 = dp2px(200);
    int dp205 = dp2px(205);
    int dp207 = dp2px(207);
    int dp210 = dp2px(210);
    int dp220 = dp2px(220);
    int dp230 = dp2px(230);
    int dp235 = dp2px(235);
    int dp240 = dp2px(240);
    int dp245 = dp2px(245);
    int dp250 = dp2px(250);
    int dp253 = dp2px(253);
    int dp255 = dp2px(255);
    int dp260 = dp2px(260);
    int dp265 = dp2px(265);
    int dp270 = dp2px(270);
    int dp271 = dp2px(271);
    int dp280 = dp2px(280);
    int dp285 = dp2px(285);
    int dp290 = dp2px(290);
    int dp295 = dp2px(295);
    int dp300 = dp2px(300);
    int dp350 = dp2px(350);
    int dp400 = dp2px(400);
    int dp420 = dp2px(420);
    int dp500 = dp2px(500);
    /**
     * This is computed by the same dp2px call as dp240, so the two hold the same pixel width.
     */
    int CHILD_VIEW_WIDTH = dp2px(240);
    /**
     * Interface fields initialise in text order, and ColorF3F3F3 and dp5 are not compile-time
     * constants, so this line must stay below them or it reads zeros. Every use of BG_ET gets this
     * one drawable object.
     */
    GradientDrawable BG_ET = ShapeTools.gradientDrawable(ColorF3F3F3, dp5);
}
