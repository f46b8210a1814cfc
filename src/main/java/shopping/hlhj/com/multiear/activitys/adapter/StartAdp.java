/*
 * Draws a row of identical level icons in a RecyclerView. The level sets both how many icons
 * appear and which drawable they use, and each band of five levels restarts the count with a new
 * drawable. setData changes the level and redraws all items.
 */
package shopping.hlhj.com.multiear.activitys.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import shopping.hlhj.com.multiear.R;

public class StartAdp extends RecyclerView.Adapter<StartAdp.ViewHolder> {
    private Context context;
    /**
     * Expected range is 1–20. Values outside it still set the item count, but the icons get no
     * background.
     */
    private int level;

    public StartAdp(Context context, int level) {
        this.context = context;
        this.level = level;
    }


    public void setData(int level) {
        this.level = level;
        notifyDataSetChanged();

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = View.inflate(context, R.layout.startiem, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int i) {
        Log.e("zy", "level:" + level);
        // Each band sets the same drawable on every item. The inner loops set it repeatedly, which
        // ends the same as a single call. Example: level 13 falls in 11–15, so three items each
        // get img_home_hz.
        if (level >= 1 && level <= 5) {
            for (int j = 0; j < level; j++) {
                holder.img.setBackground(context.getDrawable(R.mipmap.icon_xx));
            }

        }
        if (level >= 6 && level <= 10) {
            for (int j = 0; j < level - 5; j++) {
                holder.img.setBackground(context.getDrawable(R.drawable.img_home_lz));
            }
        }
        if (level >= 11 && level <= 15) {
            for (int j = 0; j < level - 10; j++) {
                holder.img.setBackground(context.getDrawable(R.drawable.img_home_hz));
            }

        }
        if (level >= 16 && level <= 20) {
            for (int j = 0; j < level - 15; j++) {
                holder.img.setBackground(context.getDrawable(R.drawable.img_home_fz));
            }


        }

    }

    @Override
    public int getItemCount() {
        // The count is the level's position within its band of five: 7 gives 2 and 20 gives 5.
        // Levels below 1 or above 20 fall through to return the level itself, so 0 shows nothing
        // and 25 would show 25 items.
        if (level >= 6 && level < 11) {
            return level - 5;
        }
        if (level >= 11 && level < 16) {
            return level - 10;
        }
        if (level >= 16 && level < 21) {
            return level - 15;
        }
        return level;
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img;

        public ViewHolder(View view) {
            super(view);
            img = view.findViewById(R.id.xj);
        }
    }
}
