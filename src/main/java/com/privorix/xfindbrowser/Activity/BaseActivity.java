/*
 * Base for the app's activities: onCreate sets the layout from getContentView, binds annotated
 * views with ButterKnife, then calls init, so subclasses can already use bound fields inside init.
 */
package com.privorix.xfindbrowser.Activity;

import android.os.Bundle;

import butterknife.ButterKnife;
import me.yokeyword.fragmentation.SupportActivity;

public abstract class BaseActivity extends SupportActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentView());
        ButterKnife.bind(this);
        init(savedInstanceState);
    }

    public abstract int getContentView();

    public abstract void init(Bundle savedInstanceState);
}
