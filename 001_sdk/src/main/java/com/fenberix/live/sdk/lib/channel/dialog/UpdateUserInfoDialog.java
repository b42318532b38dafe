/*
 * Dialog for editing one text value under a title, with a length limit. Construction stores the
 * title (resource id or string), the starting text and the limit. onCreate sets up the window
 * before the views because initView passes the stored window to InputUtil. A TextWatcher cuts
 * input that goes past allowLength and keeps isOk in step with whether the text is valid. OK
 * reports the trimmed text to OnClickUpdateListener only while isOk holds, and Cancel reports
 * false with null text.
 */
package com.fenberix.live.sdk.lib.channel.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.yaya.live.android.util.Log;
import com.fenberix.live.sdk.interfaces.util.StringUtils;
import com.fenberix.live.sdk.lib.Res;
import com.fenberix.live.sdk.lib.channel.util.InputUtil;

public class UpdateUserInfoDialog extends Dialog {
    protected static final String TAG = null;
    private boolean isRes = true;

    /**
     * Upper bound compared against StringUtils.getStrLength_utf8 of the input; going past it trims
     * the text.
     */
    int allowLength;
    EditText edit_content;

    private TextView txt_title;
    private Button btn_ok;
    private Button btn_cancel;
    
    OnClickUpdateListener mListener;
    
    private int titleResId;
    private String titleStr;
    
    private String content;

    /**
     * Set only by the text watcher: false for blank or over-long input, true otherwise. It starts
     * false, so prefilled content cannot be submitted until the text is edited.
     */
    protected boolean isOk = false;

    public UpdateUserInfoDialog(Context context, int titleResId, String content, int allowLength, OnClickUpdateListener listener) {
        super(context, Res.style.live_dialog);
        this.isRes = true;

        this.titleResId = titleResId;
        this.mListener = listener;
        this.allowLength = allowLength;

        this.content = content;
    }
    
    public UpdateUserInfoDialog(Context context, String titleStr, String content, int allowLength, OnClickUpdateListener listener) {
        super(context, Res.style.live_dialog);
        this.isRes = false;

        this.titleStr = titleStr;
        this.mListener = listener;
        this.allowLength = allowLength;

        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(Res.layout.update_userinfo_dialog);

        windowDeploy();

        initView();
    }

    private void initView() {
        txt_title = (TextView) findViewById(Res.id.txt_title);
        edit_content = (EditText) findViewById(Res.id.edit_content);
        btn_cancel = (Button) findViewById(Res.id.btn_cancel);
        btn_ok = (Button) findViewById(Res.id.btn_ok);

        // Only non-empty content prefills the field; this runs before the watcher is attached, so
        // it does not change isOk.
        if(StringUtils.isNotEmpty(content)){
            edit_content.setText(content);
        }
        if (isRes) {
            txt_title.setText(titleResId);
        } else {
            txt_title.setText(titleStr);
        }
        // Relies on windowDeploy having already stored the window, which is why onCreate calls it
        // before initView.
        InputUtil.getInputManager(edit_content, window);

        edit_content.addTextChangedListener(new TextWatcher() {

            private int selectionStart;
            private int selectionEnd;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Captures the cursor range before any change, so the delete below can remove the
                // text just typed.
                selectionStart = edit_content.getSelectionStart();
                selectionEnd = edit_content.getSelectionEnd();
                Log.i(TAG, "监听到文字改变");
                String text = edit_content.getText().toString();
                // Whitespace-only text counts as empty and disables OK.
                if (text == null || text.trim().length() == 0) {
                    isOk = false;// 输入框中是否有内容，决定能否提交
                } else {

                    String content = s.toString();
                    if (StringUtils.getStrLength_utf8(content) > allowLength) {
                        isOk = false;
                        // Removes from one before the selection start through its end, which is
                        // the character just typed when nothing is selected: with the cursor at 11
                        // after going past the limit, delete(10, 11) drops that character. setText
                        // then fires this watcher again on the shortened text, which sets isOk
                        // again, and the cursor is moved to the end.
                        s.delete(selectionStart - 1, selectionEnd);
                        edit_content.setText(s);
                        edit_content.setSelection(s.toString().length());
                    } else {
                        isOk = true;
                    }
                }
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard before dismissing, then reports a cancel with no text.
                InputUtil.hideSoftInput(edit_content);
                UpdateUserInfoDialog.this.dismiss();
                if (mListener != null) {
                    mListener.onClick(v, false,null);
                }
            }
        });

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = edit_content.getText().toString();
                // While isOk is false the button does nothing and shows no message.
                if (isOk == false) {
                    // 输入无效时不提交
                } else if (content == null || content.length() == 0) {
                    Toast.makeText(getContext(), "请先输入...", Toast.LENGTH_SHORT).show();
                } else {
                    // The listener receives the text with leading and trailing whitespace removed.
                    String trimmed = content.trim();
                    if (trimmed == null || trimmed.length() == 0) {
                        Toast.makeText(getContext(), "请先输入...", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    InputUtil.hideSoftInput(edit_content);
                    UpdateUserInfoDialog.this.dismiss();
                    if (mListener != null) {
                        mListener.onClick(v, true, trimmed);
                    }
                }
            }
        });

    }

    private Window window = null;

    /**
     * Centers the dialog, makes it as wide as the display, and stores the window that initView
     * later uses.
     */
    public void windowDeploy() {
        window = getWindow(); // 得到对话框
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.CENTER;
        // 设置窗口的大小
        wl.width = window.getWindowManager().getDefaultDisplay().getWidth();// 得到屏幕的宽度
        window.setAttributes(wl);
    }
}
