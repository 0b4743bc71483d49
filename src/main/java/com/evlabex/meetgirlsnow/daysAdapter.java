/*
 * RecyclerView adapter that shows one row per string in the array given to its constructor.
 * onCreateViewHolder inflates the item_day layout, the holder keeps its day TextView, and
 * onBindViewHolder writes the string at the bound position into it. getItemCount reports the array
 * length.
 */
package com.evlabex.meetgirlsnow;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

public class daysAdapter extends RecyclerView.Adapter<daysAdapter.ItemViewHolder> {
    /**
     * A null array makes getItemCount throw NullPointerException on its first call.
     */
    public String[] days = null;

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView dayText;
        ItemViewHolder(View itemView){
            super(itemView);
            dayText=itemView.findViewById(R.id.day);
        }
    }

    public daysAdapter(String[] data) {
        this.days = data;
    }

    @Override
    @NotNull
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent still supplies
        // the layout params.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_day, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        // position runs from 0 to getItemCount() - 1, so it always indexes within the array.
        final String item = days[position];
        holder.dayText.setText(item);
    }

    @Override
    public int getItemCount() {
        return days.length;
    }
}
