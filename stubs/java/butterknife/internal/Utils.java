// Stand-in for ButterKnife 8's butterknife.internal.Utils (ButterKnife 8 cannot share the class path with the 7.0.1 that the older screens use): view lookups used by the *_ViewBinding files.
package butterknife.internal;

import android.content.res.Resources;
import android.view.View;

/**
 * Finds and casts the views a binding needs. A missing view or a view of the wrong type throws
 * IllegalStateException naming the field or method it was meant for.
 */
public final class Utils {

    private Utils() {
    }

    public static View findRequiredView(View source, int id, String who) {
        View view = source.findViewById(id);
        if (view != null) {
            return view;
        }
        throw new IllegalStateException("Required view '" + getResourceEntryName(source, id)
                + "' with ID " + id + " for " + who + " was not found.");
    }

    public static <T> T findRequiredViewAsType(View source, int id, String who, Class<T> cls) {
        View view = findRequiredView(source, id, who);
        return castView(view, id, who, cls);
    }

    public static <T> T castView(View view, int id, String who, Class<T> cls) {
        try {
            return cls.cast(view);
        } catch (ClassCastException e) {
            throw new IllegalStateException("View '" + getResourceEntryName(view, id)
                    + "' with ID " + id + " for " + who + " was of the wrong type.", e);
        }
    }

    private static String getResourceEntryName(View view, int id) {
        try {
            return view.getContext().getResources().getResourceEntryName(id);
        } catch (Resources.NotFoundException e) {
            return String.valueOf(id);
        }
    }
}
