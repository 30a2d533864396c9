/*
 * Feeds a RecyclerView a fixed list of twenty placeholder cells, each inflated from
 * grid_item_layout. Every cell shows its one-based number, and its banner background alternates
 * between red and green by position. The adapter holds no data list, so the count and contents
 * come from arithmetic on the position alone.
 */
package com.pririlin.gameofwords;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyViewHolder>{

    /**
     * Used only to get a LayoutInflater when creating rows.
     */
    private Context context;

    public class MyViewHolder extends RecyclerView.ViewHolder{
        ImageView imgBanner;
        TextView tvText;

        public MyViewHolder(View itemView) {
            super(itemView);
            imgBanner = itemView.findViewById(R.id.imgBanner);
            tvText = itemView.findViewById(R.id.tvText);
        }
    }

    public MyAdapter(Context context){
        this.context = context;
    }

    @NonNull
    @Override
    public MyAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.grid_item_layout,parent,false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyAdapter.MyViewHolder holder, int position) {
        // The label is one-based: position 0 shows "1" and position 19 shows "20".
        holder.tvText.setText(String.valueOf(position+1));
        // Even positions get red and odd positions get green, so position 0 (label "1") is red and
        // position 3 (label "4") is green.
        if (position % 2 == 0) {
            holder.imgBanner.setBackgroundColor(Color.RED);
        }
        else {
            holder.imgBanner.setBackgroundColor(Color.GREEN);
        }
    }

    @Override
    public int getItemCount() {
        // The list length is fixed here and does not depend on any data.
        return 20;
    }
}
