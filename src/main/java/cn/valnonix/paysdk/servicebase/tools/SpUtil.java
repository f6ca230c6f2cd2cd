/*
 * Stores and reads app-wide settings in the default SharedPreferences through static methods and a
 * set of key constants. Every method shares one cached SharedPreferences instance. That instance
 * is created on first use from the global Constants.getContext(), or from a passed context when
 * the global one is null. The write/read/clean family checks the context and rejects empty keys
 * before touching storage, while put, get and the typed getters go straight to the cached
 * instance. Every write uses commit(), so it reaches storage before the call returns.
 */
package cn.valnonix.paysdk.servicebase.tools;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import cn.valnonix.paysdk.servicebase.constants.Constants;

public class SpUtil {


    /**
     * Each constant is the literal key written to storage; changing a value makes data saved under
     * the old string unreachable.
     */
    public static final String APP_ID = "app_id";

    private static final String PREFERENCES_NAME = "cn_panda_pay_sdk_android";

    public static final String CUSTOMER_SERVICE = "customer_service";
    public static final String WX_ID = "weixin_appid";
    public static final String BIND_SWITCH = "bind_switch";

    public static final String IS_INVITED = "is_invited";


    public static final String IS_THIRD_PAY = "is_third_pay";


    public static final String IS_AUTO_LOGIN = "IS_AUTO_LOGIN";
    public static final String IS_AUTO_HIDE = "IS_AUTO_HIDE";
    public static final String ENVIRONMENT_TYPE = "ENVIRONMENT_TYPE";
    public static final String APPLICATION_KEY = "APPLICATION_KEY";
    public static final String ENVIRONMENT_TYPE_TEST = "ENVIRONMENT_TYPE_TEST";
    public static final String ENVIRONMENT_TYPE_PRODUCE = "ENVIRONMENT_TYPE_PRODUCE";
    public static final String ENVIRONMENT_TYPE_DDMH = "ENVIRONMENT_TYPE_DDMH";
    public static final String ENVIRONMENT_TYPE_CUSTOM = "ENVIRONMENT_TYPE_CUSTOM";
    public static final String ENVIRONMENT_TYPE_CUSTOM_VALUE = "ENVIRONMENT_TYPE_CUSTOM_VALUE";

    public static final String BOX_ID = "BOX_ID";

    public static final String H5_URL = "h5_url";

    public static final String OAID = "oaid_key";

    public static final String PRIVACY_TIP_AGREE = "PRIVACY_TIP_AGREE";

    /**
     * 登陆缓存用户信息
     */
    public static final String LOGIN_INFO_BEAN = "LOGIN_INFO_BEAN";

    /**
     * 登陆的手机号列表
     */
    public static final String LOGIN_PHONE_LIST = "LOGIN_PHONE_LIST";

    /**
     * Created lazily by the getPreferences overloads and never reset, so the context seen by the
     * first call is the one it is built from.
     */
    private static SharedPreferences mSharedPreferences;


    /**
     * Does nothing when the global context is null or the key is empty; otherwise it commits the
     * string and ignores the boolean that commit returns.
     */
    public static void write(String key, String value) {
        //防止全局Context为null
        if (Constants.getContext() != null) {
            if (TextUtils.isEmpty(key)) {
                return;
            }
            SharedPreferences sp = getPreferences();
            SharedPreferences.Editor editor = sp.edit();
            editor.putString(key, value);
            editor.commit();
        }
    }


    public static void write(Context context, String key, String value) {

        if (context != null) {
            if (TextUtils.isEmpty(key)) {
                return;
            }

            SharedPreferences sp = getPreferences(context);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString(key, value);
            editor.commit();
        }
    }

    /**
     * Returns null when the global context is null or the key is empty, but "" when the key is
     * absent or holds "".
     */
    public static String read(String key) {
        if (Constants.getContext() != null) {
            if (TextUtils.isEmpty(key)) {
                return null;
            }
            SharedPreferences sp = getPreferences();
            String value = sp.getString(key, "");
            return value;
        }

        return null;
    }


    /**
     * The passed context builds the preferences when neither they nor the global context exist yet.
     */
    public static String read(Context context, String key) {
        if (context != null) {
            if (TextUtils.isEmpty(key)) {
                return null;
            }
            SharedPreferences sp = getPreferences(context);
            String value = sp.getString(key, "");
            return value;
        }

        return null;
    }

    /**
     * A key written here as a boolean must be read back with a boolean getter, because
     * SharedPreferences throws ClassCastException when a key is read as a different type than it
     * was stored.
     */
    public static void write(String key, boolean value) {
        if (Constants.getContext() != null) {
            if (TextUtils.isEmpty(key)) {
                return;
            }
            SharedPreferences sp = getPreferences();
            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean(key, value);
            editor.commit();
        }
    }


    /**
     * Returns false rather than defValue when the context is null or the key is empty; defValue is
     * used only when a real lookup finds no key.
     */
    public static boolean read(Context context, String key, boolean defValue) {

        if (context != null) {
            if (TextUtils.isEmpty(key)) {
                return false;
            }
            SharedPreferences sp = getPreferences(context);
            boolean value = sp.getBoolean(key, defValue);
            return value;
        }

        return false;
    }


    /**
     * Clearing stores an empty string instead of removing the key, so contains(key) stays true and
     * read returns "" afterwards. A key that held another type is overwritten with a string.
     */
    public static Boolean clean(Context context, String key) {
        if (context != null) {
            if (TextUtils.isEmpty(key)) {
                return false;
            }
            write(context, key, "");
            return true;
        }
        return false;
    }

    /**
     * This method, like put, get, getInt, getLong and getBoolean, skips the context and empty-key
     * checks and uses getPreferences() directly.
     */
    public static boolean contains(String key) {
        SharedPreferences sp = getPreferences();
        return sp.contains(key);
    }

    /**
     * Synchronized on the class, so two threads cannot each build an instance; both overloads
     * share this lock and the cached field.
     */
    private synchronized static SharedPreferences getPreferences() {
        if (mSharedPreferences == null) {
            mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(Constants.getContext());
        }
        return mSharedPreferences;
    }

    private synchronized static SharedPreferences getPreferences(Context context) {
        if (mSharedPreferences == null) {
            // Once the field is cached, the context argument has no further effect.
            mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(Constants.getContext() == null ? context :Constants.getContext());
        }
        return mSharedPreferences;

    }



    /**
     * Print all the data in the SharedPreferences. Just for test.
     */
    public static void print() {
        System.out.println(getPreferences().getAll());
    }

    /**
     * Clear all the data in the SharedPreferences.
     */
    public static void clear() {
        getPreferences().edit().clear().commit();
    }

    /**
     * Save String
     *
     * @param key
     * @param value
     */
    public static void put(String key, String value) {
        getPreferences().edit().putString(key, value).commit();
    }

    /**
     * Returns null for an absent key, whereas read returns "".
     */
    public static String get(String key) {
        return getPreferences().getString(key, null);
    }

    /**
     * Save int.
     *
     * @param key
     * @param value
     */
    public static void put(String key, int value) {
        getPreferences().edit().putInt(key, value).commit();
    }

    /**
     * Get int.
     *
     * @param key
     * @return
     */
    public static int getInt(String key) {
        // An absent key yields 0, which looks the same as a stored 0; getInt(key, defaultInt) with
        // a distinct default can tell the two apart.
        return getPreferences().getInt(key, 0);
    }

    /**
     * Get int.
     *
     * @param key
     * @param defaultInt
     * @return
     */
    public static int getInt(String key, int defaultInt) {
        return getPreferences().getInt(key, defaultInt);
    }

    /**
     * Save Boolean
     *
     * @param key
     * @param value
     */
    public static void put(String key, Boolean value) {
        getPreferences().edit().putBoolean(key, value).commit();
    }

    /**
     * Get Boolean
     *
     * @param key
     * @return
     */
    public static boolean getBoolean(String key) {
        // Uses false as the default, so PRIVACY_TIP_AGREE reads false until true has been stored
        // under it.
        return getBoolean(key, false);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getPreferences(context).getBoolean(key, defValue);
    }

    /**
     * Get Boolean
     *
     * @param key
     * @return
     */
    public static boolean getBoolean(String key, boolean defValue) {
        return getPreferences().getBoolean(key, defValue);
    }

    /**
     * 保存long
     *
     * @param key
     * @param value
     */
    public static void put(String key, long value) {
        getPreferences().edit().putLong(key, value).commit();
    }

    /**
     * 获取long
     *
     * @param key
     * @return
     */
    public static long getLong(String key) {
        return getPreferences().getLong(key, 0);
    }


    /**
     * Returns false only for an empty key; otherwise it returns true whether or not the key
     * existed, since the commit result is not checked.
     */
    public static boolean remove(String key) {
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        getPreferences().edit().remove(key).commit();
        return true;
    }

    public static final String REAL_NAME = "real_name";
    public static final String ID_NUMBER = "id_number";
    public static final String USER_ID = "user_id";
    public static final String CHANNEL_NO = "channel_no";
    public static final String BIND_NUMBER = "bind_number";
    public static final String IS_BIND = "is_bind";
    public static final String GAME_ACCOUNT = "game_account";
    public static final String GAME_ACCOUNT_NAME = "game_account_name";
    public static final String GROUP_ID = "group_id";

    public static final String USER_COINS = "user_coin";
    public static final String USER_APP_COINS = "user_app_coin";
    public static final String APP_ACCOUNT = "app_account";
    public static final String APP_PASSWORD = "app_password";
    public static final String APP_IS_REMEMBER = "app_is_remember";

}
