/*
 * Non-cancelable consent dialog with four tap targets. The chained setters only store text and the
 * listener; onCreate copies the text into the views, so they must be called before the dialog is
 * first shown, and every tap goes to OnClickBottomListener, which must be set before the user can
 * tap.
 */
package com.privorix.xfindbrowser.View;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.privorix.xfindbrowser.R;

/**
 * 用户协议与隐私政策授权对话框
 */
public class UserAuthorizationDialog extends Dialog implements View.OnClickListener {

    private String title;
    private String message;
    private String positive;
    private String negative;
    private OnClickBottomListener onClickBottomListener;

    public UserAuthorizationDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_user_authorization);
        // The back key and outside taps cannot close it, so it stays until code dismisses it, for
        // example from a listener callback.
        setCancelable(false);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        ((TextView) findViewById(R.id.tv_message)).setText(message);
        ((TextView) findViewById(R.id.btn_positive)).setText(positive);
        ((TextView) findViewById(R.id.btn_negative)).setText(negative);
        // The user and privacy links share the button listener, and no branch dismisses, so
        // tapping a link leaves the dialog open.
        for (int id : new int[]{R.id.btn_positive, R.id.btn_negative, R.id.tv_user, R.id.tv_privacy}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_positive:
                onClickBottomListener.onPositiveClick();
                break;
            case R.id.btn_negative:
                onClickBottomListener.onNegativeClick();
                break;
            case R.id.tv_user:
                onClickBottomListener.userClick();
                break;
            case R.id.tv_privacy:
                onClickBottomListener.privacyClick();
                break;
        }
    }

    /**
     * A String overload, distinct from Dialog.setTitle(CharSequence): it fills tv_title rather
     * than the window title, and returns this for chaining.
     */
    public UserAuthorizationDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public UserAuthorizationDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public UserAuthorizationDialog setPositive(String positive) {
        this.positive = positive;
        return this;
    }

    public UserAuthorizationDialog setNegative(String negative) {
        this.negative = negative;
        return this;
    }

    public UserAuthorizationDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    /**
     * Receives the four taps; none of these calls is followed by a dismiss here, so the
     * implementer decides when the dialog closes.
     */
    public interface OnClickBottomListener {

        void onPositiveClick();

        void onNegativeClick();

        void userClick();

        void privacyClick();
    }
}
