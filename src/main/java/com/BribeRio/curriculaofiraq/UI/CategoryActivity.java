/*
 * Shows a tabbed pager of pages. onCreate hides the action bar, raises the pager's drag threshold
 * through reflection, applies the saved swipe setting and sets the adapter, then attaches the tab
 * layout to the pager by hand. The attach must follow setAdapter, because the mediator copies the
 * pager's adapter and throws if there is none. After that, listeners link pager and tabs in both
 * directions, an observer ties adapter changes to the mediator, and the tabs are filled and
 * scrolled to the current page.
 */
package com.BribeRio.curriculaofiraq.UI;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import observers.PagerDataObserver;

import com.BribeRio.curriculaofiraq.R;
import com.google.android.material.tabs.TabLayout;

import ui.BaseActivity;
import app.ui.ViewerController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Objects;

import callbacks.SharedCallback;

import app.videos.TabsPagerAdapter;

import app.ui.handlers.TabLayoutRefresher;

import tabs.PagerTabSelectedListener;
import tabs.TabPageChangeCallback;
import tabs.TabPagerMediator;

@SuppressWarnings("unused")
public class CategoryActivity extends BaseActivity {
    public static final int DEFAULT_TAB = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);

        // إخفاء شريط الإجراءات
        ViewerController viewerController = getViewerController();
        // Fails fast with a NullPointerException before hiddenByApp is touched if the activity has
        // no controller.
        Objects.requireNonNull(viewerController);
        // The flag guards the call, so visibility is only updated when this app has not already
        // hidden the action bar.
        if (!viewerController.hiddenByApp) {
            viewerController.hiddenByApp = true;
            viewerController.updateVisibility(false);
        }

        // تحديد المكونات و ربطها بعناصر الواجهة
        TabLayout tabLayout = findViewById(R.id.tabLayout);
        ViewPager2 viewPager2 = findViewById(R.id.viewPager2);

        // The same "swipe" preference in "MyData_Saved" is set by the swipe switch in
        // MainActivity's drawer; it defaults to true, so swiping is on until the user turns it
        // off.
        changeOffscreenPageLimit(viewPager2);

        // تعيين العنصر الذي يمكن للمستخدم التفاعل معه من خلال إدخاله لتمكين الأحداث التي تنتقل بين الصفحات
        viewPager2.setUserInputEnabled(
                getSharedPreferences("MyData_Saved", Context.MODE_PRIVATE).getBoolean("swipe", true)
        );

        // تحديد محول البيانات الذي يحدد كيفية إنشاء الصفحات وتمرير البيانات بينها.
        TabsPagerAdapter adapter = new TabsPagerAdapter(this);
        viewPager2.setAdapter(adapter);

        // ربط عنصر ViewPager2 بعنصر TabLayout
        TabPagerMediator mediator = new TabPagerMediator(tabLayout, viewPager2, new SharedCallback(0));
        // This mirrors a one-time attach: a second attach, or a pager without an adapter, throws
        // IllegalStateException, so this block must stay below setAdapter.
        if (mediator.attached) {
            throw new IllegalStateException("TabLayoutMediator is already attached");
        }
        // The assignment inside the test stores the pager's adapter on the mediator, and both the
        // observer registration and populateTabs below read mediator.adapter.
        if ((mediator.adapter = viewPager2.getAdapter()) == null) {
            throw new IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter");
        }
        // Marked attached before any listener is added, so a repeated attach on this mediator is
        // rejected.
        mediator.attached = true;
        TabPageChangeCallback pageChangeCallback = new TabPageChangeCallback(tabLayout);
        // Links go both ways: a callback built on the tab layout joins the pager's callback list,
        // and below a listener built on the pager joins the tab layout's selected-listener list.
        viewPager2.pageChangeCallbacks.callbacks.add(pageChangeCallback);
        PagerTabSelectedListener tabSelectedListener = new PagerTabSelectedListener(viewPager2, true);
        ArrayList selectedListeners = tabLayout.selectedListeners;
        // The contains check keeps the same listener from being registered twice.
        if (!selectedListeners.contains(tabSelectedListener)) {
            selectedListeners.add(tabSelectedListener);
        }
        // Registered on the adapter's observable so that later data-set changes reach the
        // mediator; populateTabs then builds the first set of tabs.
        PagerDataObserver dataObserver = new PagerDataObserver(2, mediator);
        mediator.adapter.observable.registerObserver(dataObserver);
        mediator.populateTabs();

        // تحديث موضع التبويب الحالي
        tabLayout.setScrollPosition(viewPager2.getCurrentItem(), 0, true, true);
        // Added after the initial scroll, so this listener only sees selections made from here on.
        TabLayoutRefresher refresher = new TabLayoutRefresher(this);
        ArrayList tabListeners = tabLayout.selectedListeners;
        if (!tabListeners.contains(refresher)) {
            tabListeners.add(refresher);
        }
    }

    // مضاعفة مسافة اللمس (touch slop) أربع مرات لتقليل حساسية السحب بين الصفحات
    private void changeOffscreenPageLimit(@NonNull ViewPager2 viewPager2) {
        // Reads a private field of ViewPager2 by name and casts it to RecyclerView, then reads a
        // private int of that RecyclerView and writes back four times its value, for example 8
        // becomes 32. If either field name is not present in the bundled library, the exception is
        // caught and printed and the pager keeps its normal behaviour.
        try {
            Field fieldRecyclerView = ViewPager2.class.getDeclaredField("l");
            fieldRecyclerView.setAccessible(true);
            RecyclerView recyclerView = (RecyclerView) fieldRecyclerView.get(viewPager2);

            Field fieldTouchSlop = RecyclerView.class.getDeclaredField("S");
            fieldTouchSlop.setAccessible(true);
            int touchSlop = (int) fieldTouchSlop.get(recyclerView);
            fieldTouchSlop.set(recyclerView, touchSlop * 4);
        } catch (NoSuchFieldException | IllegalAccessException noSuchFieldException) {
            noSuchFieldException.printStackTrace();
        }
    }
}
