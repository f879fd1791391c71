/*
 * Runs a fixed setup for every screen fragment. onAttach keeps the host activity, and onCreateView
 * inflates the binding and finds or creates the view model. The view model is found by the class
 * in the second generic argument and set on the binding under the id initVariableId returns.
 * onViewCreated then calls the subclass hooks, onLazyLoadOnce fires on the first onResume, and the
 * loading helpers share one dialog per fragment.
 */
package com.pelralia.advenglish.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.pelralia.advenglish.ui.dialog.LoadingDialog;
import com.pelralia.advenglish.viewmodel.BaseViewModel;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * The fragment twin of BaseActivity: inflates a data-binding layout and attaches a view model whose
 * class is the second type argument (VM). The view model belongs to this fragment.
 */
public abstract class BaseFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends Fragment {
    protected final String TAG = getClass().getSimpleName();

    protected V binding;

    protected VM viewModel;

    protected Activity mActivity;

    private LoadingDialog mDialog;
    private boolean lazyLoaded;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the fragment is attached to a context that is not an
        // Activity.
        mActivity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, initContentView(), container, false);
        // The field outlives a view teardown, so a rebuilt view reuses the same view model.
        if (viewModel == null) {
            Type type = getClass().getGenericSuperclass();
            Class modelClass;
            // getGenericSuperclass looks only one level up, so index 1 is read from the class this
            // one directly extends; with no type arguments there, it falls back to BaseViewModel.
            if (type instanceof ParameterizedType) {
                modelClass = (Class) ((ParameterizedType) type).getActualTypeArguments()[1];
            } else {
                modelClass = BaseViewModel.class;
            }
            viewModel = (VM) ViewModelProviders.of(this).get(modelClass);
        }
        binding.setVariable(initVariableId(), viewModel);
        binding.setLifecycleOwner(this);
        getLifecycle().addObserver(viewModel);
        return binding.getRoot();
    }

    /**
     * The hooks run once the view exists, in BaseActivity's order.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadData();
        initView();
        initListener();
        onCreateObserver();
    }

    @Override
    public void onResume() {
        super.onResume();
        // lazyLoaded belongs to the fragment, not its view, so the hook runs once per instance
        // even when the view is rebuilt.
        if (!lazyLoaded) {
            lazyLoaded = true;
            onLazyLoadOnce();
        }
    }

    /**
     * @return 布局文件
     */
    public abstract int initContentView();

    /**
     * @return 模型
     */
    public abstract int initVariableId();

    protected abstract void initView();

    protected abstract void loadData();

    protected void initListener() {
    }

    protected void onCreateObserver() {
    }

    /**
     * Runs on the first resume only, when the fragment is first shown.
     */
    protected void onLazyLoadOnce() {
    }

    protected void showLoading() {
        // Shows nothing when the activity is finishing or destroyed, since a dialog needs a live
        // window.
        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed()) {
            return;
        }
        if (mDialog == null) {
            mDialog = new LoadingDialog(mActivity);
        }
        if (mDialog.isShowing()) {
            return;
        }
        mDialog.show();
    }

    protected void dismissLoading() {
        if (mDialog != null && mActivity != null && !mActivity.isDestroyed()) {
            mDialog.dismiss();
        }
    }
}
