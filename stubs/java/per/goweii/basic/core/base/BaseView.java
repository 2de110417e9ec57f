// Stand-in for per.goweii.basic's BaseView (goweii's basic library, not served): the view side of the program's presenters.
package per.goweii.basic.core.base;

/**
 * What every presenter can ask of its view. BaseActivity and BaseFragment implement it.
 */
public interface BaseView {

    void showLoadingDialog();

    void dismissLoadingDialog();
}
