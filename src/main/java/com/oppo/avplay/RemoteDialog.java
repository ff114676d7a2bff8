/*
 * Shows a two-button dialog with optional body text that reports button taps to a caller-supplied
 * listener. Text from setContent is stored and applied only when onCreate inflates the layout, so
 * it has to be set before the dialog is first shown.
 */
package com.oppo.avplay;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.oppo.oremote.message.R;

public class RemoteDialog extends Dialog {
    private TextView mPosText = null;
    private TextView mNagText = null;
    private TextView mContent = null;
    private String mContentText = null;
    /**
     * When no listener is set, taps on either button do nothing. The buttons never dismiss the
     * dialog themselves, so the listener must do it.
     */
    private onButtonClickListener mOnButtonClickListener = null;

    public RemoteDialog(Context context) {
        super(context);
    }

    public RemoteDialog(Context context, int theme) {
        super(context, theme);
    }

    protected RemoteDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.remote_dialog);
        mPosText = (TextView) findViewById(R.id.positive_text);
        mNagText = (TextView) findViewById(R.id.nagetive_text);
        mContent = (TextView) findViewById(R.id.content);
        // "".endsWith(x) is true only for an empty x, so only non-null, non-empty content replaces
        // the layout's default text.
        if ((mContentText != null) && (!"".endsWith(mContentText))) {
            mContent.setText(mContentText);
        }
        mPosText.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                if (mOnButtonClickListener != null) {
                    mOnButtonClickListener.onPositiveButtonClick();
                }
            }
        });
        mNagText.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                if (mOnButtonClickListener != null) {
                    mOnButtonClickListener.onNegativeButtonClick();
                }
            }
        });
    }

    public void setOnButtonClickListener(onButtonClickListener listener) {
        mOnButtonClickListener = listener;
    }

    /**
     * Stores the text only. Calling this after onCreate has run leaves the visible text unchanged.
     */
    public void setContent(String content) {
        mContentText = content;
    }

    public interface onButtonClickListener {
        public void onPositiveButtonClick();

        public void onNegativeButtonClick();
    }
}
