package com.fenberix.live.sdk.interfaces.service;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;

import com.yaya.live.android.util.Log;
import com.fenberix.live.sdk.FenberixLive;
import com.fenberix.live.sdk.constant.DownloadState;
import com.fenberix.live.sdk.constant.LiveConstants;
import com.fenberix.live.sdk.interfaces.config.SdkConfig;
import com.fenberix.live.sdk.interfaces.loader.DexLoader;
import com.fenberix.live.sdk.interfaces.logic.update.UpdateJarDownloader;
import com.fenberix.live.sdk.interfaces.logic.update.UpdateRequester;
import com.fenberix.live.sdk.interfaces.logic.event.BeginToDownUpdateJarReq;
import com.fenberix.live.sdk.interfaces.logic.event.BeginToDownUpdateJarResp;
import com.fenberix.live.sdk.interfaces.logic.event.GetDownInfoReq;
import com.fenberix.live.sdk.interfaces.logic.event.GetDownInfoResp;
import com.fenberix.live.sdk.interfaces.logic.event.UpdateSuccessEvent;
import com.fenberix.live.sdk.interfaces.logic.model.JsonReqRespObj;
import com.fenberix.live.sdk.interfaces.logic.model.JsonUpdateInfoRespObj;
import com.fenberix.live.sdk.interfaces.logic.model.LocalStroeUpdateInfo;
import com.fenberix.live.sdk.interfaces.logic.model.UpdateDownInfo;
import com.fenberix.live.sdk.interfaces.logic.model.UpdateDownReturnInfo;
import com.fenberix.live.sdk.interfaces.logic.model.UpdateInfoReq;
import com.fenberix.live.sdk.interfaces.logic.model.UpdateInfoResp;
import com.fenberix.live.sdk.interfaces.util.ApkSignatureUtils;
import com.fenberix.live.sdk.interfaces.util.DeviceInfo;
import com.fenberix.live.sdk.interfaces.util.DialogUtil;
import com.fenberix.live.sdk.interfaces.util.LocalStoreUtils;
import com.fenberix.live.sdk.interfaces.util.PhoneUuidUtils;
import com.fenberix.live.sdk.interfaces.util.StringUtils;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * Singleton that drives the plugin jar update: it requests update info, compares versions,
 * downloads, verifies the signature and stores the record. Almost every outcome ends by posting
 * UpdateSuccessEvent so startup can continue.
 */
public class UpdateManager {
	final String TAG = UpdateManager.class.getSimpleName();

	private static UpdateManager INSTANCE = new UpdateManager();
	public Context context;

	UpdateDownReturnInfo updateInfo = null;
	ProgressDialog progressDialog;

	private UpdateManager() {
	}

	public static UpdateManager getInstance() {

		if (INSTANCE == null) {
			INSTANCE = new UpdateManager();
		}

		return INSTANCE;
	}

	/**
	 * 功能描述：初始化sdk更新参数
	 * 
	 * @param context
	 */
	public void init(Context context) {
		this.context = context;
		this.progressDialog = new ProgressDialog(context);
		EventBus.getDefault().register(this, "onGetDownInfoReq");
		EventBus.getDefault().register(this, "onGetDownInfoResp");
		EventBus.getDefault().register( this, "onBeginToDownUpdateJarReq" );
		EventBus.getDefault().register( this, "onBeginToDownUpdateJarResp" );
	}

	/**
	 * 检测更新
	 * 
	 */
	public void checkUpdate(Context context, String gameId) {
		JsonReqRespObj jrrObj = new JsonReqRespObj();

		UpdateDownInfo updateDownInfo = new UpdateDownInfo();
		// parseInt, parseByte and valueOf throw on non-numeric device values or gameId. A null
		// gameId leaves the game id unset.
		updateDownInfo.setAppid(Integer.parseInt(DeviceInfo.getAppId()));
		updateDownInfo.setPhone_uuid( PhoneUuidUtils.getPhoneUuid() );
		updateDownInfo.setTerminal_type(Byte.parseByte(DeviceInfo.getTerminalType()));
		updateDownInfo.setTerminal_version((short) DeviceInfo.getTerminalVersion());
		updateDownInfo.setVersion((short) DeviceInfo.getVersion());
		updateDownInfo.setCpu(Byte.parseByte(DeviceInfo.getCpu()));
		updateDownInfo.setManufacturer(DeviceInfo.getManufacturer());
		updateDownInfo.setMobile_type(DeviceInfo.getMobileType());
		updateDownInfo.setImei(DeviceInfo.getImei(context));
		updateDownInfo.setDisplay(DeviceInfo.getDisplay(context));
		if( gameId != null ){
			updateDownInfo.setGameId( Integer.valueOf(gameId) );
		}

		UpdateInfoReq updateInfoReq = new UpdateInfoReq();
		updateInfoReq.setxUpdateInfo(updateDownInfo);

		jrrObj.setCmd( 100 );
		jrrObj.setObj(updateInfoReq);

		GetDownInfoReq getDownInfoReq = new GetDownInfoReq();
		getDownInfoReq.setJsonReqRespObj(jrrObj);
		
		if( progressDialog != null && !progressDialog.isShowing() ){
			progressDialog.setMessage("正在初始化...");
			progressDialog.setIndeterminate(true);
			// The progress dialog is shown only when this flag is true.
			if( FenberixLive.isCloseProgressDialog ) {
			   progressDialog.show();	
			}
		}
		EventBus.getDefault().post(getDownInfoReq);
	}

	public void onGetDownInfoReqAsync(GetDownInfoReq getDownInfoReq) {
		Log.i(TAG, "onGetDownInfoReqAsyncGetDownInfoReq" );
		if (null != getDownInfoReq) {
			UpdateRequester.sendUpdateRequest(getDownInfoReq.getJsonReqRespObj());
		}
	}

	public void onGetDownInfoRespMainThread(GetDownInfoResp updateRespInfo) {
		
		if( progressDialog != null && progressDialog.isShowing() ){
			progressDialog.dismiss();
		}
		// Cleared first so that a failed or empty response never leaves an older update available
		// to the download button.
		updateInfo = null;
		Log.d(TAG, "onGetDownInfoRespMainThread : " + updateRespInfo);
		if (LiveConstants.RESULT_REQ_OK.equals(updateRespInfo.getResult())) {
			Log.i(TAG, "onGetDownInfoRespMainThreadRESULT_OK" );
			// 解析JSON
			JsonUpdateInfoRespObj jsonUpdateInfoRespObj = updateRespInfo.getJsonUpdateInfoRespObj();
			if (jsonUpdateInfoRespObj != null) {
				UpdateInfoResp updateInfoResp = jsonUpdateInfoRespObj.getOBJ();
				if (updateInfoResp != null) {
					updateInfo = updateInfoResp.getxUpdateDown();
					if( updateInfo != null ){
						Log.e(TAG, updateInfo.toString());
					}
				}
			}
			// 无本地记录时与内置版本174比较
			if( updateInfo != null && updateInfo.getVersion()>(getLocalUpdateInfo()!=null?getLocalUpdateInfo().getVerSionNumber():174) ){
				if( updateInfo != null && updateInfo.getVersion()>(getLocalUpdateInfo()!=null?getLocalUpdateInfo().getVerSionNumber():174) && StringUtils.isNotEmpty( updateInfo.getFile_url() ) ){
					
					// Force 1 downloads without asking. Any other value shows a dialog that cannot
					// be dismissed by back or outside taps. Only force 0 also offers a cancel
					// button.
					if( updateInfo.getForce() == LiveConstants.FORCE_UPDATE ){//1 强制;0 提示
						BeginToDownUpdateJarReq beginToDownUpdateJarReq = new BeginToDownUpdateJarReq();
						beginToDownUpdateJarReq.setUpdateDownReturnInfo(updateInfo);
						EventBus.getDefault().post(beginToDownUpdateJarReq);
					}else{
						AlertDialog.Builder dialog = new AlertDialog.Builder(context);
						dialog.setTitle("更新提示").setMessage( "检测到示例应用有更新！" )
						.setPositiveButton("确定", new DownloadClickListener(this));
						
						switch (updateInfo.getForce()) {
						//是否强制更新(0 否,  1是)
						case LiveConstants.NO_FORCE_UPDATE:
							dialog.setNegativeButton("取消", new CancelClickListener(this));
							break;
						case LiveConstants.FORCE_UPDATE:

							break;
						}
						
						dialog.setCancelable(false);
						dialog.create();
						dialog.show();
					}
				}else{
					// A newer version without a file URL is treated as no update.
					UpdateSuccessEvent updateSuccessEvent = new UpdateSuccessEvent();
					EventBus.getDefault().post(updateSuccessEvent);
				}
			}else{
				Log.i(TAG, "updateDownReturnInfo == null" );
				// No newer version is available. If the jar file is missing, it is fetched again
				// using the stored URL, name and version so the loader finds a file.
				if( !DexLoader.checkFileExists( LiveConstants.jarFileName, SdkConfig.getInstance().getJarOutputPath()) ){
					Log.i(TAG, "!isExitsJar" );
					
					LocalStroeUpdateInfo localStroeUpdateInfo = LocalStoreUtils.loadUpdateInfo(SdkConfig.getInstance().getUpdateStoreKey(), SdkConfig.getInstance().getUpdateStoreName() );
					String downLoadJarUrl = null;
					int updateDownVersion = 0;
					String updateDownName = null;
					if ( null != localStroeUpdateInfo ) {
						downLoadJarUrl = localStroeUpdateInfo.getUpdateUrl();
						updateDownVersion = localStroeUpdateInfo.getVerSionNumber();
						updateDownName = localStroeUpdateInfo.getVerSionName();
					}
					// All three values must be present: a non-empty URL, a non-empty name and a
					// version above 0. Otherwise startup continues with local initialization.
					if( StringUtils.isNotEmpty( downLoadJarUrl ) && StringUtils.isNotEmpty( updateDownName ) && updateDownVersion > 0 ){
						Log.i(TAG, "!isExitsJardownLoadJarUrl != null下载jar" );
						BeginToDownUpdateJarReq beginToDownUpdateJarReq = new BeginToDownUpdateJarReq();
						
						UpdateDownReturnInfo updateDownReturnInfo = new UpdateDownReturnInfo();
						updateDownReturnInfo.setFile_url( downLoadJarUrl );
						updateDownReturnInfo.setVersion( updateDownVersion );
						updateDownReturnInfo.setFile_info( updateDownName );
						beginToDownUpdateJarReq.setUpdateDownReturnInfo(updateDownReturnInfo);
						
						if( progressDialog != null && !progressDialog.isShowing() ){
							progressDialog.setMessage("正在下载更新...");
							progressDialog.show();
						}else if( progressDialog == null ){
							progressDialog = new ProgressDialog( context );
							progressDialog.setMessage("正在下载更新...");
							progressDialog.show();
						}
						
						EventBus.getDefault().post( beginToDownUpdateJarReq );
					}else{
						Log.i(TAG, "isExitsJardownLoadJarUrl == null本地初始化" );
						UpdateSuccessEvent updateSuccessEvent = new UpdateSuccessEvent();
						EventBus.getDefault().post(updateSuccessEvent);
					}
				}else{
					UpdateSuccessEvent updateSuccessEvent = new UpdateSuccessEvent();
					EventBus.getDefault().post(updateSuccessEvent);
					Log.i(TAG, "onUpdateRespInfoMainThreadupdateDownInfo==null" );
				}
			}
		} else {
			Log.e(TAG, "获取更新信息失败的情况处理：Result:" + updateRespInfo.getResult() + "Msg:" + updateRespInfo.getMsg() );
			UpdateSuccessEvent updateSuccessEvent = new UpdateSuccessEvent();
			EventBus.getDefault().post(updateSuccessEvent);
		}
	}

	public void onBeginToDownUpdateJarReqAsync(BeginToDownUpdateJarReq beginToDownUpdateJarReq) {
		Log.i(TAG, "onBeginToDownUpdateJarReqAsyncBeginToDownUpdateJarReq" );
		UpdateJarDownloader.downloadUpdateJar( beginToDownUpdateJarReq.getUpdateDownReturnInfo());
	}

	public void onBeginToDownUpdateJarRespMainThread( BeginToDownUpdateJarResp beginToDownUpdateJarResp ) {
		
		if( progressDialog != null && progressDialog.isShowing() ){
			progressDialog.dismiss();
		}
		UpdateSuccessEvent updateSuccessEvent = new UpdateSuccessEvent();
		if (beginToDownUpdateJarResp != null) {
			switch (beginToDownUpdateJarResp.getMsg()) {
			case DOWNLOAD_SUCCESS:
				Log.i(TAG, "BeginToDownUpdateJarRespDOWNLOAD_SUCCESS" );
				
				if( beginToDownUpdateJarResp != null ){
					
					Log.i(TAG, "BeginToDownUpdateJarRespDOWNLOAD_SUCCESS" + updateInfo );
					UpdateDownReturnInfo updateDownInfo = beginToDownUpdateJarResp.getUpdateDownReturnInfo();
					String file_name = updateDownInfo.getFile_info();
					// The file name comes from the response. The check below rejects names that
					// resolve outside the output directory, such as ones containing "..".
					File downloadJar = new File( SdkConfig.getInstance().getJarOutputPath()+ File.separator + file_name );
					if( !isInsideJarOutputPath( downloadJar ) ){
						Log.w(TAG, "DOWNLOAD_SUCCESS_文件路径无效:" + file_name );
						EventBus.getDefault().post(updateSuccessEvent);
						break;
					}
					
					// The hashes are concatenated in list order, and the result must equal
					// LOCAL_SIGNATRUE_VALUE exactly. A null or empty constant rejects every jar.
					List<String> signAapks = ApkSignatureUtils.getSignatureHashes( downloadJar );
					StringBuffer apkNmeSignStr = new StringBuffer(); 
					for (String sign : signAapks ) {
						apkNmeSignStr.append( sign );
					}
					
					Log.w(TAG, "DOWNLOAD_SUCCESS_APK签名为:" +  apkNmeSignStr.toString() );
					if( StringUtils.isNotEmpty( LiveConstants.LOCAL_SIGNATRUE_VALUE ) && LiveConstants.LOCAL_SIGNATRUE_VALUE.equals( apkNmeSignStr.toString() ) ){
						Log.w(TAG, "DOWNLOAD_SUCCESS_APK签名验证通过" );
						
						LocalStroeUpdateInfo localStroeUpdateInfo = new LocalStroeUpdateInfo();
						localStroeUpdateInfo.setUpdateUrl( updateDownInfo.getFile_url() );
						localStroeUpdateInfo.setVerSionName( updateDownInfo.getFile_info() );
						// When the response has no version, the current FENBERIX_VOICE_SDK_VERSION is
						// stored instead.
						localStroeUpdateInfo.setVerSionNumber( (updateDownInfo.getVersion()==null?LiveConstants.FENBERIX_VOICE_SDK_VERSION:updateDownInfo.getVersion()) );

						LocalStoreUtils.saveUpdateInfo(SdkConfig.getInstance().getUpdateStoreKey(), SdkConfig.getInstance().getUpdateStoreName(), localStroeUpdateInfo);
						// Later plugin loads in VioceService pick up this static name.
						LiveConstants.jarFileName = updateDownInfo.getFile_info();
						LiveConstants.FENBERIX_VOICE_SDK_VERSION = (updateDownInfo.getVersion()==null?LiveConstants.FENBERIX_VOICE_SDK_VERSION:updateDownInfo.getVersion());
						EventBus.getDefault().post(updateSuccessEvent);
					}else{
						Log.w(TAG, "DOWNLOAD_SUCCESS_APK签名验证不通过" );
						if( downloadJar != null && downloadJar.exists() ){
							// A rejected jar is deleted so it cannot be loaded later.
							downloadJar.delete();
						}
						EventBus.getDefault().post(updateSuccessEvent);
					}

				}
				
				break;
			case DOWNLOAD_FAIL:
				Log.w(TAG, "BeginToDownUpdateJarRespDOWNLOAD_FAIL" + LiveConstants.getVersionUpdateMsgCache( DownloadState.DOWNLOAD_FAIL.name() ) );
				// Download failures show the cached message but still post success, so startup
				// continues with the existing jar.
				DialogUtil.showMessage(context,  LiveConstants.getVersionUpdateMsgCache( DownloadState.DOWNLOAD_FAIL.name() ) );
				EventBus.getDefault().post(updateSuccessEvent);
				break;
			case DOWNLOAD_NETWORK_ERROR:
				Log.w(TAG, "BeginToDownUpdateJarRespDOWNLOAD_NETWORK_ERROR" + LiveConstants.getVersionUpdateMsgCache( DownloadState.DOWNLOAD_NETWORK_ERROR.name() ) );
				DialogUtil.showMessage(context,  LiveConstants.getVersionUpdateMsgCache( DownloadState.DOWNLOAD_NETWORK_ERROR.name() ) );
				EventBus.getDefault().post(updateSuccessEvent);
				break;
			case OUT_RECONNECT_TIMES:
				Log.w(TAG, "BeginToDownUpdateJarRespOUT_RECONNECT_TIMES" + LiveConstants.getVersionUpdateMsgCache( DownloadState.OUT_RECONNECT_TIMES.name() ) );
				DialogUtil.showMessage(context,  LiveConstants.getVersionUpdateMsgCache( DownloadState.OUT_RECONNECT_TIMES.name() ) );
				EventBus.getDefault().post(updateSuccessEvent);
				break;
			case NO_HAS_AVAILABLE_MEMORY:
				Log.w(TAG, "BeginToDownUpdateJarRespOUT_RECONNECT_TIMES" + LiveConstants.getVersionUpdateMsgCache( DownloadState.NO_HAS_AVAILABLE_MEMORY.name() ) );
				DialogUtil.showMessage(context,  LiveConstants.getVersionUpdateMsgCache( DownloadState.NO_HAS_AVAILABLE_MEMORY.name() ) );
				EventBus.getDefault().post(updateSuccessEvent);
				break;
			default:
				// Any other state posts no event.
				break;
			}
		}else{
			EventBus.getDefault().post(updateSuccessEvent);
		}
	}

	/**
	 * Returns true only if some canonical ancestor equals the canonical output directory. With
	 * output /x/jars, "sub/a.jar" passes and "../a.jar" fails. An IOException counts as outside.
	 */
	private boolean isInsideJarOutputPath( File file ) {
		try {
			File base = new File( SdkConfig.getInstance().getJarOutputPath() + File.separator ).getCanonicalFile();
			for( File parent = file.getCanonicalFile().getParentFile(); parent != null; parent = parent.getParentFile() ){
				if( parent.equals( base ) ){
					return true;
				}
			}
		} catch (IOException e) {
		}
		return false;
	}

	public LocalStroeUpdateInfo getLocalUpdateInfo() {
		// The store is read on every call, with no caching.
		return LocalStoreUtils.loadUpdateInfo( SdkConfig.getInstance().getUpdateStoreKey(), SdkConfig.getInstance().getUpdateStoreName() );
	}
	
	public void release(){
		progressDialog = null;
		context = null;
		// Unregisters every handler of this object. After release, init must run again before
		// checkUpdate.
		EventBus.getDefault().unregister(this);
	}
}
