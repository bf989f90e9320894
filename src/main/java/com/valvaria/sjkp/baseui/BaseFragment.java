package com.valvaria.sjkp.baseui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's fragments: inflates getContentViewLayoutId() and binds ButterKnife to that
 * view before subclasses' onViewCreated runs; the binding is released in onDestroyView.
 */
public abstract class BaseFragment extends Fragment {

    private View mContentView;
    private Unbinder mUnbinder;

    protected abstract int getContentViewLayoutId();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContentView = inflater.inflate(getContentViewLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, mContentView);
        return mContentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
        mUnbinder = null;
    }

    public BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }

    /**
     * 0 shows the content; the page opens in that state.
     */
    public void setPageStatus(int status) {
        mContentView.setVisibility(status == 0 ? View.VISIBLE : View.GONE);
    }
}
