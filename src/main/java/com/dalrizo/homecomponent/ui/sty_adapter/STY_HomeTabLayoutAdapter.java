/*
 * Feeds ViewPager2 from a list the caller owns: createFragment hands back the stored fragment at
 * that index instead of building a new one, and the item count is the list size.
 */
package com.dalrizo.homecomponent.ui.sty_adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class STY_HomeTabLayoutAdapter extends FragmentStateAdapter{

    public List<Fragment> fragments;
    public STY_HomeTabLayoutAdapter(@NonNull FragmentActivity fragmentActivity,List<Fragment> fragments) {
        super(fragmentActivity);
        this.fragments = fragments;

    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // The position must be a valid index of fragments, or get throws.
        return fragments.get(position);

    }

    @Override
    public int getItemCount() {

        return fragments.size();
    }
}
