/*
 * Supplies the tab pages: position 0 gets a new FLFragment and position 1 a new SLFragment, and
 * the page count is the tab count passed in. Each getItem call builds a fresh fragment.
 */
package com.lantator.englishtokoreantranslator;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

@SuppressWarnings("deprecation")
public class PagerAdapter extends FragmentStatePagerAdapter {
    int mNumOfTabs;
 
    /**
     * The email argument is accepted but not stored; only fm and NumOfTabs are used.
     */
    public PagerAdapter(FragmentManager fm, int NumOfTabs, String email) {
        super(fm);
        this.mNumOfTabs = NumOfTabs;
    }
 
    @Override
    public Fragment getItem(int position) {
 
        Fragment fragment = null;

        switch (position) {
            case 0:
                fragment = new FLFragment();
                
                break;
            case 1:
                fragment = new SLFragment();
                break;
      
        }
        return fragment;
    }
 
    @Override
    public int getCount() {
        return mNumOfTabs;
    }
}
