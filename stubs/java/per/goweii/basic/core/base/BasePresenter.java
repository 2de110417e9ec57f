// Stand-in for per.goweii.basic's BasePresenter (goweii's basic library, not served): requests tied to the view's life and the loading dialog.
package per.goweii.basic.core.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import per.goweii.basic.core.mvp.MvpPresenter;

/**
 * Requests added with addToRxLife are disposed when the view detaches, so no callback reaches a
 * view that is gone.
 */
public class BasePresenter<V extends BaseView> extends MvpPresenter<V> {

    private final CompositeDisposable rxLife = new CompositeDisposable();

    @Override
    public void detach() {
        rxLife.clear();
        super.detach();
    }

    public void addToRxLife(Disposable disposable) {
        rxLife.add(disposable);
    }

    public void showLoadingDialog() {
        if (isAttach()) {
            getBaseView().showLoadingDialog();
        }
    }

    public void dismissLoadingDialog() {
        if (isAttach()) {
            getBaseView().dismissLoadingDialog();
        }
    }
}
