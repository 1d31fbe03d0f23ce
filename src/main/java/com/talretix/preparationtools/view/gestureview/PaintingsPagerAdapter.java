/*
 * Fills a ViewPager with one zoomable image page per URL in the given array and reuses page views
 * through the recycling base adapter. Each newly created page gets its own GestureImageView, tied
 * to the pager for scrolling. On each bind, the optional setup listener first configures the view,
 * and then GlideHelper loads the position's URL into it.
 */
package com.talretix.preparationtools.view.gestureview;

import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.alexvasilkov.gestures.commons.RecyclePagerAdapter;
import com.alexvasilkov.gestures.views.GestureImageView;

public class PaintingsPagerAdapter extends RecyclePagerAdapter<PaintingsPagerAdapter.ViewHolder> {

    private final ViewPager viewPager;
    private final String[] imgUrl;
    private final GestureSettingsSetupListener setupListener;

    public PaintingsPagerAdapter(ViewPager viewPager, String[] imgUrl, GestureSettingsSetupListener setupListener) {
        this.viewPager = viewPager;
        this.imgUrl = imgUrl;
        this.setupListener = setupListener;
    }

    @Override
    public int getCount() {
        // There is one page per URL, so an empty array gives a pager with no pages.
        return imgUrl.length;
    }

    @Override
    public PaintingsPagerAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup container) {
        PaintingsPagerAdapter.ViewHolder holder = new PaintingsPagerAdapter.ViewHolder(container);
        // Ties the image's gesture handling to this pager so that horizontal drags can still move
        // between pages.
        holder.image.getController().enableScrollInViewPager(viewPager);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull PaintingsPagerAdapter.ViewHolder holder, int position) {
        // The listener is optional. When it is null, pages keep their current gesture settings.
        if (setupListener != null) {
            setupListener.onSetupGestureView(holder.image);
        }

        GlideHelper.loadResourceTwo(imgUrl[position], holder.image);
    }

    /**
     * The holder must come from this adapter. Any other holder type fails the cast with
     * ClassCastException.
     */
    public static GestureImageView getImage(RecyclePagerAdapter.ViewHolder holder) {
        return ((PaintingsPagerAdapter.ViewHolder) holder).image;
    }

    static class ViewHolder extends RecyclePagerAdapter.ViewHolder {
        final GestureImageView image;

        ViewHolder(ViewGroup container) {
            // The page's root view is the image itself, which lets the next line take it back from
            // itemView.
            super(new GestureImageView(container.getContext()));
            image = (GestureImageView) itemView;
        }
    }
}
