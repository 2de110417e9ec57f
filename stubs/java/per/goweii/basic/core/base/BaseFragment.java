// Stand-in for per.goweii.basic's BaseFragment (goweii's basic library, not served): the program's fragment life cycle with X_ViewBinding binding and visibility callbacks.
package per.goweii.basic.core.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import per.goweii.basic.core.mvp.MvpPresenter;

/**
 * The view is inflated from getLayoutRes and bound to the committed X_ViewBinding; then the
 * presenter is created and attached, initView and loadData run. onDestroyView detaches and
 * unbinds. onVisible reports every change of the fragment's visibility: shown or hidden as a
 * ViewPager page (user-visible hint), by hide/show, or by resume/pause.
 */
public abstract class BaseFragment<P extends MvpPresenter> extends Fragment implements BaseView {

    protected P presenter;
    private Unbinder unbinder;
    private ProgressDialog loadingDialog;
    private boolean resumed = false;
    private boolean visible = false;

    protected abstract int getLayoutRes();

    protected abstract P initPresenter();

    protected abstract void initView();

    protected abstract void loadData();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int layoutRes = getLayoutRes();
        if (layoutRes > 0) {
            return inflater.inflate(layoutRes, container, false);
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = BaseActivity.bind(this, view);
        presenter = initPresenter();
        if (presenter != null) {
            presenter.attach(this);
        }
        initView();
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        updateVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        updateVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateVisible();
    }

    @Override
    public void onDestroyView() {
        dismissLoadingDialog();
        loadingDialog = null;
        if (presenter != null) {
            presenter.detach();
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        resumed = false;
        visible = false;
        super.onDestroyView();
    }

    private void updateVisible() {
        boolean nowVisible = resumed && getView() != null && getUserVisibleHint() && !isHidden();
        if (nowVisible != visible) {
            visible = nowVisible;
            onVisible(nowVisible);
        }
    }

    /**
     * Called with true when the fragment becomes visible and with false when it stops being
     * visible.
     */
    public void onVisible(boolean visible) {
    }

    protected <V extends View> V findViewById(int id) {
        return getView().findViewById(id);
    }

    public void finish() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    @Override
    public void showLoadingDialog() {
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(activity);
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
}
