// Stand-in for GalleryFinal's recycling pager adapter, whose changed copy no registry serves.
package cn.finalteam.galleryfinal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

/**
 * A pager adapter over a list: onCreateViewHolder makes a page, onBindViewHolder fills it, and a
 * page that the pager removes keeps its holder for the next page to reuse.
 */
public abstract class ViewHolderRecyclingPagerAdapter<VH extends ViewHolderRecyclingPagerAdapter.ViewHolder, T>
        extends PagerAdapter {

    private final List<T> datas;

    private final LayoutInflater layoutInflater;

    private final Deque<VH> recycled = new ArrayDeque<>();

    public ViewHolderRecyclingPagerAdapter(Context context, List<T> datas) {
        this.datas = datas;
        layoutInflater = LayoutInflater.from(context);
    }

    public List<T> getDatas() {
        return datas;
    }

    public LayoutInflater getLayoutInflater() {
        return layoutInflater;
    }

    public abstract VH onCreateViewHolder(ViewGroup container, int viewType);

    public abstract void onBindViewHolder(VH holder, int position);

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        VH holder = recycled.isEmpty() ? onCreateViewHolder(container, 0) : recycled.pop();
        onBindViewHolder(holder, position);
        container.addView(holder.itemView);
        return holder;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void destroyItem(ViewGroup container, int position, Object object) {
        VH holder = (VH) object;
        container.removeView(holder.itemView);
        recycled.push(holder);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((ViewHolder) object).itemView == view;
    }

    public static class ViewHolder {

        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
