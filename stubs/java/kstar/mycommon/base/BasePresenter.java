// Stand-in for the kstar.mycommon library (not served): presenter base holding its view and model.
package kstar.mycommon.base;

/**
 * The base activity or fragment makes the presenter from its first type argument; the screen then
 * hands it the view and the model through setVM in initPresenter.
 */
public abstract class BasePresenter<V, M> {
    public V mView;
    public M mModel;

    public void setVM(V v, M m) {
        this.mView = v;
        this.mModel = m;
    }
}
