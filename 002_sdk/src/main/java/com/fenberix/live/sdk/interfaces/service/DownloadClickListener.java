package com.fenberix.live.sdk.interfaces.service;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.fenberix.live.sdk.interfaces.logic.event.BeginToDownUpdateJarReq;

import de.greenrobot.event.EventBus;

/**
 * Handles the download button. It reads outer.updateInfo at click time, so it uses the latest
 * response. It reuses or recreates the shared progress dialog and stores it back so the download
 * response handler dismisses it.
 */
class DownloadClickListener implements android.content.DialogInterface.OnClickListener {

	final UpdateManager outer;
	DownloadClickListener( UpdateManager outer ){
		this.outer = outer;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		
		if( outer.progressDialog != null && !outer.progressDialog.isShowing() ){
			outer.progressDialog.setMessage("正在下载更新...");
			outer.progressDialog.show();
		}else if( outer.progressDialog == null ){
			outer.progressDialog = new ProgressDialog( outer.context );
			outer.progressDialog.setMessage("正在下载更新...");
			outer.progressDialog.show();
		}
		
		BeginToDownUpdateJarReq beginToDownUpdateJarReq = new BeginToDownUpdateJarReq();
		beginToDownUpdateJarReq.setUpdateDownReturnInfo(outer.updateInfo);
		EventBus.getDefault().post( beginToDownUpdateJarReq );
	}
	
}
