/*
 * Backs a two-page pager. A new WhatsAppStatusFragment is created for position 0, and
 * FontPreviewFragment for any other position. getCount limits positions to 0 and 1.
 */
package app.status.action;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.statuses.FontPreviewFragment;
import app.statuses.WhatsAppStatusFragment;

public class TabPagerAdapter extends FragmentPagerAdapter {

    public TabPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int i) {
        if (i == 0) {
            return new WhatsAppStatusFragment();
        }
        return new FontPreviewFragment();
    }

    @Override
    public int getCount() {
        return 2;
    }
}
