/*
 * Stand-in for the Fragmentation library's SupportFragment (not served by any registry here): only the
 * members that this app calls, done with plain transactions on the support FragmentManager. Fragments
 * that loadRootFragment shows inside this one live in its child FragmentManager.
 */
package me.yokeyword.fragmentation;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

public class SupportFragment extends Fragment {

    /**
     * @return true when the fragment has taken the back key.
     */
    public boolean onBackPressedSupport() {
        return false;
    }

    public void loadRootFragment(int containerId, SupportFragment toFragment) {
        load(getChildFragmentManager(), containerId, toFragment, null);
    }

    public ExtraTransaction extraTransaction() {
        return new ExtraTransaction(getChildFragmentManager());
    }

    /**
     * @return the fragment loaded last inside this one, or null when there is none.
     */
    public SupportFragment getTopFragment() {
        // This stub searches the child FragmentManager, unlike Fragmentation, whose getTopFragment
        // looks at the fragment's own FragmentManager and leaves the child stack to
        // getTopChildFragment.
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i) instanceof SupportFragment) {
                return (SupportFragment) fragments.get(i);
            }
        }
        return null;
    }

    /**
     * Takes away the fragment loaded last inside this one, if there is one.
     */
    public void pop() {
        // Pops this fragment's child back stack, unlike Fragmentation, where pop works on the
        // fragment's own FragmentManager and popChild works on the child one.
        getChildFragmentManager().popBackStackImmediate();
    }

    static void load(FragmentManager manager, int containerId, SupportFragment fragment, String tag) {
        // The transaction is allowed after the state was saved, as an event may load a page
        // while its activity is in the background.
        manager.beginTransaction()
                .add(containerId, fragment, tag)
                .addToBackStack(tag)
                .commitAllowingStateLoss();
    }

    static <T extends SupportFragment> T find(FragmentManager manager, Class<T> fragmentClass) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragmentClass.isInstance(fragment)) {
                return fragmentClass.cast(fragment);
            }
            T child = find(fragment.getChildFragmentManager(), fragmentClass);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /**
     * Offers the back key to the visible fragment, the one loaded inside it first.
     */
    static boolean dispatchBack(FragmentManager manager) {
        List<Fragment> fragments = manager.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof SupportFragment && fragment.isResumed() && fragment.getUserVisibleHint()) {
                return dispatchBack(fragment.getChildFragmentManager())
                        || ((SupportFragment) fragment).onBackPressedSupport();
            }
        }
        return false;
    }
}
