/*
 * Compares two files by their last modification time, so a sort puts older files first; the
 * constructor ignores its options argument.
 */
package app.cache;

import java.io.File;
import java.util.Comparator;

/**
 * Orders files from the oldest to the newest modification time.
 */
public final class LastModifiedComparator implements Comparator {
    public LastModifiedComparator(SortOptions options) {
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        // The comparator is raw, so any element that is not a File fails here with a
        // ClassCastException.
        File file1 = (File) lhs;
        File file2 = (File) rhs;
        long lastModified1 = file1.lastModified();
        long lastModified2 = file2.lastModified();
        // A three-way test instead of subtracting avoids narrowing a long difference to int; a
        // missing file reports 0 and so sorts first.
        return (lastModified1 < lastModified2) ? -1 : ((lastModified1 == lastModified2) ? 0 : 1);
    }
}
