/*
 * Stand-in for the Fragmentation library's SupportActivity (not served by any registry here): only the
 * members that this app calls, done with plain transactions on the support FragmentManager.
 */
package me.yokeyword.fragmentation;

import android.support.v7.app.AppCompatActivity;

public class SupportActivity extends AppCompatActivity {

    public void loadRootFragment(int containerId, SupportFragment toFragment) {
        SupportFragment.load(getSupportFragmentManager(), containerId, toFragment, null);
    }

    public <T extends SupportFragment> T findFragment(Class<T> fragmentClass) {
        return SupportFragment.find(getSupportFragmentManager(), fragmentClass);
    }

    /**
     * The page that the user sees gets the back key first; when it does not take it,
     * onBackPressedSupport does.
     */
    @Override
    public void onBackPressed() {
        if (!SupportFragment.dispatchBack(getSupportFragmentManager())) {
            onBackPressedSupport();
        }
    }

    /**
     * Takes away the fragment that loadRootFragment put over the screen last, or else closes the
     * activity.
     */
    public void onBackPressedSupport() {
        // Pops whenever there is an entry; the library's version pops only when there is more than
        // one.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }
}
