/*
 * Bottom-anchored dialog with sign-out, reselect and cancel buttons, plus a version line built
 * from GetDataFromBD.getAppVersionName. Each button only forwards its click to the listener given
 * to setOnButtonClickListener. With no listener set, clicks do nothing, and no button dismisses
 * the dialog itself, so the listener decides what follows. Touching outside cancels the dialog.
 */
package com.oppo.oremote;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.oppo.oremote.message.R;

public class SignoutDialog extends Dialog {
	private static final String TAG = "SignoutDialog";
	private Button mSignoutButton = null;
	private Button mReselectButton = null;
	private Button mCancelButton = null;
	private TextView mVersion = null;
	/**
	 * Context from the constructor, used to read the version label string and the app version
	 * name.
	 */
	private Context mContext = null;
	
	/**
	 * May be set before or after the dialog is shown, because each click reads it at the moment it
	 * happens.
	 */
	private onButtonClickListener mOnButtonClickListener = null;

	public interface onButtonClickListener {
		public void onReselectButtonClick();

		public void onSignButonClick();

		public void onCancelButtonClick();
	}

	public SignoutDialog(Context context) {
		super(context);
		this.mContext = context;
	}

	public SignoutDialog(Context context, int theme) {
		super(context, theme);
		this.mContext = context;
	}

	public SignoutDialog(Context context, int theme, String code) {
		super(context, theme);
		this.mContext = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The order matters: the layout must be set before getWidget looks up views, and
		// buttonOnclick needs the buttons that getWidget found.
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.signout_layout);

		this.getWidget();
		this.setDialogState();
		this.buttonOnclick();
	}

	private void getWidget() {
		mSignoutButton = (Button) this.findViewById(R.id.signout_button);
		mReselectButton = (Button) this.findViewById(R.id.reselect_button);
		mCancelButton = (Button) this.findViewById(R.id.cancle_button);
		mVersion = (TextView) this.findViewById(R.id.version);
		
		GetDataFromBD.getInstance();
		// The label is the version string resource, " : ", then the version name.
		mVersion.setText(mContext.getString(R.string.version)+" : "+GetDataFromBD.getAppVersionName(mContext));
	}

	private void setDialogState() {
		Window mWindow = this.getWindow();
		mWindow.setWindowAnimations(R.style.dialogWindowAnim);
		;
		mWindow.setGravity(Gravity.BOTTOM);// 设置对话框出现位置
		// A touch outside cancels the dialog without calling any listener method.
		this.setCanceledOnTouchOutside(true);
	}

	private void buttonOnclick() {
		mSignoutButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mOnButtonClickListener != null) {
					mOnButtonClickListener.onSignButonClick();
				}
			}
		});

		mReselectButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mOnButtonClickListener != null) {
					mOnButtonClickListener.onReselectButtonClick();
				}
			}
		});

		mCancelButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (mOnButtonClickListener != null) {
					mOnButtonClickListener.onCancelButtonClick();
				}
			}
		});
	}

	public void setOnButtonClickListener(onButtonClickListener onButtonClickListener) {
		this.mOnButtonClickListener = onButtonClickListener;
	}

}
