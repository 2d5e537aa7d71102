// Stand-in for the Kotlin Android Extensions plugin's view lookup, which the accessors under main/ call.
package kotlinx.android.synthetic;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Looks up the views of the synthetic accessors (kotlinx.android.synthetic.main.*) the way the
 * Kotlin Android Extensions plugin does: a fragment's view is searched by id, and a fragment
 * without a view gives null. The result is a platform type for Kotlin callers, as the plugin's is.
 */
public final class SyntheticViewFinder {

    private SyntheticViewFinder() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T find(Fragment fragment, int id) {
        View root = fragment.getView();
        return root == null ? null : (T) root.findViewById(id);
    }
}
