/*
 * Feeds a ViewPager2 from a fragment list supplied by the caller; each position returns the list's
 * own fragment object at that index, and the page count follows the list's current size.
 */
package com.dalrizo.merchandise.sty_adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class STY_TabLayoutBaseAdapter extends FragmentStateAdapter {

    public List<Fragment> pages;

    public STY_TabLayoutBaseAdapter(@NonNull FragmentActivity activity, List<Fragment> pages) {
        super(activity);
        this.pages = pages;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return pages.get(position);
    }

    @Override
    public int getItemCount() {
        return pages.size();
    }

}
