/*
 * Shows a search box over a list of file names, runs each new query on a background thread against
 * the names array taken from FileTabActivity.searchPath, and lists the matches with highlighting.
 * The launching intent's "type" extra picks the background and is passed to the adapter. Choosing
 * a row finishes with RESULT_OK and that row's path and file type as the "searchResult" and
 * "fileType" extras. The cancel button, or a touch reaching the activity while the cancel text is
 * shown and the box is blank, finishes without a result. The results list and adapter are only
 * replaced on the main thread through mHandler.
 */
package com.oppo.oremote;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.oppo.avplay.MyLog;
import com.oppo.oremote.message.R;
import com.oppo.picslide.CustomEditText;
import com.oppo.picslide.HighLightAdapter;
import com.oppo.picslide.ResultAO;
import com.oppo.picslide.SearchTools;
import com.oppo.picslide.ViewHolder;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class SearchDialogActivity extends Activity implements TextWatcher {
	private final String TAG = "SearchDialogActivity";
	private CustomEditText searchEditText;
	private ListView resultDialogListView;
	private HighLightAdapter adapter;
	/**
	 * Replaced as a whole by each accepted search result and never edited in place.
	 */
	private ArrayList<ResultAO> resultList = new ArrayList<ResultAO>();
	private TextView mTextView;
	private Button cancelButton;
	/**
	 * Value of the "type" extra, -1 when absent; it chooses the background in
	 * changeBackgroundByType and is handed to every HighLightAdapter.
	 */
	private int fileType;

	/**
	 * Created in onCreate on the main thread, so runnables posted to it from search threads run
	 * there and may touch views.
	 */
	private Handler mHandler = null;
	/**
	 * Names to search; while this is null, typing starts no search at all.
	 */
	private String [] fileNameArray =null; 
	
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_dialog);
		mHandler = new Handler();
		initView();
		final InputMethodManager inputMgr = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
		this.getWindow().setGravity(Gravity.TOP);
		// The soft keyboard is toggled after 500 ms on a timer thread rather than at once. The
		// window and edit field exist by then; the timer ends its thread once it has fired, and it
		// still fires if the activity finishes first.
		final Timer timer = new Timer();
		timer.schedule(new TimerTask() {
			public void run() {
				InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
				timer.cancel();
			}
		}, 500);
	}

	/**
	 * Each edit starts a new worker thread. Several searches can run at once; a search whose text
	 * is no longer the field's when it finishes shows nothing, so the list matches the last text
	 * typed.
	 */
	public void afterTextChanged(Editable s) {
		if (fileNameArray != null) {
			final String newText = searchEditText.getText().toString();
			MyLog.d("SearchDialogActivity", "search result in runnable in afterTextChanged");
			 new Thread(new Runnable() {
			       public void run() { 
			    	   MyLog.d("TAG", "search result in runnable");
			    	   // Blank or whitespace-only text starts no search and leaves the previous
			    	   // results on screen. For example, deleting "a" back to "" keeps the matches
			    	   // for "a" listed.
			    	   if (!"".equals(newText) && !newText.trim().equals("")) {
							final ArrayList<ResultAO> found = SearchTools.findTargetString(fileNameArray, newText);
							mHandler.post(new Runnable() {
			
								public void run() {
									if (!newText.equals(searchEditText.getText().toString())) {
										return;
									}
									resultList = found;
									// 绑定Adapter
									if (resultList != null) {
										adapter = new HighLightAdapter(SearchDialogActivity.this, resultList,fileType); // 搜索结果适配器
										resultDialogListView.setAdapter(adapter);
										findViewById(R.id.search_list_layout).setVisibility(View.VISIBLE);
									} else {
										findViewById(R.id.search_list_layout).setVisibility(View.GONE);
									}
								}
							});
						}
			       }
			 }).start();
		}
	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	private void initView() {
		Intent mIntent = this.getIntent();
		// A missing "type" gives -1, which changeBackgroundByType leaves at the layout's own
		// background.
		fileType = mIntent.getExtras().getInt("type", -1);
		changeBackgroundByType(fileType);
		searchEditText = (CustomEditText) findViewById(R.id.searchEditer);
		searchEditText.addTextChangedListener(this);

		resultDialogListView = (ListView) findViewById(R.id.searchList);
		resultDialogListView.setCacheColorHint(0);
		resultDialogListView.setDividerHeight(1); // 设置条目间的距离
		// The ViewHolder tag on the clicked row view supplies the path and file type, which are
		// returned to the starting activity through setResult before finishing.
		resultDialogListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				Intent mIntent = new Intent();
				String searchResult = ((ViewHolder) arg1.getTag()).path;
				String searchFileType = ((ViewHolder) arg1.getTag()).filetype;
				mIntent.putExtra("searchResult", searchResult);
				mIntent.putExtra("fileType", searchFileType);
				setResult(Activity.RESULT_OK, mIntent);
				finish();
			}
		});
		mTextView = (TextView) findViewById(R.id.cancelText);
		cancelButton = (Button) findViewById(R.id.cancelButton);

		cancelButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				InputMethodManager inputMgr = (InputMethodManager) SearchDialogActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
				// Toggles rather than hides the keyboard, then closes without setting any result.
				inputMgr.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
				SearchDialogActivity.this.finish();
			}
		});

		
		System.out.println("file type in  search:"+fileType);
		// The array reference is read once here, so afterTextChanged keeps searching this array
		// even if FileTabActivity.searchPath is later reassigned.
		fileNameArray = FileTabActivity.searchPath == null ? null : FileTabActivity.searchPath;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Finishes only when the cancel text is visible and the field holds nothing but
		// whitespace; the event is passed to the superclass either way.
		if (mTextView.isShown() && searchEditText.getText().toString().trim().equals("")) {
			System.out.println("on touch in SearchDialogActivity:" + searchEditText.getText());
			finish();
		}
		return super.onTouchEvent(event);
	}
	
	/**
	 * Values 0 to 3 each select one drawable for the root layout; any other value, including the
	 * -1 default, changes nothing.
	 */
	private void changeBackgroundByType(int fileType){
		RelativeLayout rl = (RelativeLayout)findViewById(R.id.searchActivityLayout);
		switch(fileType){
		case 0:
			rl.setBackgroundResource(R.drawable.music_back);
			break;
		case 1:
			rl.setBackgroundResource(R.drawable.video_back);
			break;
		case 2:
			rl.setBackgroundResource(R.drawable.picture_back);
			break;
		case 3:
			rl.setBackgroundResource(R.drawable.dlna_back);
			break;
		default:
			break;
		}
	}
}
