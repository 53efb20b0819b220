/*
 * Binds a list of wallpaper models to a RecyclerView. Each row inflates row_wallpaper, and Picasso
 * loads the model's drawable resource id into the row's image. A tap on the row's linear layout is
 * passed to the listener together with the item's current adapter position. The adapter holds the
 * caller's list itself, so getItemCount and binding follow that list. setClickListener has to be
 * called before any row is tapped, since onClick calls the stored listener directly.
 */
package smart.theme.std.stdream;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import smart.theme.std.huaweinova11wallpaper.R;

/**
 * Shows each wallpaper of a section as a row_wallpaper item and reports taps to its listener.
 */
public class StdAdapterWallpaper extends RecyclerView.Adapter<StdAdapterWallpaper.ViewHolder> {
    private Activity mActivity;
    private ArrayList<StdModelWallpaper> mArrModels;
    private ItemClickListener mClickListener;

    public StdAdapterWallpaper(Activity activity, ArrayList<StdModelWallpaper> arrModels) {
        this.mActivity = activity;
        this.mArrModels = arrModels;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so the parent supplies the layout params and RecyclerView adds
        // the row itself.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.row_wallpaper, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // getImgWall is a drawable resource id, so the int overload of load applies.
        Picasso.get().load(mArrModels.get(position).getImgWall()).into(holder.mImgWallpaper);
    }

    @Override
    public int getItemCount() {
        return mArrModels.size();
    }

    public void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private LinearLayout mLnlWallpaper;
        private ImageView mImgWallpaper;

        ViewHolder(View itemView) {
            super(itemView);
            mLnlWallpaper = itemView.findViewById(R.id.lnl_row_wallpaper);
            mImgWallpaper = itemView.findViewById(R.id.img_row_wallpaper);
            mLnlWallpaper.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position is read at tap time, so a recycled holder reports the item it shows
            // now.
            mClickListener.onItemClick(view, getAdapterPosition());
        }
    }
}
