package app.videos;

import androidx.fragment.app.w_2;
import androidx.viewpager2.adapter.d_2;

public final class TabsPagerAdapter extends d_2
{
	public static final String[] TITLES = new String[]{"الكتب", "الملازم", "الفيديوهات", "المفضلة"};



	public final w_2 fragmentManager;
	public TabsPagerAdapter(w_2 fragmentManager)
	{
		super(fragmentManager);
		this.fragmentManager = fragmentManager;
	}

	@Override
	public final int a() {
		// Fixed at four pages, the length of TITLES; change both together.
		return 4;
	}
}
