// Stand-in for the kstar.mycommon library (not served): the view side of the older generation's MVP contracts.
package kstar.mycommon.base;

/**
 * What every older-generation view offers its presenter: loading state and error text.
 */
public interface BaseView {

    void showLoading(String title);

    void stopLoading();

    void showErrorTip(String msg);
}
