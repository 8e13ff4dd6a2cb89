/*
 * Binds a list of PicartPhotoItem objects to a RecyclerView of image tiles, and Glide loads each
 * tile from its file path. A tap on a tile stores that file in the static imageurl, shows its file
 * URI in a toast, and passes the position and URI string to the ViewHolderClicks listener given to
 * the constructor. updateList, addToList and clear change the backing list and redraw every row.
 */
package com.ixdalia.picartadapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.ixdalia.BSPicarteditor.R;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.List;

public class PicartImagesAdapter extends RecyclerView.Adapter<PicartImagesAdapter.CustomViewHolder>
{

    private Context context;
    private List<PicartPhotoItem> images;
    private int resourceId;
    private ViewHolderClicks clicksListener;
    private int itemWidth;
    private int itemHeight;
    // The photo that was tapped last, which PicartSetWallpaperActivity shows and sets.
    public static File imageurl;

    public PicartImagesAdapter(Context mcontext, int resId, List<PicartPhotoItem> list, ViewHolderClicks clicksListener)
    {
        this.context        = mcontext;
        this.resourceId     =resId;
        this.clicksListener=clicksListener;
        // The caller's list is kept by reference, so addToList and clear change that same list.
        images              = list;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //Inflating item layout
        View holder_layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.picart_item_story, parent, false);

        return new CustomViewHolder(holder_layout,clicksListener);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, int position) {

        // A null or empty list binds nothing, and getItemCount is 0 in that case anyway.
        if (images == null || images.size() == 0) {
            return;
        }

        Log.e("item",String.valueOf(images.get(position)));
        PicartPhotoItem item = images.get(position);
        File fpath = new File(item.getFilePath());

        holder.setImageUrl(fpath);
    }


    @Override
    public int getItemCount() {
        return images == null ? 0 : images.size();
    }


    public void updateList(List<PicartPhotoItem> list)
    {
        // Replaces the reference, so later calls to addToList and clear act on the new list.
        images = list;
        notifyDataSetChanged();
    }

    public void addToList(List<PicartPhotoItem> list)
    {
        images.addAll(list);
        notifyDataSetChanged();
    }

    public void clear()
    {
        images.clear();
        notifyDataSetChanged();
    }

    //ViewHolder
    public class CustomViewHolder  extends RecyclerView.ViewHolder implements View.OnClickListener
    {

        ViewHolderClicks clicksListener;
        ImageView imageView;
        File image_url;


        public CustomViewHolder (final View itemView,ViewHolderClicks clicksListener)
        {
            super(itemView);

            this.clicksListener = clicksListener;
            imageView = itemView.findViewById(R.id.img_view);
            // Only the ImageView takes clicks, not the whole item view.
            imageView.setOnClickListener(this);

        }

        public void setImageUrl(File fpath) {
            // Kept so that onClick can report the file shown in this row, because holders are
            // reused across positions.
            image_url = fpath;

            Glide
                    .with(imageView.getContext())
                    .load(Uri.fromFile(fpath))
                    .asBitmap()
                    .placeholder(R.mipmap.sample)
                    .into(imageView);
        }

        @Override
        public void onClick(View v) {
            // With no listener the tap does nothing and does not update imageurl.
            if (clicksListener != null) {
                imageurl = image_url;
                Toast.makeText(context,""+Uri.fromFile(image_url),Toast.LENGTH_SHORT).show();
                clicksListener.onStorySelected(v, getLayoutPosition(), String.valueOf(Uri.fromFile(image_url)));
            }
        }
    }

    public interface ViewHolderClicks {
        void onStorySelected(View v, int position, String image_url);
    }

}
