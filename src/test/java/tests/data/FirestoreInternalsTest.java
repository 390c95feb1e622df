/*
 * Tests DispatchHolder in three roles chosen by its kind number. Kind 26 merges document changes
 * into a TreeMap keyed by document key, kind 27 groups collection paths by their last segment, and
 * kind 0 with a future passes an exception into it. It also tests AppHelper built around a
 * LatchMarker, around the int 0 and around a MapHolder. Each test reads the target field to reach
 * the underlying map, set or latch.
 */
package tests.data;

import static org.junit.Assert.*;

import androidx.lifecycle.MapHolder;

import app.curriculum.AppHelper;
import app.curriculum.LatchMarker;
import app.ui.DispatchHolder;
import change.*;
import document.*;
import task.SettableFuture;

import java.util.*;
import java.util.concurrent.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// DispatchHolder kinds 26/27 and setException; AppHelper's latch, snapshot and map copy.
@RunWith(RobolectricTestRunner.class)
public class FirestoreInternalsTest {
    /**
     * Both documents share one key, so the second change lands on the first one's map entry and
     * must be merged with it.
     */
    private static final DocumentKey KEY = new DocumentKey(ResourcePath.fromString("books/b1"));
    private static final MutableDocument OLD = new MutableDocument(KEY), NEW = new MutableDocument(KEY);

    // Every (old, new) pair: the merged type and document, "gone" when the entry is dropped, "fail" on an assertion.
    @Test
    public void mergeChangeRulesForEveryPair() {
        // Read a row as the earlier change and a column as the later one. For example, ADDED then
        // MODIFIED stays ADDED with the new document, ADDED then REMOVED drops the entry, and
        // MODIFIED then REMOVED keeps the old document.
        String[][] expected = {
                // columns: new REMOVED, ADDED, MODIFIED, METADATA; rows: old in the same order
                {"fail", "MODIFIED new", "fail", "fail"},
                {"gone", "fail", "ADDED new", "ADDED new"},
                {"REMOVED old", "fail", "MODIFIED new", "MODIFIED new"},
                {"REMOVED new", "fail", "MODIFIED new", "METADATA new"}};
        // ordinal() indexes the table, so the table relies on ChangeType declaring REMOVED, ADDED,
        // MODIFIED, METADATA in that order.
        for (ChangeType oldType : ChangeType.values()) {
            for (ChangeType newType : ChangeType.values()) {
                // A fresh holder for each pair keeps one pair's merged entry out of the next
                // pair's result.
                DispatchHolder changes = new DispatchHolder(26);
                changes.mergeChange(new DocumentChange(oldType, OLD));
                String result;
                try {
                    changes.mergeChange(new DocumentChange(newType, NEW));
                    // The kept document is compared by identity, because OLD and NEW have the same
                    // key.
                    DocumentChange merged = (DocumentChange) ((TreeMap<?, ?>) changes.target).get(KEY);
                    result = merged == null ? "gone" : merged.type + (merged.document == NEW ? " new" : " old");
                } catch (AssertionError e) {
                    // The message must name the later type first and the earlier one after
                    // "after".
                    assertTrue(e.getMessage().contains("Unsupported combination of changes " + newType + " after " + oldType));
                    result = "fail";
                }
                assertEquals(oldType + " then " + newType, expected[oldType.ordinal()][newType.ordinal()], result);
            }
        }
    }

    @Test
    public void addToCollectionRecordsEachParentOnceAndRefusesDocumentPaths() {
        DispatchHolder index = new DispatchHolder(27);
        // Paths are grouped by their last segment, so classes/c1/books, classes/c2/books and books
        // all fall under "books". The repeated path returns false and adds nothing, which leaves 3
        // entries.
        assertTrue(index.addToCollection(ResourcePath.fromString("classes/c1/books")));
        assertFalse(index.addToCollection(ResourcePath.fromString("classes/c1/books")));
        assertTrue(index.addToCollection(ResourcePath.fromString("classes/c2/books")));
        assertTrue(index.addToCollection(ResourcePath.fromString("books")));
        assertEquals(3, ((Set<?>) ((Map<?, ?>) index.target).get("books")).size());
        // classes/c1 has an even number of segments and names a document, and it is refused with
        // an AssertionError.
        assertThrows(AssertionError.class, () -> index.addToCollection(ResourcePath.fromString("classes/c1")));
    }

    @Test
    public void setExceptionFirstCompletionWins() throws Exception {
        SettableFuture future = new SettableFuture();
        Exception first = new Exception("first");
        // Two holders share one future. The second setException is ignored, so get() reports the
        // first exception as its cause.
        new DispatchHolder(0, future).setException(first);
        new DispatchHolder(0, future).setException(new Exception("second"));
        ExecutionException e = assertThrows(ExecutionException.class, future::get);
        assertSame(first, e.getCause());
    }

    @Test
    public void latchIsReleasedByCompletionFailureOrSuccess() throws Exception {
        // Each helper gets its own latch, and each of the three completion callbacks must count
        // its latch down to zero.
        AppHelper[] helpers = {new AppHelper(new LatchMarker()), new AppHelper(new LatchMarker()), new AppHelper(new LatchMarker())};
        helpers[0].onCanceled();
        helpers[1].onFailure(new Exception());
        helpers[2].onSuccess("result");
        for (AppHelper helper : helpers) assertEquals(0, ((CountDownLatch) helper.target).getCount());
    }

    @Test
    public void snapshotIsLiveAndReadOnlyWhileMapCopyIsFixed() {
        // With 0, target is a mutable Set and snapshot() is a read-only view over it. A later add
        // shows through the view, while clear() throws.
        AppHelper helper = new AppHelper(0);
        Set<String> set = (Set<String>) helper.target;
        Set<?> view = helper.snapshot();
        set.add("b");
        assertTrue(view.contains("b"));
        assertThrows(UnsupportedOperationException.class, () -> view.clear());

        MapHolder source = new MapHolder();
        source.map.put("k", "v");
        // With a MapHolder, target is an unmodifiable copy taken at construction. Later puts to
        // the source don't appear in it, and a put on the copy throws.
        Map<Object, Object> copy = (Map<Object, Object>) new AppHelper(source).target;
        source.map.put("later", "x");
        assertEquals(Map.of("k", "v"), copy);
        assertThrows(UnsupportedOperationException.class, () -> copy.put("k", "w"));
    }
}
