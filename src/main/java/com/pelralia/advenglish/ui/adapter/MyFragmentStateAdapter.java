/*
 * Supplies ViewPager2 pages from the list of fragments given at construction; with a null list it
 * reports zero pages.
 */
package com.pelralia.advenglish.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.pelralia.advenglish.ui.fragment.EmptyFragment;

import java.util.List;

public class MyFragmentStateAdapter extends FragmentStateAdapter {
    private List<Fragment> fragments;

    public MyFragmentStateAdapter(FragmentActivity fragmentActivity, List<Fragment> fragmentList) {
        super(fragmentActivity);
        this.fragments = fragmentList;
    }

    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance at that position rather than a new one; a null list yields
        // an EmptyFragment built with an empty string.
        return fragments==null?EmptyFragment.newInstance(""):fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments==null?0:fragments.size();
    }
}
