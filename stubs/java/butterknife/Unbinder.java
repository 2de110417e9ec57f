// Stand-in for ButterKnife 8's Unbinder (ButterKnife 8 cannot share the class path with the 7.0.1 that the older screens use): the interface the *_ViewBinding files implement.
package butterknife;

/**
 * Undoes a view binding: clears the bound fields and listeners.
 */
public interface Unbinder {
    void unbind();
}
