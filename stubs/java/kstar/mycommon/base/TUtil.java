// Stand-in for the kstar.mycommon library (not served): makes a screen's presenter and model from its type arguments.
package kstar.mycommon.base;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Reads the type arguments the screen gives its base class (e.g. BaseActivity&lt;LoginPresenter,
 * LoginModel&gt;) and makes one object of the argument at index i with its no-argument constructor.
 * A screen that extends the raw base class gets null.
 */
final class TUtil {

    private TUtil() {
    }

    @SuppressWarnings("unchecked")
    static <T> T getT(Object o, int i) {
        Type type = o.getClass().getGenericSuperclass();
        if (!(type instanceof ParameterizedType)) {
            return null;
        }
        Type arg = ((ParameterizedType) type).getActualTypeArguments()[i];
        if (!(arg instanceof Class)) {
            return null;
        }
        try {
            return (T) ((Class<?>) arg).getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            throw new RuntimeException("cannot create " + arg, e);
        }
    }
}
