/*
 * Inflates a font preview layout and applies typefaces from MediaUtils to six text views. The
 * title typeface goes on three title views and the body typeface on three body views.
 */
package app.statuses;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.common.MediaUtils;

import com.syrovan.allstatussaver.R;

public class FontPreviewFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each lookup is cast to TextView, so the layout must define font_title_1 to 3 and
        // font_body_1 to 3 as TextViews or the cast fails.
        View view = inflater.inflate(R.layout.fragment_font_preview, container, false);
        ((TextView) view.findViewById(R.id.font_title_1)).setTypeface(MediaUtils.getTitleTypeface(getActivity()));
        ((TextView) view.findViewById(R.id.font_body_1)).setTypeface(MediaUtils.getBodyTypeface(getActivity()));
        ((TextView) view.findViewById(R.id.font_title_2)).setTypeface(MediaUtils.getTitleTypeface(getActivity()));
        ((TextView) view.findViewById(R.id.font_body_2)).setTypeface(MediaUtils.getBodyTypeface(getActivity()));
        ((TextView) view.findViewById(R.id.font_title_3)).setTypeface(MediaUtils.getTitleTypeface(getActivity()));
        ((TextView) view.findViewById(R.id.font_body_3)).setTypeface(MediaUtils.getBodyTypeface(getActivity()));
        return view;
    }
}
