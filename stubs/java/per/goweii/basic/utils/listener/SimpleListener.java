// Stand-in for per.goweii.basic's SimpleListener (goweii's basic library, not served): a callback without arguments.
package per.goweii.basic.utils.listener;

public interface SimpleListener {
    void onResult();
}
