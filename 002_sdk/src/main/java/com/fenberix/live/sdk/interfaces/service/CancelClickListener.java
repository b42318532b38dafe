package com.fenberix.live.sdk.interfaces.service;

import android.content.DialogInterface;

import com.yaya.live.android.util.Log;
import com.fenberix.live.sdk.constant.LiveConstants;
import com.fenberix.live.sdk.interfaces.config.SdkConfig;
import com.fenberix.live.sdk.interfaces.logic.event.UpdateSuccessEvent;

import de.greenrobot.event.EventBus;

/**
 * Handles the cancel button. The download is skipped, but UpdateSuccessEvent is still posted, so
 * startup continues with the current jarFileName.
 */
class CancelClickListener implements android.content.DialogInterface.OnClickListener{

	final UpdateManager manager;
	CancelClickListener( UpdateManager manager ){
		this.manager = manager;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		Log.i( manager.TAG, "取消下载jarFileName:" + LiveConstants.jarFileName + "jarOutputPath:" + SdkConfig.getInstance().getJarOutputPath() );

		UpdateSuccessEvent updateSuccessEvent = new UpdateSuccessEvent();
		EventBus.getDefault().post(updateSuccessEvent);
		
	}
	
}
