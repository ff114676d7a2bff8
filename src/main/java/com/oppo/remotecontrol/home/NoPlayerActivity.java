/*
 * Shown when a search finds no player. It offers manual IP entry through IpConnectActivity or a
 * return to PlayerActivity.
 */
package com.oppo.remotecontrol.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.oppo.oremote.message.R;
import com.oppo.remotecontrol.util.ApplacationManager;
import com.oppo.remotecontrol.util.DataManager;

public class NoPlayerActivity extends Activity{
	
	private static final String TAG = "NoPlayerActivity";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_noplayer);
		ApplacationManager.getInstance().addActivity(this);
		
		// Set in onCreate rather than onResume, so after coming back from IpConnectActivity the
		// tag stays as that screen left it.
		DataManager.callerActivityTag=TAG;
		showNoPlayerView();
	}
	
	private void showNoPlayerView()
	{
		Button noPlayerAdd = (Button)findViewById(R.id.NoPlayerAdd);
		noPlayerAdd.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				startActivity(new Intent(NoPlayerActivity.this, IpConnectActivity.class));
			}
		});
		
		Button noPlayerRescan = (Button)findViewById(R.id.NoPlayerRescan);
		noPlayerRescan.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				startActivity(new Intent(NoPlayerActivity.this, PlayerActivity.class));
				// Finishing keeps this screen off the back stack once PlayerActivity opens.
				finish();
			}
		});
	}
}
