// Stand-in for ButterKnife 8's Unbinder (not served: only ButterKnife 7.0.1 is on the class path): the interface the *_ViewBinding files implement.
package butterknife;

/**
 * Undoes a view binding: clears the bound fields and listeners.
 */
public interface Unbinder {
    void unbind();
}
