/*
 * Supplies the four pages of the main pager: ExternalStatusFragment at position 0 and three other
 * status fragments at 1, 2 and 3.
 */
package app.status.action;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.statuses.ExternalStatusFragment;
import app.statuses.FbVideosFragment;
import app.statuses.InstaSaverFragment;
import app.statuses.TikTokSaverFragment;

public class MainPagerAdapter extends FragmentPagerAdapter {

    public MainPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public int getCount() {
        // Raising this number needs a matching new branch in getItem, or the extra pages repeat
        // FbVideosFragment.
        return 4;
    }

    @Override
    public Fragment getItem(int i) {
        if (i == 0) {
            return new ExternalStatusFragment();
        }
        if (i == 1) {
            return new InstaSaverFragment();
        }
        if (i == 2) {
            return new TikTokSaverFragment();
        }
        return new FbVideosFragment();
    }
}
