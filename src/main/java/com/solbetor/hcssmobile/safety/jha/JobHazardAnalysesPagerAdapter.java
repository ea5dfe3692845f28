/*
 * Supplies the two JHA list tabs to a pager: position 0 is the in-progress list and position 1 is
 * the sent list. The tab count and titles both come from titles, which must be set before the
 * pager queries the adapter. Any position past 1 gets a null fragment.
 */
package com.solbetor.hcssmobile.safety.jha;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class JobHazardAnalysesPagerAdapter extends FragmentPagerAdapter {

    public String[] titles;

    public JobHazardAnalysesPagerAdapter(FragmentManager manager, int l) {
        super(manager, l);
    }

    @Override
    public final Fragment getItem(int position) {
        Fragment jhaTab;

        switch (position){
            //Unsent
            case 0:
                jhaTab = new InProgressJHAListTab();
                break;
            //Sent
            case 1:
                jhaTab = new SentJHAListTab();
                break;
            default:
                jhaTab = null;
        }
        return jhaTab;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public final int getCount() {
        return titles.length;
    }
}
