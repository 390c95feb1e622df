// Stand-in for material's BaseTransientBottomBar: a bar view shown in a parent under the SnackbarManager.
package f2;

import android.view.View;
import android.view.ViewGroup;

import app.network.MultiHelper;
import app.ui.DispatchHolder;
import com.google.android.material.behavior.SwipeDismissBehavior;
import sheet.InsetsHolder;
import viewcompat.ViewHelper;

public class m_2 extends InsetsHolder implements h_2 {
    public final ViewGroup parent;
    public int duration;
    /** The manager callback (the bar itself). */
    public final h_2 d = this;

    public m_2(ViewGroup parent, View view, int duration) {
        super(view);
        this.parent = parent;
        this.duration = duration;
        ViewHelper.setInsetsListener(view, new DispatchHolder(0, this));
        SwipeDismissBehavior behavior = new SwipeDismissBehavior();
        behavior.b = new MultiHelper(6, this);
        behavior.attach(view);
    }

    public static void a(m_2 bar, int event) {
        bar.dispatchDismiss(event);
    }

    public void show() {
        e_2.c().show(duration, d);
    }

    public void dispatchDismiss(int event) {
        e_2.c().dismiss(d, event);
    }

    @Override
    public void a() {
        if (view.getParent() == null) {
            parent.addView(view);
        }
        update();
    }

    @Override
    public void b(int event) {
        parent.removeView(view);
        e_2.c().onDismissed(d);
    }
}
