/*
 * Inflates a layout whose root is a RecyclerView and fills it with the categories from the
 * fragment's "Cat_Data" argument. It uses the same adapter as the main screen's category list.
 */
package com.evvorix.msgadvanced.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvorix.msgadvanced.Adapters.MainRecyclerAdapter;
import com.evvorix.msgadvanced.R;
import com.evvorix.msgadvanced.coreData.category;

import java.util.ArrayList;

/**
 * Lists the categories of its "Cat_Data" argument. Tapping one opens that category.
 */
public class fragment_control extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = (RecyclerView) inflater.inflate(R.layout.fragment_control, container, false);
        // getArguments() is null when the fragment is created without a Bundle, so whoever creates
        // it must set one.
        ArrayList<category> catData = getArguments().getParcelableArrayList("Cat_Data");
        list.setAdapter(new MainRecyclerAdapter(getActivity(), catData));
        return list;
    }
}
