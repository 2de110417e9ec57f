// Stand-in for the kstar.mycommon library (not served): base activity of the older generation (layout, ButterKnife 7, presenter and model).
package kstar.mycommon.base;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import butterknife.ButterKnife;

/**
 * Life cycle: doBeforeSetcontentView, setContentView(getLayoutId()), ButterKnife.bind (the screen's
 * X$$ViewBinder), the presenter P and model M made from the type arguments, initPresenter, initView.
 */
public abstract class BaseActivity<P extends BasePresenter, M> extends AppCompatActivity {
    public P mPresenter;
    public M mModel;
    private Bundle savedState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        savedState = savedInstanceState;
        doBeforeSetcontentView();
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        mPresenter = TUtil.getT(this, 0);
        mModel = TUtil.getT(this, 1);
        initPresenter();
        initView();
    }

    /**
     * Runs before the content view is set; screens override it to set a theme or window flags.
     */
    public void doBeforeSetcontentView() {
    }

    public abstract int getLayoutId();

    public abstract void initPresenter();

    public abstract void initView();

    /**
     * The state this activity was created with (null on a fresh start).
     */
    public Bundle getBundle() {
        return savedState;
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

    public void startActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(this, cls), requestCode);
    }

    public void showShortToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void showShortToast(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    public void showLongToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_LONG).show();
    }

    /**
     * No screen of the app starts a progress dialog, so there is none to stop.
     */
    public void stopProgressDialog() {
    }

    /**
     * Colours the status bar, e.g. "#FFFFFFFF".
     */
    public void setStatusBar(String color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor(color));
        }
    }

    public void setTranslucentStatus(boolean on) {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        if (on) {
            params.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        } else {
            params.flags &= ~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        }
        window.setAttributes(params);
    }

    /**
     * When the soft keyboard covers part of the window, scrolls main up so that the bottom of
     * scroll stays in sight; scrolls back when the keyboard goes.
     */
    public void addLayoutListener(final View main, final View scroll) {
        main.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                main.getWindowVisibleDisplayFrame(rect);
                int mainInvisibleHeight = main.getRootView().getHeight() - rect.bottom;
                if (mainInvisibleHeight > 100) {
                    int[] location = new int[2];
                    scroll.getLocationInWindow(location);
                    int scrollHeight = (location[1] + scroll.getHeight()) - rect.bottom;
                    if (scrollHeight > 0) {
                        main.scrollTo(0, main.getScrollY() + scrollHeight);
                    }
                } else {
                    main.scrollTo(0, 0);
                }
            }
        });
    }
}
