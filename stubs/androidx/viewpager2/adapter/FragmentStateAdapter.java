// Stand-in for androidx.viewpager2's FragmentStateAdapter: each page is a fragment from createFragment.
package androidx.viewpager2.adapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import c1.Adapter;
import c1.ViewHolder;

public abstract class FragmentStateAdapter extends Adapter {
    public final FragmentActivity activity;
    final SparseArray<FrameLayout> frames = new SparseArray<>();
    // The pages' fragments. As in ViewPager2, a page's fragment is made when the page is first
    // asked for (it comes up): created, its view put in the page frame, then started.
    public final SparseArray<Fragment> fragments = new SparseArray<Fragment>() {
        @Override
        public Fragment get(int position) {
            Fragment fragment = super.get(position);
            FrameLayout frame = frames.get(position);
            if (fragment == null && frame != null) {
                fragment = createFragment(position);
                fragment.host = activity;
                put(position, fragment);
                frame.addView(fragment.onCreateView(LayoutInflater.from(activity), frame));
                fragment.onStart();
            }
            return fragment;
        }
    };

    public FragmentStateAdapter(FragmentActivity activity) {
        this.activity = activity;
    }

    public abstract Fragment createFragment(int position);

    // A page holder is an empty frame; its fragment fills it when the page first comes up.
    @Override
    public ViewHolder onCreateViewHolder(RecyclerView parent, int viewType) {
        FrameLayout frame = new FrameLayout(parent.getContext());
        frame.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        return new ViewHolder(frame);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        frames.put(position, (FrameLayout) holder.itemView);
    }
}
