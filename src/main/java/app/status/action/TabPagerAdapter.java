package app.status.action;

import androidx.fragment.app.Fragment;

import b.n.b.b0;
import b.n.b.g0;

import app.statuses.FontPreviewFragment;
import app.statuses.WhatsAppStatusFragment;

/**
 * Index 0 maps to WhatsAppStatusFragment, and every other index maps to FontPreviewFragment. This
 * matches the count of 2.
 */
public class TabPagerAdapter extends g0 {

    public TabPagerAdapter(b0 fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Fragment k(int i) {
        if (i == 0) {
            return new WhatsAppStatusFragment();
        }
        return new FontPreviewFragment();
    }

    @Override
    public int c() {
        return 2;
    }
}
