package com.solbetor.hcssmobile.safety.jha;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * The JHA editor's tabs: page i shows fragments[i] under tabHeadings[i]. CreateJha fills both lists
 * in the same order before the pager uses the adapter.
 */
public class CreateJhaPagerAdapter extends FragmentPagerAdapter {

    public ArrayList<Fragment> fragments;

    public ArrayList<String> tabHeadings;

    public CreateJhaPagerAdapter(FragmentManager manager, int behavior) {
        super(manager, behavior);
    }

    @Override
    public final Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return tabHeadings.get(position);
    }

    @Override
    public final int getCount() {
        return fragments.size();
    }
}
