/*
 * Turns a pick in either drop-down into a filterItems call with the field's current text. Kind 0
 * filters by teacher, and any other kind by subject.
 */
package app.books;

import android.view.View;
import android.widget.AdapterView;

public final class SpinnerItemListener implements AdapterView.OnItemClickListener {
    public final int kind;
    public final MalazemFragment fragment;

    public SpinnerItemListener(MalazemFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        int kind = this.kind;
        MalazemFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                // Uses the text the field holds after the pick, not the entry at position.
                fragment.filterItems(fragment.teacherFilter.getText().toString(), "t");
                return;
            default:
                fragment.filterItems(fragment.subjectFilter.getText().toString(), "s");
                return;
        }
    }
}
