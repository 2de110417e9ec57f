// Stand-in for per.goweii.basic's BaseActivity (goweii's basic library, not served): the program's activity life cycle with X_ViewBinding binding.
package per.goweii.basic.core.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import java.lang.reflect.InvocationTargetException;

import butterknife.Unbinder;
import per.goweii.basic.core.mvp.MvpPresenter;
import per.goweii.basic.ui.toast.ToastMaker;

/**
 * onCreate runs initWindow, sets the layout from getLayoutId (none when it is 0), binds the
 * committed X_ViewBinding, creates and attaches the presenter, then initView and loadData.
 * onDestroy detaches the presenter and unbinds.
 */
public abstract class BaseActivity<P extends MvpPresenter> extends AppCompatActivity implements BaseView {

    protected P presenter;
    private Unbinder unbinder;
    private ProgressDialog loadingDialog;

    protected abstract P initPresenter();

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void loadData();

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindow();
        int layoutId = getLayoutId();
        if (layoutId > 0) {
            setContentView(layoutId);
            unbinder = bind(this, getWindow().getDecorView());
        }
        presenter = initPresenter();
        if (presenter != null) {
            presenter.attach(this);
        }
        initView();
        loadData();
    }

    @Override
    protected void onDestroy() {
        dismissLoadingDialog();
        if (presenter != null) {
            presenter.detach();
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }

    /**
     * Called before the content view is set; subclasses style the window here.
     */
    protected void initWindow() {
    }

    /**
     * Swipe-back is not part of this stand-in; subclasses still answer it.
     */
    public boolean swipeBackEnable() {
        return true;
    }

    protected int swipeBackDirection() {
        return 0;
    }

    public Activity getActivity() {
        return this;
    }

    public Context getContext() {
        return this;
    }

    public void showShortToast(String msg) {
        ToastMaker.showShort(msg);
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    @Override
    public void showLoadingDialog() {
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Creates target's committed X_ViewBinding(X, View) by reflection; a class without one binds
     * nothing. A binding that fails (a missing view) throws its own exception.
     */
    static Unbinder bind(Object target, View source) {
        Class<?> targetClass = target.getClass();
        Class<?> bindingClass;
        try {
            bindingClass = Class.forName(targetClass.getName() + "_ViewBinding", true, targetClass.getClassLoader());
        } catch (ClassNotFoundException e) {
            return null;
        }
        try {
            return (Unbinder) bindingClass.getConstructor(targetClass, View.class).newInstance(target, source);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException("Unable to create binding instance.", cause);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Unable to create binding instance for " + targetClass.getName(), e);
        }
    }
}
