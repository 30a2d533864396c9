/*
 * Lists six coin packs for purchase and reports a click on a buy button to the hosting component.
 * The packs are defined by parallel arrays that share a position index: title, icon, button label,
 * product id and coin count. onBindViewHolder fills a card from the display arrays. Each
 * ViewHolder wires its button once, and the listener then reads the product id and coin count for
 * the card's current position and passes them to the listener taken from the constructor's
 * context.
 */
package com.pririlin.gameofwords;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.ViewHolder> {

    /**
     * This is the context from the constructor, cast to the listener interface. Every buy-button
     * click is forwarded to it.
     */
    public MyAdapterListener onClickListener;

    public interface MyAdapterListener {
        /**
         * The callback receives the clicked view, the adapter position, the product id and the
         * number of coins the pack grants.
         */
        void onBtnClick(View view, int position, String inappProduct, int iCoinsValue);
    }

    /**
     * These arrays are indexed by the same position, so each must hold the same number of entries
     * in the same order. getItemCount uses titles.length, and a shorter array would throw
     * ArrayIndexOutOfBoundsException.
     */
    private String[] titles = {"250 Coins", "750 Coins", "1375 Coins", "3000 Coins", "6500 Coins", "18750 Coins"};

    private int[] images = {R.drawable.ic_250, R.drawable.ic_750, R.drawable.ic_1375, R.drawable.ic_3000, R.drawable.ic_6500, R.drawable.ic_18750};

    private String[] price = {"$ 0.99", "$ 2.99", "$ 4.99", "$ 9.99", "$ 19.99", "$ 49.99"};

    private String[] buyButtonText = {"$ 0.99", "$ 2.99", "$ 4.99", "$ 9.99", "$ 19.99", "$ 49.99"};

    /**
     * Position 2 pairs the product id "gameofwords1375coins" with 1375 in iCoinsValues, and the
     * click handler sends both together.
     */
    private String[] inAppProductIDs = {"gameofwords250coins", "gameofwords750coins", "gameofwords1375coins", "gameofwords3000coins", "gameofwords6500coins", "gameofwords18750coins"};

    private int[] iCoinsValues = {250,750,1375,3000,6500,18750};

    public RecyclerAdapter(Context context) {
        // The context must implement MyAdapterListener, or this cast throws ClassCastException
        // when the adapter is created.
        onClickListener = (MyAdapterListener) context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.content_card_layout, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        viewHolder.itemTitle.setText(titles[position]);
        viewHolder.itemImage.setImageResource(images[position]);
        // The button shows the entry from buyButtonText for this position.
        viewHolder.btnBuy.setText(buyButtonText[position]);
    }

    @Override
    public int getItemCount() {
        return titles.length;
    }

    /**
     * Inner, not static, so the click listener can reach the adapter's arrays and onClickListener.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        public TextView itemTitle;
        public ImageView itemImage;
        public Button btnBuy;

        public ViewHolder(View itemView) {
            super(itemView);
            itemImage = itemView.findViewById(R.id.sku_icon);
            itemTitle = itemView.findViewById(R.id.title);
            btnBuy = itemView.findViewById(R.id.state_button);
            // The listener is attached once when the holder is created. It looks up the position
            // only at click time, so a recycled holder reports the position of the card it
            // currently shows.
            btnBuy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickListener.onBtnClick(v, getAdapterPosition(),inAppProductIDs[getAdapterPosition()], iCoinsValues[getAdapterPosition()]);
                }
            });
        }
    }
}
