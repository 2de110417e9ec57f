// Stand-in for ButterKnife 8's @BindView (ButterKnife 8 cannot share the class path with the 7.0.1 that the older screens use); the committed *_ViewBinding files do the binding.
package butterknife;

import android.support.annotation.IdRes;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a field bound to the view with the given id.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface BindView {
    @IdRes int value();
}
