package com.fenberix.live.sdk.interfaces.service;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.fenberix.live.sdk.interfaces.logic.event.BeginToDownUpdateJarReq;

import de.greenrobot.event.EventBus;

/**
 * Handles the download button. It reads manager.updateInfo at click time, so it uses the latest
 * response. It reuses or recreates the shared progress dialog and stores it back so the download
 * response handler dismisses it.
 */
class DownloadClickListener implements android.content.DialogInterface.OnClickListener {

	final UpdateManager manager;
	DownloadClickListener( UpdateManager manager ){
		this.manager = manager;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		
		if( manager.progressDialog != null && !manager.progressDialog.isShowing() ){
			manager.progressDialog.setMessage("正在下载更新...");
			manager.progressDialog.show();
		}else if( manager.progressDialog == null ){
			manager.progressDialog = new ProgressDialog( manager.context );
			manager.progressDialog.setMessage("正在下载更新...");
			manager.progressDialog.show();
		}
		
		BeginToDownUpdateJarReq beginToDownUpdateJarReq = new BeginToDownUpdateJarReq();
		beginToDownUpdateJarReq.setUpdateDownReturnInfo(manager.updateInfo);
		EventBus.getDefault().post( beginToDownUpdateJarReq );
	}
	
}
