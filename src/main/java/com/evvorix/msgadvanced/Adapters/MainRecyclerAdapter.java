/*
 * Binds a list of categories to card rows showing a name and a message count, and opens
 * CategorySmsList for the tapped category. The adapter keeps the caller's list reference rather
 * than a copy, and getItemCount and onBindViewHolder both read it.
 */
package com.evvorix.msgadvanced.Adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvorix.msgadvanced.CategorySmsList;
import com.evvorix.msgadvanced.R;
import com.evvorix.msgadvanced.coreData.category;

import java.util.List;

public class MainRecyclerAdapter extends RecyclerView.Adapter<MainRecyclerAdapter.CustomViewHolder> {
    private List<category> categoryItemList;
    private Context mContext;





    public MainRecyclerAdapter(Context context, List<category> categoryItemList) {
        this.categoryItemList = categoryItemList;
        this.mContext = context;


    }


    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_main_cat_row,null);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder customViewHolder, final int pos) {
        final category item = categoryItemList.get(pos);

        // The count is joined to "" because setText(int) would treat the number as a string
        // resource id.
        customViewHolder.sms_count.setText(""+item.getSms_count());
        customViewHolder.categoryName_txt.setText(item.getCategoryName());

        // Even rows get cat_corner3, odd multiples of 3 (3, 9, 15) get cat_corner, and the other
        // odd rows (1, 5, 7) get cat_corner2.
        if (pos%2 == 0){
            customViewHolder.sms_count.setBackgroundResource(R.drawable.cat_corner3);
        }else{
            if (pos%3 == 0){
                customViewHolder.sms_count.setBackgroundResource(R.drawable.cat_corner);
            }else{
                customViewHolder.sms_count.setBackgroundResource(R.drawable.cat_corner2);
            }
        }


        customViewHolder.category_component.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, CategorySmsList.class);
                // Only the category id travels with the intent, not its messages.
                intent.putExtra("CategoryID", item.getCategoryID());
                mContext.startActivity(intent);
            }
        });

    }


    public class CustomViewHolder extends RecyclerView.ViewHolder {
        protected CardView category_component;
        protected TextView sms_count;
        protected TextView categoryName_txt;



        public CustomViewHolder(View view) {
            super(view);
            this.category_component= view.findViewById(R.id.category_component);
            this.sms_count = view.findViewById(R.id.sms_count);
            this.categoryName_txt = view.findViewById(R.id.categoryName_txt);

        }
    }



    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return (null != categoryItemList ? categoryItemList.size() : 0);
    }
}
