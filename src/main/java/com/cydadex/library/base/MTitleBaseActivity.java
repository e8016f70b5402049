/*
 * Wraps every screen in one shared bar layout: onCreate sets the bar as content, inflates the
 * subclass layout into the bar's content area, makes the left area act as back, then runs the
 * hooks. The view model is stored here and also handed to the bar's binding, and texts can be
 * appended to the bar's right side.
 */
package com.cydadex.library.base;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.cydadex.library.R;
import com.cydadex.library.databinding.ActionbarLayoutBinding;
import com.cydadex.library.viewmodel.ViewModel;

/**
 * Base screen with a title bar (actionbar_layout). The screen's layout is bound inside the bar's
 * content area; the view model's mBoolShowLayout switches between that content and a progress
 * bar. initViews, setListener and initData run in that order.
 */
public abstract class MTitleBaseActivity<VM extends ViewModel, B extends ViewDataBinding> extends AppCompatActivity {

    private ActionbarLayoutBinding mTitleBinding;
    private B mBinding;
    private VM mViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bar must become the content first, because the next line needs its layoutContent as
        // the parent.
        mTitleBinding = DataBindingUtil.setContentView(this, R.layout.actionbar_layout);
        // attachToParent is true, so the inflated layout is added into layoutContent at once, and
        // the returned binding belongs to that layout's own root.
        mBinding = DataBindingUtil.inflate(getLayoutInflater(), getLayoutId(), mTitleBinding.layoutContent, true);
        // Read only once, during onCreate; to change the bar later a screen calls
        // setTitleVisibility itself.
        if (!isCreateTitle()) {
            setTitleVisibility(View.GONE);
        }
        mTitleBinding.linearLeftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        initViews();
        setListener();
        initData();
    }

    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected abstract void setListener();

    public abstract void initData();

    /**
     * Whether the title bar shows; a screen returns false to hide it.
     */
    public boolean isCreateTitle() {
        return true;
    }

    public void setViewModel(VM viewModel) {
        // The bar's binding gets the same model, so its expressions follow the model's fields;
        // getViewModel stays null until a subclass calls this.
        mViewModel = viewModel;
        mTitleBinding.setMViewModel(viewModel);
    }

    public VM getViewModel() {
        return mViewModel;
    }

    public void setToolBarTitle(String title) {
        mTitleBinding.textTitle.setText(title);
    }

    /**
     * Adds a clickable text to the right of the bar; getRightView finds it by its order.
     */
    public void addRigthText(String text, int colorRes) {
        TextView textView = new TextView(this);
        textView.setText(text);
        textView.setTextColor(ContextCompat.getColor(this, colorRes));
        textView.setTextSize(16);
        textView.setGravity(Gravity.CENTER);
        // Twelve density-independent pixels turned into pixels: at density 2.0 this is 24 px on
        // each side.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        textView.setPadding(padding, 0, padding, 0);
        textView.setClickable(true);
        mTitleBinding.linearRightLayout.addView(textView);
    }

    public View getRightView(int index) {
        // getChildAt gives null for an index with no child.
        return mTitleBinding.linearRightLayout.getChildAt(index);
    }

    public void setTitleVisibility(int visibility) {
        mTitleBinding.linearActionBar.setVisibility(visibility);
    }

    public B getBinding() {
        return mBinding;
    }

    public Activity getActivity() {
        return this;
    }
}
