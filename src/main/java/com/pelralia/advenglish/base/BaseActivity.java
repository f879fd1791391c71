/*
 * Base for screens that pair a data-binding layout with a view model. onCreate records the display
 * size in static fields, locks the orientation and styles the status bar. It then inflates the
 * layout, gets the view model from the subclass's second type argument and binds it. Only after
 * that does it call loadData, initView, initListener and onCreateObserver, in that order, so each
 * hook can already use binding and viewModel. showLoading and dismissLoading share one loading
 * dialog, which is created the first time it is needed.
 */
package com.pelralia.advenglish.base;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.pelralia.advenglish.ui.dialog.LoadingDialog;
import com.pelralia.advenglish.util.ZKStatusBarUtil;
import com.pelralia.advenglish.viewmodel.BaseViewModel;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends AppCompatActivity {

    /**
     * Null until initViewDataBinding assigns it inside onCreate.
     */
    protected V binding;

    public VM viewModel;

    /**
     * Binding variable id returned by initVariableId; the view model is bound under this id.
     */
    protected int viewModelId;

    /**
     * These are static, so every activity shares them, and each onCreate overwrites them with the
     * current display width and height in pixels.
     */
    public static int screenW, screenH;

    private LoadingDialog mDialog;
    /**
     * Kept so subclasses can read the creation bundle after onCreate has returned.
     */
    protected Bundle savedInstanceState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //得到屏幕宽高,为屏幕适配准备
        screenW = getWindowManager().getDefaultDisplay().getWidth();
        screenH = getWindowManager().getDefaultDisplay().getHeight();
        // Runs before the layout is set; a subclass changes the portrait lock by overriding
        // setOrientation.
        setOrientation();
        ZKStatusBarUtil.setTransparentForWindow(this);
        ZKStatusBarUtil.setDarkMode(this);
        //私有的初始化Databinding和ViewModel方法
        initViewDataBinding(savedInstanceState);
        //页面数据初始化方法
        loadData();
        initView();
        //页面事件监听的方法
        initListener();
        //页面创建时的一些回调
        onCreateObserver();
    }

    protected void setOrientation() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * @return 布局文件
     */
    public abstract int initContentView(Bundle savedInstanceState);

    /**
     * @return 模型
     */
    public abstract int initVariableId();

    /**
     * 获取加载的数据
     */
    protected abstract void loadData();

    protected abstract void initView();

    protected void initListener() {

    }

    protected void onCreateObserver() {
    }

    protected void showLoading() {
        // Returns early while the activity is finishing or destroyed, so no dialog window is
        // opened for a screen that is going away.
        if (isDestroyed() || isFinishing()) {
            return;
        }
        // Each activity has one dialog, made on first use and then reused; a call while it is
        // already showing does nothing.
        if (mDialog == null) {
            mDialog = new LoadingDialog(this);
        }
        if (mDialog.isShowing()) {
            return;
        }
        mDialog.show();
    }

    protected void dismissLoading() {
        // Does nothing if showLoading never created the dialog.
        if (mDialog != null && !isDestroyed()) {
            mDialog.dismiss();
        }
    }

    /**
     * 注入绑定
     */
    private void initViewDataBinding(Bundle savedInstanceState) {
        this.savedInstanceState = savedInstanceState;
        binding = DataBindingUtil.setContentView(this, initContentView(savedInstanceState));
        viewModelId = initVariableId();
        // A view model that was assigned before this runs is kept as it is.
        if (viewModel == null) {
            // The type arguments come from the direct superclass of the runtime class. For
            // MainActivity extends BaseActivity<ActivityMainBinding, MainViewModel>, index 1 gives
            // MainViewModel. If that superclass is not parameterized, BaseViewModel is used
            // instead.
            Type type = getClass().getGenericSuperclass();
            Class modelClass;
            if (type instanceof ParameterizedType) {
                modelClass = (Class) ((ParameterizedType) type).getActualTypeArguments()[1];
            } else {
                //如果没有指定泛型参数，则默认使用基类
                modelClass = BaseViewModel.class;
            }
            viewModel = (VM) createViewModel(this, modelClass);

        }
        //关联ViewModel
        binding.setVariable(viewModelId, viewModel);
        //让ViewModel拥有View的生命周期感应
        binding.setLifecycleOwner(this);
        getLifecycle().addObserver(viewModel);
    }

    /**
     * Returns the instance scoped to the activity, so repeated calls with the same class give the
     * same object, and that object outlives configuration changes.
     */
    public <T extends ViewModel> T createViewModel(FragmentActivity activity, Class<T> cls) {
        return ViewModelProviders.of(activity).get(cls);
    }

}
