/*
 * Shows a live-list widget under a back button, and closes itself when back is tapped or when a
 * CloseLiveListActivityEvent arrives on the EventBus; onDestroy undoes the onCreate registration.
 */
package com.fenberix.live.sdk.ui.channel;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.fenberix.live.sdk.lib.Res;
import com.fenberix.live.sdk.lib.channel.model.CloseLiveListActivityEvent;
import com.fenberix.live.sdk.ui.channel.widgt.LiveListWidget;

import de.greenrobot.event.EventBus;

public class LiveListActivity extends Activity{
	
	private LiveListWidget liveListWidget;
	private Button btnBack;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Res.layout.live_list_widget_activity);
		liveListWidget = (LiveListWidget)findViewById(Res.id.live_sdk_live_list);
		btnBack = (Button)findViewById(Res.id.btn_back);
		btnBack.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// The string is the handler-name prefix, and the MainThread suffix on the handler below
		// asks EventBus to deliver on the UI thread.
		EventBus.getDefault().register(this, "onCloseLiveListActivityEvent");
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
		// The widget has its own unregister step, so it is released here along with the activity.
		liveListWidget.unregister();
	}
	
	/**
	 * Any posted CloseLiveListActivityEvent closes this screen, whichever code posts it.
	 */
	public void onCloseLiveListActivityEventMainThread(CloseLiveListActivityEvent event){
		this.finish();
	}
	
}
