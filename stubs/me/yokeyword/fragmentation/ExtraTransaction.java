/*
 * Stand-in for the Fragmentation library's ExtraTransaction (not served by any registry here): a
 * loadRootFragment that gives the fragment a tag.
 */
package me.yokeyword.fragmentation;

import android.support.v4.app.FragmentManager;

public class ExtraTransaction {

    private final FragmentManager manager;
    private String tag;

    ExtraTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    public ExtraTransaction setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public void loadRootFragment(int containerId, SupportFragment toFragment) {
        SupportFragment.load(manager, containerId, toFragment, tag);
    }
}
