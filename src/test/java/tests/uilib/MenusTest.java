/*
 * Robolectric tests that drive action modes, menu popups, presenter and hover helpers, and editor
 * end icons through real Android views. Each test checks behaviour by the order of entries its
 * callbacks append to the shared calls list, compared as a string at the end. JUnit makes a new
 * instance per test method, so every test gets its own activity, ViewerController and empty list.
 * The mode callback's prepare fails on a second call unless item 7 was removed in between, and
 * invalidateSuspendsMenuUpdates relies on that to make invalidate throw on purpose.
 */
package tests.uilib;

import static org.junit.Assert.*;

import android.app.Activity;
import android.text.method.PasswordTransformationMethod;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.ActionMenuPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import actionmode.ActionModeBase;
import actionmode.ModeCallback;
import app.curriculum.AppHelper;
import app.network.MultiHelper;
import app.ui.ActionModeImpl;
import app.ui.ViewerController;
import editors.ClearableEditor;
import editors.PasswordToggle;
import editors.ToggleController;
import j.*;
import menu.PopupHelper;

// Action mode, menu-row and presenter callbacks, submenu hover, end-icon clicks.
@RunWith(RobolectricTestRunner.class)
public class MenusTest {
    /**
     * Built through the full lifecycle so that views made on it can attach to a window, as the
     * drop-down at the end of endIconsClearToggleAndMask needs.
     */
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    final ViewerController controller = new ViewerController(activity);
    /**
     * Every callback below appends here, and tests compare its toString form, for example
     * "[prepare, click 7, destroy]", so both the order and the count of calls matter.
     */
    final List<String> calls = new ArrayList<>();

    // Prepare adds item 7, and throws when it is there.
    final ModeCallback modeCallback = new ModeCallback() {
        // ArrayList.add always returns true, so every click reports itself handled, which the
        // assertTrue on performIdentifierAction relies on.
        public boolean onItemClicked(ActionModeBase mode, MenuItem item) {
            return calls.add("click " + item.getItemId());
        }

        public boolean onPrepare(ActionModeBase mode, Menu menu) {
            calls.add("prepare");
            // After one prepare, item 7 stays in the menu, so a later invalidate that prepares
            // again throws unless a test has removed 7 first.
            if (menu.findItem(7) == null) {
                menu.add(0, 7, 0, "seven");
            } else {
                throw new IllegalStateException();
            }
            return true;
        }

        public void onDestroy(ActionModeBase mode) {
            calls.add("destroy");
        }
    };

    /**
     * Shared by the hover and menu-row tests; a selection logs "item id" and reports handled, and
     * a mode change logs "changed".
     */
    final MenuBuilderCallback recorder = new MenuBuilderCallback() {
        public void onMenuModeChange(MenuBuilder menu) {
            calls.add("changed");
        }

        public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
            return calls.add("item " + item.getItemId());
        }
    };

    @Test
    public void actionModeRunsInTheContextBarUntilFinished() {
        // Starting the mode runs prepare once, which is why every expected list here begins with
        // "prepare" and item 7 exists for the click below.
        ActionModeImpl mode = controller.startMode(modeCallback);
        mode.setTitle("title");
        mode.setSubtitle("sub");
        View custom = new View(activity);
        mode.setCustomView(custom);
        assertEquals("title", mode.getTitle().toString());
        assertEquals("sub", mode.getSubtitle().toString());
        // The custom view is added to the controller's context bar rather than kept detached.
        assertSame(controller.contextView, mode.getCustomView().getParent());
        assertEquals(View.VISIBLE, controller.contextView.getVisibility());
        // The click travels from the mode's menu to onItemClicked, which logs "click 7".
        assertTrue(mode.getMenu().performIdentifierAction(7, 0));
        mode.finish();
        assertNull(controller.currentMode);
        assertEquals(View.GONE, controller.contextView.getVisibility());
        // A finished mode ignores clicks, invalidation and a second finish.
        assertFalse(mode.getMenu().performIdentifierAction(7, 0));
        mode.invalidate();
        mode.finish();
        // Exactly one prepare and one destroy: the invalidate after finish did not prepare again,
        // and the second finish did not destroy again.
        assertEquals("[prepare, click 7, destroy]", calls.toString());
    }

    @Test
    public void finishWhileBarHiddenDestroysWhenShownAgain() {
        controller.hiddenByApp = true;
        // Hides the bar before the mode starts, so the finish below is held back instead of
        // destroying at once.
        controller.updateVisibility(false);
        ActionModeImpl mode = controller.startMode(modeCallback);
        mode.finish();
        // While the bar is hidden the finished mode waits in deferredMode, and onDestroy has not
        // run yet.
        assertSame(mode, controller.deferredMode);
        assertEquals("[prepare]", calls.toString());
        controller.hiddenByApp = false;
        // Showing the bar again runs the deferred destroy, which adds the single "destroy" entry.
        controller.updateVisibility(false);
        assertEquals("[prepare, destroy]", calls.toString());
    }

    // Changes made while the callback prepares reach the showing popup afterwards, also when it
    // throws; a mode change re-prepares and opens the overflow.
    @Test
    public void invalidateSuspendsMenuUpdates() {
        ActionModeImpl mode = controller.startMode(modeCallback);
        // Clears the item added when the mode started, so the next invalidate can prepare without
        // throwing.
        mode.getMenu().removeItem(7);
        PopupHelper popup = new PopupHelper(activity, mode.getMenu(), new View(activity));
        popup.show();
        // Captured before invalidating so the test can see whether later changes to the mode's
        // menu reach the popup's copy.
        Menu shown = popup.popup.getMenu();
        mode.invalidate();
        // Item 7 is added during prepare, yet it shows up in the popup's menu once invalidate has
        // returned.
        assertNotNull(shown.findItem(7));
        // Item 7 is still present, so prepare throws and the exception comes out of invalidate
        // itself.
        assertThrows(IllegalStateException.class, mode::invalidate);
        mode.getMenu().removeItem(7);
        // The removal reaches the popup at once, so the failed prepare did not leave menu updates
        // suspended.
        assertNull(shown.findItem(7));
        // The presenter belongs to the controller's context bar, not to the popup shown above.
        ActionMenuPresenter presenter = controller.contextView.actionMenuPresenter;
        assertFalse(presenter.isOverflowMenuShowing());
        mode.getMenu().setQwertyMode(true);
        assertTrue(presenter.isOverflowMenuShowing());
    }

    @Test
    public void hoverPerformsSubmenuItemAfter200msUnlessExited() {
        // Two menus are registered as showing in the cascade: first, which holds submenu 3 and
        // plain item 4, and second, whose popup is open.
        CascadingMenuPopup cascade = new CascadingMenuPopup();
        MenuBuilder first = new MenuBuilder(activity);
        MenuBuilder second = new MenuBuilder(activity);
        first.callback = recorder;
        first.addSubMenu(0, 3, 0, "sub");
        first.add(0, 4, 0, "plain");
        cascade.showingMenus.add(new CascadingMenuInfo(first));
        cascade.showingMenus.add(new CascadingMenuInfo(second));
        new MenuPopupHelper(activity, second, new View(activity)).show();
        MultiHelper hover = new MultiHelper(11, cascade);
        // Runs pending main-looper work before hovering so that only the hover's own delay is
        // timed below.
        ShadowLooper.idleMainLooper();
        hover.onItemHoverEnter(first, new MenuItemImpl(3));
        ShadowLooper.idleMainLooper(199, TimeUnit.MILLISECONDS);
        // At 199 ms after the hover enter, the second menu's popup is still open.
        assertNotNull(second.shown());
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        // At 200 ms it closes, and submenu item 3 is performed through the recorder, giving "item
        // 3".
        assertNull(second.shown());
        hover.onItemHoverEnter(first, new MenuItemImpl(3));
        // Leaving the same item before the delay runs out cancels the pending action.
        hover.onItemHoverExit(first, first.findItem(3));
        hover.onItemHoverEnter(new MenuBuilder(activity), new MenuItemImpl(3));
        hover.onItemHoverEnter(first, new MenuItemImpl(4));
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        // Only the first hover produced a selection; the cancelled one, the hover over an
        // unrelated menu and the hover over plain item 4 add nothing within 500 ms.
        assertEquals("[item 3]", calls.toString());
    }

    @Test
    public void presenterCallbackClosesRootAndRecordsSubmenu() {
        MenuBuilder root = new MenuBuilder(activity);
        ActionMenuPresenter presenter = new ActionMenuPresenter(new View(activity));
        presenter.menu = root;
        // Logs close calls with their all flag and each submenu open, so the expected list shows
        // which calls were forwarded.
        presenter.callback = new MenuPresenterCallback() {
            public void onCloseMenu(MenuBuilder menu, boolean all) {
                calls.add("closed " + all);
            }

            public boolean onOpenSubMenu(MenuBuilder sub) {
                return calls.add("open");
            }
        };
        AppHelper callback = new AppHelper(8, presenter);
        SubMenuBuilder sub = new SubMenuBuilder(activity, root, new MenuItemImpl(9));
        presenter.showOverflowMenu();
        // Closing a submenu with all set closes the presenter's overflow and is passed on to the
        // presenter's callback as "closed true".
        callback.onCloseMenu(sub, true);
        assertFalse(presenter.isOverflowMenuShowing());
        // The root menu is not a submenu, so it is refused and nothing is logged.
        assertFalse(callback.onOpenSubMenu(root));
        assertTrue(callback.onOpenSubMenu(sub));
        // The item id of the submenu's item, 9, is stored on the presenter before the call is
        // passed to its callback.
        assertEquals(9, presenter.openSubMenuId);
        assertEquals("[closed true, open]", calls.toString());
        presenter.callback = null;
        // With no presenter callback left, even a real submenu is refused.
        assertFalse(callback.onOpenSubMenu(sub));
    }

    @Test
    public void menuRowForwardsModeChangesAndHandlesNoClicks() {
        Toolbar toolbar = new Toolbar(activity, null);
        MenuBuilder menu = new MenuBuilder(activity);
        // Mode changes and selections on this menu go through the helper to the toolbar's menu
        // view.
        menu.callback = new MultiHelper(3, toolbar.menuView);
        menu.add(0, 1, 0, "a");
        // Nothing on the toolbar handles the click, so the item is reported unhandled.
        assertFalse(menu.performIdentifierAction(1, 0));
        // No menuBuilderCallback is set on the menu view yet, so this mode change logs nothing.
        menu.setQwertyMode(true);
        toolbar.menuView.onMenuItemClickListener = null;
        assertFalse(menu.performIdentifierAction(1, 0));
        toolbar.menuView.menuBuilderCallback = recorder;
        // Now the change reaches the recorder through the menu view, giving the single "changed"
        // entry.
        menu.setQwertyMode(false);
        // This helper reports the selection unhandled and logs nothing, as the final list shows.
        assertFalse(new MultiHelper(4, toolbar).onMenuItemSelected(menu, menu.findItem(1)));
        assertEquals("[changed]", calls.toString());
    }

    @Test
    public void endIconsClearToggleAndMask() {
        EditText field = new EditText(activity);
        field.setText("abc");
        ImageButton clear = new ImageButton(activity);
        new ClearableEditor(field, clear);
        clear.performClick();
        assertEquals("", field.getText().toString());
        // One click both empties the field and hides the clear button.
        assertEquals(View.GONE, clear.getVisibility());

        EditText password = new EditText(activity);
        password.setText("secret");
        password.setTransformationMethod(PasswordTransformationMethod.getInstance());
        // A caret placed mid-text checks that the selection survives the transformation being
        // swapped twice.
        password.setSelection(3);
        ImageButton eye = new ImageButton(activity);
        new PasswordToggle(password, eye);
        eye.performClick();
        // The first click removes the password mask so the text shows, and marks the eye as
        // activated.
        assertNull(password.getTransformationMethod());
        assertTrue(eye.isActivated());
        eye.performClick();
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        // The second click restores the mask while keeping the caret at 3.
        assertEquals(3, password.getSelectionEnd());

        AutoCompleteTextView list = new AutoCompleteTextView(activity);
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new String[]{"a", "b"}));
        // Attaching the view to the activity's window gives its drop-down an anchor to show from.
        activity.setContentView(list);
        ImageButton arrow = new ImageButton(activity);
        new ToggleController(list, arrow);
        arrow.performClick();
        // One arrow click opens the list of the adapter's two suggestions.
        assertTrue(list.isPopupShowing());
    }
}
