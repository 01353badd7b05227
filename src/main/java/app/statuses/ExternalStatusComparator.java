package app.statuses;

import java.io.File;
import java.util.Comparator;

public class ExternalStatusComparator implements Comparator
{
    // Newest first: the file changed later sorts before the other
    @Override
    public int compare(Object file1, Object file2) {
            // Both arguments must be File instances; anything else throws ClassCastException
            // before any timestamp is read.
            File f1=(File) file1;
            File f2=(File) file2;

            long l1 = f1.lastModified();
            long l2 = f2.lastModified();

            long i = Long.compare(l2, l1);

            return (int) i;
    }
}
