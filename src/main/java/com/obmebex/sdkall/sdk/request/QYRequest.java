/*
 * Bridges the AllMainRequest framework to a PandaSDK instance. One shared QYRequest is created on
 * the first getInstance call, and its constructor builds and starts PandaSDK at once. Login goes
 * through PandaSDK.CallLogin; the returned id is checked with the server through
 * checkTokenByServer, and loadData2 turns that response into onLoginSuccess or onLoginFail on the
 * target SDK listener. Pay, role-data upload, logout and exit are forwarded to PandaSDK, with
 * their results reported to the listeners. Lifecycle calls are forwarded only when the sdk field
 * is set.
 */
package com.obmebex.sdkall.sdk.request;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.valnonix.paysdk.core.PandaSDK;
import cn.paysdk.core.common.OrderStatusCode;
import cn.paysdk.core.handler.ExitHandler;
import cn.paysdk.core.handler.LoginHandler;
import cn.paysdk.core.handler.SubmitGameRoleDataHandler;
import cn.paysdk.core.handler.SubscribeHandler;
import cn.paysdk.core.handler.SwitchAccountHandler;

import com.obmebex.sdkall.constants.Constants;
import com.obmebex.sdkall.entity.Args;
import com.obmebex.sdkall.entity.CallbackInfo;
import com.obmebex.sdkall.entity.ChargeResult;
import com.obmebex.sdkall.entity.QYPayInfo;
import com.obmebex.sdkall.entity.RoleInfos;
import com.obmebex.sdkall.entity.UserInfos;
import com.obmebex.sdkall.frame.AllMainRequest;
import com.obmebex.sdkall.listener.OnThirdSdkListener;
import com.obmebex.sdkall.response.LoginResponse;
import com.obmebex.sdkall.response.Response;
import com.obmebex.sdkall.utils.LogUtil;
import com.obmebex.sdkall.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class QYRequest extends AllMainRequest {

	/**
	 * Process-wide singleton; the Context from the first getInstance call is kept, and the
	 * contexts passed in later calls are ignored.
	 */
	private static QYRequest instance;

	/**
	 * Order id stored by the last doThirdPay and reported back when that payment succeeds.
	 */
	private String orderId;

	/**
	 * The last non-null role info passed to sdkRoleInfo, kept in a static field.
	 */
	public static RoleInfos roleInfos;

	private PandaSDK sdk;
	
	private QYRequest(Context context) {
		super(context);
		Constants.getInstance().setDebug(false);
		Constants.getInstance().setLogFalg(false);
		// Reads the channel from the meta-data key com_game_channel into the shared Constants.
		Constants.channel = Utils.getMeTaData(context, "com_game_channel");
		// The context must be an Activity, or this cast throws ClassCastException.
		init((Activity) context);
	}

	public static QYRequest getInstance(Context context) {
		LogUtil.log("------- QuanYouRequest getInstance -------");
		if (instance == null) {
			instance = new QYRequest(context);
		}
		return instance;
	}

	@Override
	public String getSDKVersionName() {
		return QYConstantce.SDK_VERSION;
	}

	@Override
	public String getTargetPlatgormId() {
		return QYConstantce.PLATFORM_ID;
	}

	@Override
	public void doThridInit(OnThirdSdkListener listener) {
		LogUtil.log("doThridInit");
			// No third-party init step is needed because PandaSDK was already built in the
			// constructor, so success is reported straight away.
			getTargetsdkListener().onInitSucces();

	}

	@Override
	public void doThirdLogin(OnThirdSdkListener listener) {
		LogUtil.log("doThirdLogin");
		sdk.CallLogin((Activity) mCtx, new LoginHandler() {
			@Override
			public void onResultSuccess(String s, String id) {
				LogUtil.log("onResultSuccess - resultDesc = " + s);
				LogUtil.log("onResultSuccess - userid = " + id);
						// The id from the login result is passed as checkToken's token argument
						// and ends up under the userId key.
						checkToken(id);
			}

			@Override
			public void onResultFail(String s, String id) {
				LogUtil.log("onResultFail - resultDesc = " + s);
				LogUtil.log("onResultFail - userid = " + id);
				// A login failure is reported with the fixed code -26.
				getTargetsdkListener().onLoginFail("登录失败",
						-26);
			}
		});
	}

	private void checkToken(String token) {
		Args args = new Args();
		args.args = getJsonStr(token);
		checkTokenByServer(args);
	}

	/**
	 * Builds {"userId":<token>}; it returns an empty string only if put throws.
	 */
	private String getJsonStr(String token) {
		JSONObject jsonStr = new JSONObject();
		try {
			jsonStr.put("userId", token);
			return jsonStr.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return "";
	}

	@Override
	public void loadEmptyData2(int what, Response response) {
		hideDialog();
		LogUtil.log("loadEmptyData response code:" + response.getCode()
				+ " | msg:" + response.getMessage() + " | what:" + what);
	}

	@Override
	public void loadData2(int what, Response response) {
		hideDialog();
		LogUtil.log("----------- TargetRequest callback -----------");
		LogUtil.log("response code:" + response.getCode() + " | msg:"
				+ response.getMessage() + " | what:" + what);

		CallbackInfo callbackInfo = new CallbackInfo();
		// The response is cast to LoginResponse, so only login-check results can be handled here.
		UserInfos args = ((LoginResponse) response).getData().getArgs();
		LogUtil.log("args-->>" + args.toString());
		// Code 15 counts as a valid login. The same user id fills both userId and platformUserId,
		// and sign is not set here.
		if (response.getCode() == 15) {

			callbackInfo.userId = args.getUserId();
			callbackInfo.platformUserId = args.getUserId();
			LogUtil.log(
					"check token back--->>>" + callbackInfo.userId + " | "
							+ callbackInfo.platformUserId);
			getTargetsdkListener().onLoginSuccess(callbackInfo);
		} else {
			getTargetsdkListener().onLoginFail(response.getMessage(),
					response.getCode());
		}
	}

	@Override
	public void sdkSwitchUser() {
	}

	@Override
	public void doThridLogout(OnThirdSdkListener listener) {
		LogUtil.log("------doThridLogout------");
		sdk.CallLogout((Activity) mCtx);

	}

	/**
	 * 支付
	 */
	@Override
	public void doThirdPay(QYPayInfo payInfo, ChargeResult chargeResult,
			OnThirdSdkListener listener) {
		LogUtil.log("------- doThirdPay --------");
		LogUtil.log("payInfo = " + payInfo);
		LogUtil.log("chargeResult = " + chargeResult);

		// The order id from chargeResult is what PandaSDK receives; the product name fills two
		// arguments, and a fixed 1 is passed before the money.
		orderId = chargeResult.orderId;
		sdk.CallPayItem((Activity) mCtx, orderId, payInfo.getProductName(),
				payInfo.getProductName(), 1, payInfo.getMoney(),
				new SubscribeHandler() {
					@Override
					public void onResult(OrderStatusCode orderStatusCode,
							String s, String s1) {
						LogUtil.log("PayResult - resultCode= "
								+ orderStatusCode);
						LogUtil.log("PayResult - resultDesc= " + s);
						LogUtil.log("PayResult - out_trade_no= " + s1);
						// Only SUCCESS reports payment success with the stored orderId; any other
						// status reports failure with -36.
						if (orderStatusCode == OrderStatusCode.SUCCESS) {
							getTargetsdkListener().onPaySuccess(orderId);
						} else {
							getTargetsdkListener().onPayFail("支付失败",
									-36);
						}
					}
				});
	}

	@Override
	public void doThridExit(final OnThirdSdkListener listener) {
		LogUtil.log("------doThridExit------");

		if (sdk != null) {
			sdk.onBackPressed((Activity) mCtx);
		}

		sdk.CallExitGame((Activity) mCtx, new ExitHandler() {
			@Override
			public void success() {
				// Exit success goes to the listener passed in, not to the target listener; a
				// failure reports nothing.
				listener.onExitSuccess();
			}

			@Override
			public void fail() {

			}
		});
	}

	@Override
	public void sdkRoleInfo(RoleInfos roleInfo) {
		// The superclass receives every call, including a null roleInfo, before the null check.
		super.sdkRoleInfo(roleInfo);
		if (roleInfo == null) {
			return;
		}

		roleInfos = roleInfo;
		// 角色信息类型转换为 PandaSDK 的上报类型
		int type = 0;
		// Maps infoType to the PandaSDK report type: 0 becomes 2, 1 becomes 1, 2 becomes 3; 20 and
		// any other value leave type at 0.
		switch (roleInfo.getInfoType()) {
		case 0:
			type = 2; // 游戏角色創
			break;
		case 1:
			type = 1; // 进入游戏
			break;
		case 2:
			type = 3;
			break;
		case 20:
			break;
		default:
			break;
		}

		// Long.parseLong throws NumberFormatException on a non-numeric create time or level-up
		// time; QYNewSdkHelper supplies "0" defaults and a seconds timestamp.
		sdk.SubmitGameRoleData(roleInfo.getServerId(),
				roleInfo.getServerName(), roleInfo.getRoleId(),
				roleInfo.getRoleName(), roleInfo.getRoleLevel(),
				Long.parseLong(roleInfo.getCreateRoleTime()),
				Long.parseLong(roleInfo.getRoleUpLevelTime()), type,
				new SubmitGameRoleDataHandler() {
					@Override
					public void onResultSuccess() {
						LogUtil.log("------SubmitGameSuccess------");
					}

					@Override
					public void onResultFail() {
						LogUtil.log("------SubmitGameFail------");
					}
				});
	}

	@Override
	public void onResume(Activity activity) {
		if (sdk != null) {
			sdk.onResume(activity);
		}
	}

	@Override
	public void onPause(Activity activity) {
		if (sdk != null) {
			sdk.onPause(activity);
		}
	}

	@Override
	public void sdkDestroy() {
		if (sdk != null) {
			sdk.onDestroy((Activity) mCtx);
		}
	}

	@Override
	public void onReStart(Activity activity) {
		if (sdk != null) {
			sdk.onRestart(activity);
		}
	}

	@Override
	public void showFlaot(Activity activity) {

	}

	@Override
	public void hideFlaot(Activity activity) {

	}

	@Override
	public void onStart(Activity activity) {
		if (sdk != null) {
			sdk.onStart(activity);
		}
	}

	@Override
	public void onStop(Activity activity) {
		if (sdk != null) {
			sdk.onStop(activity);
		}
	}

	@Override
	public boolean isexitbyExitView() {
		return true;
	}

	@Override
	public void saveChargeData(Boolean success) {
	}

	@Override
	public void onActivityResult(Activity activity, int requestCode,
			int resultCode, Intent data) {

		if (sdk != null) {
			sdk.onActivityResult(activity, requestCode, resultCode, data);
		}
	}

	@Override
	public void setcurrentmCtx(Activity activity) {

	}

	@Override
	public void onNewIntent(Activity activity, Intent intent) {

		if (sdk != null) {
			sdk.onNewIntent((Activity) mCtx, intent);
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	public void init(final Activity activity) {

		// Both an account switch and a logout from the SDK report onLogoutSuccess to the target
		// listener.
		sdk = new PandaSDK(activity, new SwitchAccountHandler() {
			@Override
			public void switchAccount(String s) {
				LogUtil.log("------switchAccount------");
				getTargetsdkListener().onLogoutSuccess();
			}

			@Override
			public void logout() {
				LogUtil.log("------logout------");
				getTargetsdkListener().onLogoutSuccess();
			}
		});
		// onCreate, onStart and onResume are called in that order right after construction, so the
		// SDK is started without waiting for the activity's next lifecycle callbacks.
		sdk.onCreate(activity);
		sdk.onStart(activity);
		sdk.onResume(activity);
	}

}
