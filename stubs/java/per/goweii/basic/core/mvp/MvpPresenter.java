// Stand-in for per.goweii.basic's MvpPresenter (goweii's basic library, not served): holds the attached view.
package per.goweii.basic.core.mvp;

import per.goweii.basic.core.base.BaseView;

/**
 * A presenter bound to one view between attach and detach.
 */
public class MvpPresenter<V extends BaseView> {

    private V baseView;

    public void attach(V baseView) {
        this.baseView = baseView;
    }

    public void detach() {
        baseView = null;
    }

    /**
     * The attached view, or null after detach.
     */
    public V getBaseView() {
        return baseView;
    }

    public boolean isAttach() {
        return baseView != null;
    }
}
