package app.statuses;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.common.MediaUtils;

/**
 * Screen with no state: it inflates a layout and sets six text views, alternating title and body
 * typefaces from MediaUtils.
 */
public class FontPreviewFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131427404, container, false);
        ((TextView) view.findViewById(2131231317)).setTypeface(MediaUtils.getTitleTypeface(i()));
        ((TextView) view.findViewById(2131231318)).setTypeface(MediaUtils.getBodyTypeface(i()));
        ((TextView) view.findViewById(2131231319)).setTypeface(MediaUtils.getTitleTypeface(i()));
        ((TextView) view.findViewById(2131231320)).setTypeface(MediaUtils.getBodyTypeface(i()));
        ((TextView) view.findViewById(2131231321)).setTypeface(MediaUtils.getTitleTypeface(i()));
        ((TextView) view.findViewById(2131231322)).setTypeface(MediaUtils.getBodyTypeface(i()));
        return view;
    }
}
