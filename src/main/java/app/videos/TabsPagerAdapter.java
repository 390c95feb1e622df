/*
 * Pager adapter that serves four fixed tabs. Each position builds a new fragment around the
 * hosting activity, and TITLES holds the tab labels in the same order as the pages.
 */
package app.videos;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.books.BooksFragment;
import app.books.FavoritesFragment;
import app.books.MalazemFragment;
import app.books.VideosFragment;

public final class TabsPagerAdapter extends FragmentStateAdapter
{
	public static final String[] TITLES = new String[]{"الكتب", "الملازم", "الفيديوهات", "المفضلة"};



	public final FragmentActivity fragmentManager;
	public TabsPagerAdapter(FragmentActivity fragmentManager)
	{
		super(fragmentManager);
		this.fragmentManager = fragmentManager;
	}

	@Override
	public final int getItemCount() {
		// This count must match the length of TITLES and the cases in createFragment.
		return 4;
	}

	// One page per title, in TITLES order, each built with the activity as its Context.
	@Override
	public final Fragment createFragment(int position) {
		switch (position) {
			case 0:
				return new BooksFragment(fragmentManager);
			case 1:
				return new MalazemFragment(fragmentManager);
			case 2:
				return new VideosFragment(fragmentManager);
			// Reached for position 3 and for any position not matched above.
			default:
				return new FavoritesFragment(fragmentManager);
		}
	}
}
