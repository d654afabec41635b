/*
 * Adds titles to FragmentAdapter as a second list matched by index, so page i is titled
 * titles.get(i).
 */
package com.telnero.panran.panranlibrary.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * A FragmentAdapter whose pages carry the titles a TabLayout shows.
 */
public class TabFragmentAdapter extends FragmentAdapter {
    private final List<String> titles;

    public TabFragmentAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragments) {
        super(fm, fragments);
        this.titles = titles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Throws IndexOutOfBoundsException when titles has fewer entries than the fragment list.
        return titles.get(position);
    }
}
