package com.evvorix.msgadvanced.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvorix.msgadvanced.R;

/**
 * Shows the text of its "txt" argument decorated (zakrafah), selectable so it can be copied.
 */
public class fragment_zakrafah extends Fragment {

    // Arabic letters that join only to the letter before them, so no tatweel may follow them.
    private static final String NON_JOINING = "ءآأؤإاةدذرزو";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView txt = (TextView) inflater.inflate(R.layout.fragment_zakrafah, container, false);
        txt.setText(zakrafah(getArguments().getString("txt")));
        return txt;
    }

    /**
     * Sets a tatweel (ـ) between every two Arabic letters that join.
     */
    static String zakrafah(String text) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            out.append(c);
            if (i + 1 < text.length() && isArabicLetter(c) && NON_JOINING.indexOf(c) < 0
                    && isArabicLetter(text.charAt(i + 1))) {
                out.append('ـ');
            }
        }
        return out.toString();
    }

    private static boolean isArabicLetter(char c) {
        return c >= 'ء' && c <= 'ي';
    }
}
