/*
 * Builds and shows the app's modal dialogs, one kind per integer type code, through the static
 * creatDialog method. The static field al holds the dialog currently built. It lets each button
 * listener dismiss it, and it lets creatDialog refuse a new request while one is showing. Each
 * call inflates a titled layout and a titleless one, picks one by type, then sets the texts,
 * button visibility and click listeners for that type. The listeners route their effects
 * elsewhere: messages to the launch, player or home activity handlers, a remote key or login
 * request through HttpClientRequest, or a flag stored in shared preferences.
 */
package com.oppo.remotecontrol.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oppo.oremote.message.R;
import com.oppo.remotecontrol.home.HomeActivity;
import com.oppo.remotecontrol.home.LaunchActivity;
import com.oppo.remotecontrol.home.PlayerActivity;
import com.oppo.remotecontrol.net.HttpClientRequest;

/**
 * all type of dialog
 * @class DialogClass
 */
public class DialogClass extends AlertDialog{
    private static final String TAG = "DialogClass";
    /**
     * Type codes 0 to 9 passed to creatDialog; each selects one case of its switch, and any other
     * value shows the layout with nothing configured.
     */
    public static final int DIALOG_NOT_CONNECT = 0;
    public static final int DIALOG_NO_PLAYER = 1;
    public static final int DIALOG_EXIT = 2;
    public static final int DIALOG_POWEROFF = 3;
    public static final int DIALOG_CHECK_VERSION = 4;
    public static final int DIALOG_OTHER_CONNECTED = 5;
    public static final int DIALOG_QUICK_POWER_OFF_MSG = 6;
    public static final int DIALOG_POWER_OFF_MSG = 7;
    public static final int DIALOG_CONNECT_FAIL = 8;
    public static final int DIALOG_BDNOTALIVE = 9;

    /**
     * Shared across all instances; each construction replaces it with a freshly inflated dialog
     * layout.
     */
    public static View view = null;

    public static LayoutInflater inflater = null;
    /**
     * The dialog most recently built by creatDialog; listeners dismiss through this field, and the
     * show guard checks it.
     */
    public static Dialog al = null;
    /**
     * Context of the last creatDialog call, kept so listeners can finish it or read preferences
     * after the method has returned.
     */
    public static Context dialogcontext = null;

    public int type = 0;
    public int title = 0;
    public int content = 0;
    public int positiveBtnName = 0;
    public int negativeBtnName = 0;
    /** 
     * The constructs
     * 
     * @param context: depend activity
     *                 
     */
    public DialogClass(Context context) {
        super(context);
        // Writes the static inflater through the instance, so every construction overwrites the
        // shared value.
        this.inflater = getLayoutInflater();

        view = getLayoutInflater().inflate(R.layout.dialog_layout, null);
    }
    /**
       * creat dialog according to the type
       * 
       * @param context: depend activity
       *                 
       * @param type: type of the dialog
       *                 
    */
    public static void creatDialog(final Context context, int type){
    	// While a dialog is still showing, every request is dropped except the exit dialog, which
    	// is built and shown on top of it.
    	if(al != null && al.isShowing() && type != DIALOG_EXIT){
    		Log.w(TAG,"have a dialog is show, don't show again and return the creatDialog func");
    		return;
    	}
    	// The exit listener casts this to Activity, so DIALOG_EXIT needs an Activity context.
    	dialogcontext = context;
    	LayoutInflater inflater2 = LayoutInflater.from(context);
    	// Both layouts are inflated on every call and only one is attached; their child views use
    	// the same ids, so each layout is searched separately.
    	View view = inflater2.inflate(R.layout.dialog_layout,null);

        LinearLayout d1_layout = (LinearLayout) view.findViewById(R.id.dialog_layout_btn);
        TextView dialogtitle = (TextView) view.findViewById(R.id.dialog_layout_title);
        TextView dialogcontent = (TextView) view.findViewById(R.id.dialog_layout_message);
        Button positiveButton = (Button) view.findViewById(R.id.positiveButton);
        Button negativeButton = (Button) view.findViewById(R.id.negativeButton);
        Button neutralButton = (Button) view.findViewById(R.id.neutralButton);

        LayoutInflater inflater = LayoutInflater.from(context);
    	View view1 = inflater.inflate(R.layout.dialogwithouttitle_layout,null);

        LinearLayout d2_layout = (LinearLayout) view1.findViewById(R.id.dialog_layout_btn);
        TextView dialogcontent2 = (TextView) view1.findViewById(R.id.dialog_layout_message);
        Button positiveButton2 = (Button) view1.findViewById(R.id.positiveButton);
        Button negativeButton2 = (Button) view1.findViewById(R.id.negativeButton);
        Button neutralButton2 = (Button) view1.findViewById(R.id.neutralButton);
        
    	al = new Dialog(context);
    	Log.i("DialogClass", "the al 2 is " + al.toString());
    	// Only DIALOG_BDNOTALIVE uses the titleless layout, so only that case may touch the views
    	// whose names end in 2.
    	if(type != DIALOG_BDNOTALIVE){
    		al.setContentView(view);
    	} else{
    		al.setContentView(view1);
    	}
    	
        // Clears the window's default background, so the dialog's look comes only from the
        // inflated layout.
        al.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        switch(type){
        case DIALOG_NOT_CONNECT:
        	dialogtitle.setText(R.string.dialog_NotConnect_title);
        	dialogcontent.setText(R.string.dialog_NotConnect_title);
        	positiveButton.setVisibility(View.GONE);
        	negativeButton.setVisibility(View.VISIBLE);
			neutralButton.setVisibility(View.GONE);
        	// The reconnect button asks the calling screen to rescan or refresh, chosen by
        	// DataManager.callerActivityTag; with any other tag it only dismisses.
        	negativeButton.setText(R.string.reconnect);
    		negativeButton.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					al.dismiss();
					// The new Message is used only for its obj, which is null here, so the handler
					// receives RESCAN_MSG or PLAYER_REFREASH_MSG with no payload.
					Message msg = new Message();
					if(DataManager.callerActivityTag.equals("LaunchActivity"))
						LaunchActivity.mLaunchMsgHandler.sendMessage(LaunchActivity.mLaunchMsgHandler
                                .obtainMessage(LaunchActivity.RESCAN_MSG, msg.obj));
					else if(DataManager.callerActivityTag.equals("PlayerActivity"))
						PlayerActivity.mPlayerMsgHandler.sendMessage(PlayerActivity.mPlayerMsgHandler
                                .obtainMessage(PlayerActivity.PLAYER_REFREASH_MSG, msg.obj));
				}
			});
        	break;
        // Connection failure sets only the title, and its reconnect button just closes the dialog
        // without messaging any handler.
        case DIALOG_CONNECT_FAIL:
        	dialogtitle.setText(R.string.connect_fail);
        	positiveButton.setVisibility(View.GONE);
        	negativeButton.setVisibility(View.VISIBLE);
			neutralButton.setVisibility(View.GONE);
        	negativeButton.setText(R.string.reconnect);
    		negativeButton.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					al.dismiss();
				}
			});
        	break;
        // Same routing as the not-connected case, but labelled as a rescan and with its own title
        // and message.
        case DIALOG_NO_PLAYER:
        	dialogtitle.setText(R.string.dialog_NoPlayer_title);
        	dialogcontent.setText(R.string.dialog_NoPlayer_content);
        	positiveButton.setVisibility(View.GONE);
        	negativeButton.setVisibility(View.VISIBLE);
			neutralButton.setVisibility(View.GONE);
        	negativeButton.setText(R.string.rescan);
    		negativeButton.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					al.dismiss();
					Message msg = new Message();
					if(DataManager.callerActivityTag.equals("LaunchActivity"))
						LaunchActivity.mLaunchMsgHandler.sendMessage(LaunchActivity.mLaunchMsgHandler
                                .obtainMessage(LaunchActivity.RESCAN_MSG, msg.obj));
					else if(DataManager.callerActivityTag.equals("PlayerActivity"))
						PlayerActivity.mPlayerMsgHandler.sendMessage(PlayerActivity.mPlayerMsgHandler
                                .obtainMessage(PlayerActivity.PLAYER_REFREASH_MSG, msg.obj));
				}
			});
        	break;
        // In the exit dialog the positive button is the cancel and the negative button performs
        // the exit.
        case DIALOG_EXIT:
        	dialogtitle.setText(R.string.menu_exit);
        	dialogcontent.setText(R.string.dialog_exit);
        	positiveButton.setVisibility(View.VISIBLE);
        	negativeButton.setVisibility(View.VISIBLE);
			neutralButton.setVisibility(View.GONE);
        	positiveButton.setText(R.string.title_cancel);
        	positiveButton.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					al.dismiss();

				}
			});
        	negativeButton.setText(R.string.menu_exit);
        	negativeButton.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					al.dismiss();
					// Finishes the screen that asked for the dialog first, then lets
					// ApplacationManager carry out the application-wide exit.
					if(dialogcontext != null){
						((Activity)dialogcontext).finish();
					}
					ApplacationManager.getInstance().exit();

				}
			});
        	break;
        case DIALOG_POWEROFF:
        	dialogtitle.setText(R.string.dialog_poweroff_title);
        	dialogcontent.setText(R.string.dialog_poweroff_content);
        	positiveButton.setVisibility(View.VISIBLE);
        	negativeButton.setVisibility(View.VISIBLE);
			neutralButton.setVisibility(View.GONE);
        	positiveButton.setText(R.string.title_cancel);
        	positiveButton.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					al.dismiss();

				}
			});
        	// The confirm button sends the remote key code "POW" through HttpClientRequest with a
        	// null first argument.
        	negativeButton.setText(R.string.dialog_poweroff_title);
        	negativeButton.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					al.dismiss();
					HttpClientRequest.OHttpClientRequestSendremotekey(null, "POW");

				}
			});
        	break;
        case DIALOG_CHECK_VERSION:
        	dialogcontent.setText(R.string.dialog_checkver_content);
        	positiveButton.setVisibility(View.VISIBLE);
        	negativeButton.setVisibility(View.VISIBLE);
			neutralButton.setVisibility(View.VISIBLE);
			// setTextSize(12) shrinks all three button labels; the plain float form is in scaled
			// pixels.
			positiveButton.setTextSize(12);
			negativeButton.setTextSize(12);
			neutralButton.setTextSize(12);
        	positiveButton.setText(R.string.title_cancel);
        	positiveButton.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					al.dismiss();
					// Cancel keeps the version check on and stores it synchronously, since commit
					// writes before returning.
					DataManager.needCheckVersion = true;
					SharedPreferences mPreferences = dialogcontext.getSharedPreferences("mediacontrol",Context.MODE_PRIVATE);
					SharedPreferences.Editor editor = mPreferences.edit();
					editor.putBoolean("needCheckVersion", DataManager.needCheckVersion);  
			        editor.commit(); 
			        //restore the mHttpServerIp to original mLastHttpServerIp;
			        if(HttpClientRequest.mLastHttpServerIp != null && HttpClientRequest.mHttpServerIp != null && !HttpClientRequest.mHttpServerIp.equals(HttpClientRequest.mLastHttpServerIp)){
			        	HttpClientRequest.mHttpClientInit(HttpClientRequest.mLastHttpServerIp, HttpClientRequest.bd_HTTPPORT);
			        }
			        // Reads the value back from storage; the default of true applies only if
			        // nothing was written.
			        Log.i(TAG,"needCheckVersion:"+mPreferences.getBoolean("needCheckVersion", true));

				}
			});
        	negativeButton.setText(R.string.dialog_checkver_again);
        	negativeButton.setOnClickListener(new View.OnClickListener() {
				
				// "Check again" clears the flag, logs in again, and on the player screen sends
				// NOT_CHECK_VERSION to its handler.
				@Override
				public void onClick(View v) {
					al.dismiss();					
					DataManager.needCheckVersion = false;
					SharedPreferences mPreferences = dialogcontext.getSharedPreferences("mediacontrol",Context.MODE_PRIVATE);
					SharedPreferences.Editor editor = mPreferences.edit();
					editor.putBoolean("needCheckVersion", DataManager.needCheckVersion);  
			        editor.commit();
			        Log.i(TAG,"needCheckVersion:"+mPreferences.getBoolean("needCheckVersion", true));
			        // After clearing the flag, logs in again with null first arguments and mode 1.
			        HttpClientRequest.mHttpClientRequestLogin(null, null, 1);
			        if(DataManager.callerActivityTag.equals("PlayerActivity") && PlayerActivity.mPlayerMsgHandler != null){ 
			        	Message msg = new Message();                           
	                    msg.what = PlayerActivity.NOT_CHECK_VERSION;
	                    PlayerActivity.mPlayerMsgHandler.sendMessage(msg);
	                }

				}
			});
        	neutralButton.setText(R.string.dialog_checkver_later);
        	neutralButton.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					al.dismiss();			
					// Unlike "check again", this stores true, but it still logs in and notifies
					// the player screen in the same way.
					DataManager.needCheckVersion = true;
					SharedPreferences mPreferences = dialogcontext.getSharedPreferences("mediacontrol",Context.MODE_PRIVATE);
					SharedPreferences.Editor editor = mPreferences.edit();
					editor.putBoolean("needCheckVersion", DataManager.needCheckVersion);  
			        editor.commit();  		        
			        Log.i(TAG,"needCheckVersion:"+mPreferences.getBoolean("needCheckVersion", true));
			        HttpClientRequest.mHttpClientRequestLogin(null, null, 1);
		               if(DataManager.callerActivityTag.equals("PlayerActivity") && PlayerActivity.mPlayerMsgHandler != null){ 
		                    Message msg = new Message();                           
		                    msg.what = PlayerActivity.NOT_CHECK_VERSION;
		                    PlayerActivity.mPlayerMsgHandler.sendMessage(msg);
		                }
				}
			});
        	break;
        case DIALOG_OTHER_CONNECTED:
        	Log.i(TAG, "the device type is ========> " + Build.MODEL);
        	dialogtitle.setText(R.string.disconnected);
        	// The message names the other device by its name, falling back to its IP; if both are
        	// null, the layout's own message text stays.
        	if(DataManager.Otherdevicename  != null){
        		dialogcontent.setText(context.getString(R.string.other_device_connected) + DataManager.Otherdevicename + context.getString(R.string.connect));
        	}else if(DataManager.Otherdeviceip != null){
        		dialogcontent.setText(context.getString(R.string.other_device_connected) + DataManager.Otherdeviceip + context.getString(R.string.connect));
        	}
        	positiveButton.setVisibility(View.VISIBLE);
        	negativeButton.setVisibility(View.GONE);
			neutralButton.setVisibility(View.GONE);
        	positiveButton.setText(R.string.sure);
    		positiveButton.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					al.dismiss();
					if(HomeActivity.mMsghandler != null){
	                    // START_PLAYERACTIVITY is sent to the home screen only when its handler exists;
	                    // otherwise the dialog only closes.
	                    HomeActivity.mMsghandler.sendMessage(HomeActivity.mMsghandler.obtainMessage(HomeActivity.START_PLAYERACTIVITY));
	                }
				}
			});
        	break;
            case DIALOG_QUICK_POWER_OFF_MSG:
                dialogtitle.setText(R.string.Power_off);
                // Message is prefix, player name, suffix; DataManager.playerInfo must be non-null
                // here. This quick variant ends with power_off_2.
                dialogcontent.setText(new StringBuilder(context.getString(R.string.power_off_1))
                        .append(DataManager.playerInfo.getName()).append(context.getString(R.string.power_off_2)).toString());
                positiveButton.setVisibility(View.VISIBLE);
                negativeButton.setVisibility(View.GONE);
                neutralButton.setVisibility(View.GONE);
                positiveButton.setText(R.string.sure);
                positiveButton.setOnClickListener(new View.OnClickListener() {
    				
    				@Override
    				public void onClick(View v) {
    					al.dismiss();
    					if(HomeActivity.mMsghandler != null){
                            HomeActivity.mMsghandler.sendMessage(HomeActivity.mMsghandler.obtainMessage(HomeActivity.START_PLAYERACTIVITY));
                        }
    				}
			});
    	        	break;
            case DIALOG_POWER_OFF_MSG:
                dialogtitle.setText(R.string.Power_off);
                // Same form as the quick variant, but it ends with power_off_3.
                dialogcontent.setText(new StringBuilder(context.getString(R.string.power_off_1))
                        .append(DataManager.playerInfo.getName()).append(context.getString(R.string.power_off_3)).toString());
                positiveButton.setVisibility(View.VISIBLE);
                negativeButton.setVisibility(View.GONE);
                neutralButton.setVisibility(View.GONE);
                positiveButton.setText(R.string.sure);
    	        positiveButton.setOnClickListener(new View.OnClickListener() {
    				
    				@Override
    				public void onClick(View v) {
    					al.dismiss();	
    					if(HomeActivity.mMsghandler != null){
                            HomeActivity.mMsghandler.sendMessage(HomeActivity.mMsghandler.obtainMessage(HomeActivity.START_PLAYERACTIVITY));
                        }
    				}
    			});
            	break;
        case DIALOG_BDNOTALIVE:
        	// Text goes to the titleless layout's views, because that layout is the one attached
        	// for this type.
        	dialogcontent2.setText(context.getString(R.string.DisconnectedContent));
        	
        	positiveButton2.setVisibility(View.VISIBLE);
        	negativeButton2.setVisibility(View.GONE);
        	neutralButton2.setVisibility(View.GONE);
        	positiveButton2.setText(R.string.sure);
    		positiveButton2.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					al.dismiss();
					if(HomeActivity.mMsghandler != null){
                        HomeActivity.mMsghandler.sendMessage(HomeActivity.mMsghandler.obtainMessage(HomeActivity.START_PLAYERACTIVITY));
                    }
				}
			});
        	break;
        }

        
    	// Shown only after all configuration; al now refers to it, so later requests (other than
    	// exit) are refused until it is dismissed.
    	al.show();
    	Log.i(TAG, "show dialog type " + type);
    }
   
}
