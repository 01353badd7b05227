package app.status.action;

import androidx.fragment.app.Fragment;

import b.n.b.b0;
import b.n.b.g0;

import app.statuses.ExternalStatusFragment;
import app.statuses.FbVideosFragment;
import app.statuses.InstaSaverFragment;
import app.statuses.TikTokSaverFragment;

/**
 * Index 3 and any higher index all fall through to FbVideosFragment.
 */
public class MainPagerAdapter extends g0 {

    public MainPagerAdapter(b0 fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public int c() {
        // Raising this number needs a matching new branch in k, or the extra pages repeat
        // FbVideosFragment.
        return 4;
    }

    @Override
    public Fragment k(int i) {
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
