/*
 * Lets a screen declare only its layout id and three setup hooks; onCreate builds the typed
 * binding first, so every hook after getLayoutId can reach the views through getBinding.
 */
package com.cydadex.library.base;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Base screen without a title bar: its layout (getLayoutId) is bound as the content, then
 * initViews, setListener and initData run in that order.
 */
public abstract class BaseActivity<B extends ViewDataBinding> extends AppCompatActivity {

    private B mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getLayoutId runs while mBinding is still null, so it must not touch getBinding; the
        // three hooks below all run after this assignment.
        mBinding = DataBindingUtil.setContentView(this, getLayoutId());
        initViews();
        setListener();
        initData();
    }

    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected abstract void setListener();

    public abstract void initData();

    public B getBinding() {
        return mBinding;
    }

    public Activity getActivity() {
        return this;
    }
}
